// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout of the SmartRefreshLayout library
// (not served here): a layout around one scrolling view (its first child). A pull down while that
// view is at its top calls the OnRefreshListener, a pull up while it is at its bottom calls the
// OnLoadmoreListener; the view follows the finger (damped) and stays pulled until finishRefresh /
// finishLoadmore end the state. Only the members the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int NONE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private int state = NONE;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private final int touchSlop;
    /** Damped pull distance, in px, that starts a refresh or a load when the finger lifts. */
    private final int trigger;
    private float downY;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (50 * context.getResources().getDisplayMetrics().density);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == REFRESHING) {
                    reset();
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == LOADING) {
                    reset();
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore(boolean success) {
        if (state == LOADING) {
            reset();
        }
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * Whether the content can still scroll that way (-1 up, 1 down). For a RecyclerView this looks
     * at its first or last child, since its own estimate counts an empty first item as scrolled.
     */
    private boolean canScroll(int direction) {
        View content = content();
        if (content instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) content;
            int count = list.getChildCount();
            if (count == 0 || list.getAdapter() == null) {
                return false;
            }
            if (direction < 0) {
                View first = list.getChildAt(0);
                return list.getChildAdapterPosition(first) > 0 || first.getTop() < list.getPaddingTop();
            }
            View last = list.getChildAt(count - 1);
            return list.getChildAdapterPosition(last) < list.getAdapter().getItemCount() - 1
                    || last.getBottom() > list.getHeight() - list.getPaddingBottom();
        }
        return content != null && content.canScrollVertically(direction);
    }

    /** Starts a pull once the finger has moved past the slop toward an edge the content sits at. */
    private boolean startPull(float dy) {
        if (state != NONE) {
            return false;
        }
        if (dy > touchSlop && refreshListener != null && !canScroll(-1)) {
            state = PULL_DOWN;
        } else if (dy < -touchSlop && loadmoreListener != null && !canScroll(1)) {
            state = PULL_UP;
        } else {
            return false;
        }
        downY += dy > 0 ? touchSlop : -touchSlop;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPull(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                startPull(dy);
                if (state == PULL_DOWN) {
                    offset = Math.max(0, dy) / 2;
                } else if (state == PULL_UP) {
                    offset = Math.min(0, dy) / 2;
                } else {
                    return true;
                }
                if (content != null) {
                    content.setTranslationY(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && state == PULL_DOWN && offset >= trigger) {
                    state = REFRESHING;
                    hold(trigger);
                    refreshListener.onRefresh(this);
                } else if (up && state == PULL_UP && -offset >= trigger) {
                    state = LOADING;
                    hold(-trigger);
                    loadmoreListener.onLoadmore(this);
                } else if (state == PULL_DOWN || state == PULL_UP) {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    private void hold(int y) {
        offset = y;
        View content = content();
        if (content != null) {
            content.setTranslationY(y);
        }
    }

    private void reset() {
        state = NONE;
        hold(0);
    }
}
