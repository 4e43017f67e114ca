/*
 * Connects a LoginAndRegActivity to the views of its window. The constructor looks up each view by
 * id, stores fifteen of them in the activity's fields and puts a debouncing click listener on
 * eight, each forwarding to onViewClicked. The activity reads every view field through this
 * binding, so it must run after the content view is set and before init uses those fields. unbind
 * clears the fields and removes the eight listeners, and any later unbind throws.
 */
package com.dravadex.mamabang.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;

public class LoginAndRegActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind's check uses this to reject a second call.
   */
  private LoginAndRegActivity target;

  /**
   * One field per clicked view, kept so unbind can detach its listener after the activity's fields
   * are cleared.
   */
  private View view2131230766;

  private View view2131231030;

  private View view2131231027;

  private View view2131230863;

  private View view2131230969;

  private View view2131230964;

  private View view2131231031;

  private View view2131231028;

  public LoginAndRegActivity_ViewBinding(LoginAndRegActivity target) {
    // Uses the window's decor view as the search root, so a view missing from the current layout
    // makes findRequiredView throw here.
    this(target, target.getWindow().getDecorView());
  }

  public LoginAndRegActivity_ViewBinding(final LoginAndRegActivity target, View source) {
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
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.regPhoneEt = Utils.findRequiredViewAsType(source, R.id.regPhoneEt, "field 'regPhoneEt'", EditText.class);
    target.regCodeEt = Utils.findRequiredViewAsType(source, R.id.regCodeEt, "field 'regCodeEt'", EditText.class);
    // Clicks on regTvBtn reach onViewClicked, which has no case for this id and falls into
    // default, so nothing happens.
    view = Utils.findRequiredView(source, R.id.regTvBtn, "field 'regTvBtn' and method 'onViewClicked'");
    target.regTvBtn = Utils.castView(view, R.id.regTvBtn, "field 'regTvBtn'", TextView.class);
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regTiaoKuanTv, "field 'regTiaoKuanTv' and method 'onViewClicked'");
    target.regTiaoKuanTv = Utils.castView(view, R.id.regTiaoKuanTv, "field 'regTiaoKuanTv'", TextView.class);
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.regLinear = Utils.findRequiredViewAsType(source, R.id.regLinear, "field 'regLinear'", LinearLayout.class);
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.loginPhoneEt, "field 'loginPhoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    // A click here leads to sendCodeNet, and the same TextView is handed to the countdown timer.
    view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.getCodeTv, "field 'getCodeTv'", TextView.class);
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginTvBtn, "field 'loginTvBtn' and method 'onViewClicked'");
    target.loginTvBtn = Utils.castView(view, R.id.loginTvBtn, "field 'loginTvBtn'", TextView.class);
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like regTvBtn, loginForPhoneTv has no case in onViewClicked, so its clicks fall into
    // default.
    view = Utils.findRequiredView(source, R.id.loginForPhoneTv, "field 'loginForPhoneTv' and method 'onViewClicked'");
    target.loginForPhoneTv = Utils.castView(view, R.id.loginForPhoneTv, "field 'loginForPhoneTv'", TextView.class);
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginLinear = Utils.findRequiredViewAsType(source, R.id.loginLinear, "field 'loginLinear'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // regUpCodeTv gets a listener but no field, and onViewClicked has no case for it.
    // regTiaoKuanTv1 below is also click-only but does have a case, which opens WebActivity.
    view = Utils.findRequiredView(source, R.id.regUpCodeTv, "method 'onViewClicked'");
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regTiaoKuanTv1, "method 'onViewClicked'");
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginAndRegActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.textView4 = null;
    target.textView3 = null;
    target.regPhoneEt = null;
    target.regCodeEt = null;
    target.regTvBtn = null;
    target.regTiaoKuanTv = null;
    target.regLinear = null;
    target.loginPhoneEt = null;
    target.codeEt = null;
    target.getCodeTv = null;
    target.loginTvBtn = null;
    target.loginForPhoneTv = null;
    target.loginLinear = null;
    target.checkbox = null;

    // Clearing the listeners releases the target each anonymous listener captured, so the views
    // stop keeping the activity reachable.
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
  }
}
