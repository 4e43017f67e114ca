/*
 * Binds the login and reset screen's views into the activity's package-private fields and sends
 * clicks on four of them to onViewClicked. The constructor looks up each view by id under the
 * given root and throws if a required view is missing or has the wrong type. It also keeps its own
 * reference to each clickable view so unbind can detach the listeners. unbind clears the
 * activity's fields and listeners, and a second call throws.
 */
package com.dravadex.mamabang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;

public class LoginAndUpPwdActivity_ViewBinding implements Unbinder {
  private LoginAndUpPwdActivity target;

  private View backImgView;
  private View getCodeTvView;
  private View doLoginTvView;
  private View doNextTvView;

  @UiThread
  public LoginAndUpPwdActivity_ViewBinding(LoginAndUpPwdActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAndUpPwdActivity_ViewBinding(final LoginAndUpPwdActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    // A debounced listener drops a second tap that arrives before the first has been handled. It
    // passes the tapped view along, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step, and no extra reference is
    // kept.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.getCodeTv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doLoginTv, "field 'doLoginTv' and method 'onViewClicked'");
    target.doLoginTv = Utils.castView(view, R.id.doLoginTv, "field 'doLoginTv'", TextView.class);
    doLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doNextTv, "field 'doNextTv' and method 'onViewClicked'");
    target.doNextTv = Utils.castView(view, R.id.doNextTv, "field 'doNextTv'", TextView.class);
    doNextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAndUpPwdActivity target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.topTitle = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.getCodeTv = null;
    target.doLoginTv = null;
    target.doNextTv = null;

    // Listeners are removed through the references kept here, because the activity's fields were
    // nulled just above.
    backImgView.setOnClickListener(null);
    backImgView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    doLoginTvView.setOnClickListener(null);
    doLoginTvView = null;
    doNextTvView.setOnClickListener(null);
    doNextTvView = null;
  }
}
