/*
 * Finds sixteen views of UserInfoActivity by id under a root view and writes each into the
 * activity field of the same name, cast to the type that field expects. Four of them, the head,
 * name and address rows and the back icon, also get debounced click listeners that pass the
 * clicked view on. Only those four are kept here, for unbind to detach later. Construct after the
 * layout is set, and call unbind at most once.
 */
package com.dravadex.mamabang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds UserInfoActivity's fields to the views of the same ids; the head, name, address and back
 * views call onViewClicked(View), which branches on the id.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    /**
     * Only views with a listener are stored; the rest are reached solely through the target's
     * fields.
     */
    private View viewHeadLinear;
    private View viewNameLinear;
    private View viewAddressLinear;
    private View viewBackImg;

    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Searches the whole window, and every listed id must be present or findRequiredView
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // Display-only views are found and cast in one call; a view of the wrong type throws at
        // bind time.
        target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
        target.myStaseTv = Utils.findRequiredViewAsType(source, R.id.myStaseTv, "field 'myStaseTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
        target.weiXinTv = Utils.findRequiredViewAsType(source, R.id.weiXinTv, "field 'weiXinTv'", TextView.class);
        target.QQTv = Utils.findRequiredViewAsType(source, R.id.QQTv, "field 'QQTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.headLinear, "field 'headLinear' and method 'onViewClicked'");
        target.headLinear = Utils.castView(view, R.id.headLinear, "field 'headLinear'", LinearLayout.class);
        viewHeadLinear = view;
        // Passes the clicked view itself, which is the only way the shared handler learns which
        // row was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nameLinear, "field 'nameLinear' and method 'onViewClicked'");
        target.nameLinear = Utils.castView(view, R.id.nameLinear, "field 'nameLinear'", LinearLayout.class);
        viewNameLinear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addressLinear, "field 'addressLinear' and method 'onViewClicked'");
        target.addressLinear = Utils.castView(view, R.id.addressLinear, "field 'addressLinear'", LinearLayout.class);
        viewAddressLinear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike its neighbouring rows, myStaseLinear gets no listener, so it is absent from
        // unbind's listener cleanup.
        target.myStaseLinear = Utils.findRequiredViewAsType(source, R.id.myStaseLinear, "field 'myStaseLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
        viewBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        // The phone, weiXin and QQ rows are bound without listeners.
        target.phoneLinear = Utils.findRequiredViewAsType(source, R.id.phoneLinear, "field 'phoneLinear'", LinearLayout.class);
        target.weiXinLinear = Utils.findRequiredViewAsType(source, R.id.weiXinLinear, "field 'weiXinLinear'", LinearLayout.class);
        target.QQLinear = Utils.findRequiredViewAsType(source, R.id.QQLinear, "field 'QQLinear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // this.target is nulled right after the check, so a repeat call always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every one of the sixteen field assignments made in the constructor.
        target.headImg = null;
        target.nameTv = null;
        target.addressTv = null;
        target.myStaseTv = null;
        target.phoneTv = null;
        target.weiXinTv = null;
        target.QQTv = null;
        target.headLinear = null;
        target.nameLinear = null;
        target.addressLinear = null;
        target.myStaseLinear = null;
        target.backImg = null;
        target.textView = null;
        target.phoneLinear = null;
        target.weiXinLinear = null;
        target.QQLinear = null;

        // The four listeners are removed through stored views because the target's fields are
        // already null.
        viewHeadLinear.setOnClickListener(null);
        viewHeadLinear = null;
        viewNameLinear.setOnClickListener(null);
        viewNameLinear = null;
        viewAddressLinear.setOnClickListener(null);
        viewAddressLinear = null;
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
    }
}
