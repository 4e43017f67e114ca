/*
 * Wires RegisterActivity to its layout with ButterKnife. It looks up the back image, the phone and
 * password inputs, the register button and the checkbox by id and assigns them into the activity.
 * The back image, register button and both terms views each get a debouncing click listener that
 * passes the clicked view to onViewClicked, which tells them apart by id. Each clickable view is
 * also kept here so that unbind can remove its listener.
 */
package com.dravadex.mamabang.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View backImgView;
    private View regTvBtnView;
    private View regTiaoKuanTvView;
    private View regTiaoKuanTv1View;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // The one-argument form searches the activity's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // A single local view variable is reused for each lookup. Each clickable view is copied
        // into its matching field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.regPhoneEt = Utils.findRequiredViewAsType(source, R.id.regPhoneEt, "field 'regPhoneEt'", EditText.class);
        target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwdEt, "field 'pwdEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.regTvBtn, "field 'regTvBtn' and method 'onViewClicked'");
        target.regTvBtn = Utils.castView(view, R.id.regTvBtn, "field 'regTvBtn'", TextView.class);
        regTvBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        // The two terms views are only click targets: they get no activity field, only a listener
        // and a stored reference.
        view = Utils.findRequiredView(source, R.id.regTiaoKuanTv, "method 'onViewClicked'");
        regTiaoKuanTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.regTiaoKuanTv1, "method 'onViewClicked'");
        regTiaoKuanTv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backImg = null;
        target.regPhoneEt = null;
        target.pwdEt = null;
        target.regTvBtn = null;
        target.checkbox = null;

        // Listeners are removed from all four stored views, so those views no longer reach the
        // activity after unbind.
        backImgView.setOnClickListener(null);
        backImgView = null;
        regTvBtnView.setOnClickListener(null);
        regTvBtnView = null;
        regTiaoKuanTvView.setOnClickListener(null);
        regTiaoKuanTvView = null;
        regTiaoKuanTv1View.setOnClickListener(null);
        regTiaoKuanTv1View = null;
    }
}
