/*
 * Binds UpNameActiviity's back button, nickname field and save button. Both buttons get a
 * debounced listener that calls onViewClicked with the tapped view, and the activity switches on
 * that view's id. Private fields keep both buttons so unbind can remove their listeners after
 * nulling the activity fields. A second unbind throws IllegalStateException.
 */
package com.dravadex.mamabang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;

public class UpNameActiviity_ViewBinding implements Unbinder {
    private UpNameActiviity target;

    /**
     * The two clickable views are kept only so unbind can detach their listeners.
     */
    private View view2131230766;
    private View view2131230834;

    public UpNameActiviity_ViewBinding(UpNameActiviity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpNameActiviity_ViewBinding(final UpNameActiviity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
        view2131230766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The EditText gets no listener; the activity reads its text only when save is clicked.
        target.upPwdEt = Utils.findRequiredViewAsType(source, R.id.upPwdEt, "field 'upPwdEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.doSaveTv, "field 'doSaveTv' and method 'onViewClicked'");
        target.doSaveTv = Utils.castView(view, R.id.doSaveTv, "field 'doSaveTv'", TextView.class);
        view2131230834 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpNameActiviity target = this.target;
        // The null target shows the bindings were already cleared, so a repeat call fails fast
        // instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.upPwdEt = null;
        target.doSaveTv = null;

        view2131230766.setOnClickListener(null);
        view2131230766 = null;
        view2131230834.setOnClickListener(null);
        view2131230834 = null;
    }
}
