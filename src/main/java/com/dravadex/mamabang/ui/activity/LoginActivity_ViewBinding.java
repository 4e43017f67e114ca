/*
 * Connects a LoginActivity to the views of its window. The constructor looks up each required
 * view, stores six of them in the activity's fields and sends clicks on five of them to the
 * activity's onViewClicked, keeping those five views in its own fields. unbind undoes both steps,
 * and this object cannot be used after that.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Lets unbind reach the activity's fields. It is null once unbind has run, which is how a second
   * call is detected.
   */
  private LoginActivity target;

  /**
   * Each of these fields keeps a clicked view so unbind can remove its listener after the
   * activity's fields are cleared.
   */
  private View view2131230766;

  private View view2131230969;

  private View view2131231117;

  private View view2131231027;

  private View view2131231028;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set. A view missing from it makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    view2131230766 = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks,
    // so a quick double tap calls onViewClicked only once. The activity tells the views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.loginPhoneEt, "field 'loginPhoneEt'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwdEt, "field 'pwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loginTvBtn, "field 'loginTvBtn' and method 'onViewClicked'");
    target.loginTvBtn = Utils.castView(view, R.id.loginTvBtn, "field 'loginTvBtn'", TextView.class);
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id to_register goes into the toRegBtn field, and castView checks it against
    // TextView.
    view = Utils.findRequiredView(source, R.id.to_register, "field 'toRegBtn' and method 'onViewClicked'");
    target.toRegBtn = Utils.castView(view, R.id.to_register, "field 'toRegBtn'", TextView.class);
    view2131231117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // These two views get a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.regTiaoKuanTv, "method 'onViewClicked'");
    view2131231027 = view;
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
    LoginActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.loginPhoneEt = null;
    target.pwdEt = null;
    target.loginTvBtn = null;
    target.toRegBtn = null;
    target.checkbox = null;

    // Removing the listeners drops the target each anonymous listener captured, so the views no
    // longer keep the activity reachable.
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
  }
}
