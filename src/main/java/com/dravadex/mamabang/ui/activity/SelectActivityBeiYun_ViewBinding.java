/*
 * Finds SelectActivityBeiYun's last-period row, confirm button, close icon and date text under a
 * root view, assigns them to the activity's fields and wires the three clickable ones to its
 * handlers. Those three views are also kept here, so unbind can detach their listeners after the
 * activity's fields are nulled; unbind may run only once.
 */
package com.dravadex.mamabang.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;

/**
 * Binds SelectActivityBeiYun's views: the last-period row, the confirm button and close each call
 * their own handler; the date text is for display.
 */
public class SelectActivityBeiYun_ViewBinding implements Unbinder {
    private SelectActivityBeiYun target;

    /**
     * Kept so unbind can still reach the view after the target's field is cleared.
     */
    private View viewFlSelectBeiyunLastPeriod;
    private View viewBtnSelectBeiyunOk;
    private View viewIvSelectTopClose;

    public SelectActivityBeiYun_ViewBinding(SelectActivityBeiYun target) {
        // Searches the window's decor view, so call this after setContentView; a missing id makes
        // findRequiredView throw rather than leave a null field.
        this(target, target.getWindow().getDecorView());
    }

    public SelectActivityBeiYun_ViewBinding(final SelectActivityBeiYun target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fl_select_beiyun_lastPeriod, "field 'flSelectBeiyunLastPeriod' and method 'onFlSelectBeiyunLastPeriodClicked'");
        // castView throws if the view with this id is not a FrameLayout.
        target.flSelectBeiyunLastPeriod = Utils.castView(view, R.id.fl_select_beiyun_lastPeriod, "field 'flSelectBeiyunLastPeriod'", FrameLayout.class);
        viewFlSelectBeiyunLastPeriod = view;
        // Debouncing drops further taps until a re-enable posted to the main thread runs, so a
        // fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFlSelectBeiyunLastPeriodClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_select_beiyun_ok, "field 'btnSelectBeiyunOk' and method 'onBtnSelectBeiyunOkClicked'");
        target.btnSelectBeiyunOk = Utils.castView(view, R.id.btn_select_beiyun_ok, "field 'btnSelectBeiyunOk'", Button.class);
        viewBtnSelectBeiyunOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnSelectBeiyunOkClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_top_close, "field 'ivSelectTopClose' and method 'onIvSelectTopCloseClicked'");
        target.ivSelectTopClose = Utils.castView(view, R.id.iv_select_top_close, "field 'ivSelectTopClose'", ImageView.class);
        viewIvSelectTopClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvSelectTopCloseClicked();
            }
        });
        // Display only, so it is found and cast in one call and no view is stored for unbind.
        target.tvSelectBeiyunLastPeriodText = Utils.findRequiredViewAsType(source, R.id.tv_select_beiyun_lastPeriod_text, "field 'tvSelectBeiyunLastPeriodText'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectActivityBeiYun target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw at the check above.
        this.target = null;

        target.flSelectBeiyunLastPeriod = null;
        target.btnSelectBeiyunOk = null;
        target.ivSelectTopClose = null;
        target.tvSelectBeiyunLastPeriodText = null;

        // Listeners are detached through the stored views, since the target's fields were just
        // nulled.
        viewFlSelectBeiyunLastPeriod.setOnClickListener(null);
        viewFlSelectBeiyunLastPeriod = null;
        viewBtnSelectBeiyunOk.setOnClickListener(null);
        viewBtnSelectBeiyunOk = null;
        viewIvSelectTopClose.setOnClickListener(null);
        viewIvSelectTopClose = null;
    }
}
