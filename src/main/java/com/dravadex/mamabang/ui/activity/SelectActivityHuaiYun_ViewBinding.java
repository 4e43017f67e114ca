/*
 * Finds SelectActivityHuaiYun's due-date row, confirm button, close icon and due-date text in a
 * root view, stores them in the activity's fields and forwards clicks on the first three to the
 * matching handlers. References to those three are kept here so unbind can clear their listeners
 * once the activity's fields are null; a second unbind throws.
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
 * Binds SelectActivityHuaiYun's views: the due-date row, the confirm button and close each call
 * their own handler; the date text is for display.
 */
public class SelectActivityHuaiYun_ViewBinding implements Unbinder {
    private SelectActivityHuaiYun target;

    /**
     * Stored because unbind nulls the activity's fields before it removes listeners.
     */
    private View viewFlSelectHuaiyunDueDate;
    private View viewBtnSelectHuaiyunOk;
    private View viewIvSelectTopClose;

    public SelectActivityHuaiYun_ViewBinding(SelectActivityHuaiYun target) {
        // Uses the decor view as root, which holds the content only after setContentView; an
        // absent id throws from findRequiredView.
        this(target, target.getWindow().getDecorView());
    }

    public SelectActivityHuaiYun_ViewBinding(final SelectActivityHuaiYun target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fl_select_huaiyun_dueDate, "field 'flSelectHuaiyunDueDate' and method 'onFlSelectHuaiyunDueDateClicked'");
        // Throws if the view found is not a FrameLayout, so the layout's type for this id must
        // match.
        target.flSelectHuaiyunDueDate = Utils.castView(view, R.id.fl_select_huaiyun_dueDate, "field 'flSelectHuaiyunDueDate'", FrameLayout.class);
        viewFlSelectHuaiyunDueDate = view;
        // Repeated taps are ignored until the debouncer's posted re-enable runs, so the handler
        // sees one click per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFlSelectHuaiyunDueDateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_select_huaiyun_ok, "field 'btnSelectHuaiyunOk' and method 'onBtnSelectHuaiyunOkClicked'");
        target.btnSelectHuaiyunOk = Utils.castView(view, R.id.btn_select_huaiyun_ok, "field 'btnSelectHuaiyunOk'", Button.class);
        viewBtnSelectHuaiyunOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnSelectHuaiyunOkClicked();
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
        // Not clickable, so one lookup-and-cast call suffices and no view is kept for unbind.
        target.tvSelectHuaiyunDueDateText = Utils.findRequiredViewAsType(source, R.id.tv_select_huaiyun_dueDate_text, "field 'tvSelectHuaiyunDueDateText'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectActivityHuaiYun target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before anything else is what lets the null check above catch a
        // repeat call.
        this.target = null;

        target.flSelectHuaiyunDueDate = null;
        target.btnSelectHuaiyunOk = null;
        target.ivSelectTopClose = null;
        target.tvSelectHuaiyunDueDateText = null;

        // The activity's fields are already null here, hence the stored copies.
        viewFlSelectHuaiyunDueDate.setOnClickListener(null);
        viewFlSelectHuaiyunDueDate = null;
        viewBtnSelectHuaiyunOk.setOnClickListener(null);
        viewBtnSelectHuaiyunOk = null;
        viewIvSelectTopClose.setOnClickListener(null);
        viewIvSelectTopClose = null;
    }
}
