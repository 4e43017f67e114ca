/*
 * Connects SettingActivity's layout to the activity. The constructor finds each required view,
 * stores nine in the activity's fields, and gives nine clickable views a debounced listener. Every
 * listener calls the single onViewClicked with the clicked view, so the activity tells them apart
 * by id. cacheTv and aboutTv are bound with no listener, while yhxyLinear and yszcLinear get a
 * listener but no field. Each listened-to view is also kept here so unbind can detach its
 * listener, and unbind may run only once.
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

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks the bindings as cleared.
     */
    private SettingActivity target;

    /**
     * One reference per clickable view, kept only so unbind can detach its listener. The names are
     * used as they stand.
     */
    private View view2131230766;
    private View view2131231017;
    private View view2131230805;
    private View view2131230992;
    private View view2131230732;
    private View view2131231213;
    private View view2131231214;
    private View view2131230970;
    private View view2131230843;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // The search root is the window's decor view, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or, in castView, if the view is not an ImageView, so a wrong
        // layout fails here at bind time.
        view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
        view2131230766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so that onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pushLinear, "field 'pushLinear' and method 'onViewClicked'");
        target.pushLinear = Utils.castView(view, R.id.pushLinear, "field 'pushLinear'", LinearLayout.class);
        view2131231017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and cast in one step. It is used where no
        // listener reference is needed.
        target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cacheTv, "field 'cacheTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clearCacheLinear, "field 'clearCacheLinear' and method 'onViewClicked'");
        target.clearCacheLinear = Utils.castView(view, R.id.clearCacheLinear, "field 'clearCacheLinear'", LinearLayout.class);
        view2131230805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.netWorkLinear, "field 'netWorkLinear' and method 'onViewClicked'");
        target.netWorkLinear = Utils.castView(view, R.id.netWorkLinear, "field 'netWorkLinear'", LinearLayout.class);
        view2131230992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.aboutTv = Utils.findRequiredViewAsType(source, R.id.aboutTv, "field 'aboutTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aboutLinear, "field 'aboutLinear' and method 'onViewClicked'");
        target.aboutLinear = Utils.castView(view, R.id.aboutLinear, "field 'aboutLinear'", LinearLayout.class);
        view2131230732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logoutTv, "field 'logoutTv' and method 'onViewClicked'");
        target.logoutTv = Utils.castView(view, R.id.logoutTv, "field 'logoutTv'", TextView.class);
        view2131230970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exitLoginTv, "field 'exitLoginTv' and method 'onViewClicked'");
        target.exitLoginTv = Utils.castView(view, R.id.exitLoginTv, "field 'exitLoginTv'", TextView.class);
        view2131230843 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Listener-only binding with no activity field, so the description names only the method
        // and unbind has no field to null.
        view = Utils.findRequiredView(source, R.id.yhxyLinear, "method 'onViewClicked'");
        view2131231213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yszcLinear, "method 'onViewClicked'");
        view2131231214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.pushLinear = null;
        target.cacheTv = null;
        target.clearCacheLinear = null;
        target.netWorkLinear = null;
        target.aboutTv = null;
        target.aboutLinear = null;
        target.logoutTv = null;
        target.exitLoginTv = null;

        // Detaching each listener releases the anonymous listener, which holds the activity as
        // target.
        view2131230766.setOnClickListener(null);
        view2131230766 = null;
        view2131231017.setOnClickListener(null);
        view2131231017 = null;
        view2131230805.setOnClickListener(null);
        view2131230805 = null;
        view2131230992.setOnClickListener(null);
        view2131230992 = null;
        view2131230732.setOnClickListener(null);
        view2131230732 = null;
        view2131230970.setOnClickListener(null);
        view2131230970 = null;
        view2131230843.setOnClickListener(null);
        view2131230843 = null;
        view2131231213.setOnClickListener(null);
        view2131231213 = null;
        view2131231214.setOnClickListener(null);
        view2131231214 = null;
    }
}
