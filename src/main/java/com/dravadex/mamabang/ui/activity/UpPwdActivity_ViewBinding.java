/*
 * Connects UpPwdActivity's four view fields to views found by ID, and routes taps on the confirm
 * and skip views to its onViewClicked; unbind reverses all of it. Every lookup is required, so the
 * constructor needs the layout to be in place already, and unbind may run only once.
 */
package com.dravadex.mamabang.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;

public class UpPwdActivity_ViewBinding implements Unbinder {
  private UpPwdActivity target;

  /**
   * Kept so unbind can detach the confirm view's click listener.
   */
  private View view2131231019;

  /**
   * Kept so unbind can detach the skip view's click listener.
   */
  private View view2131231108;

  @UiThread
  public UpPwdActivity_ViewBinding(UpPwdActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpPwdActivity_ViewBinding(final UpPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.upPwdEt = Utils.findRequiredViewAsType(source, R.id.upPwdEt, "field 'upPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.queDingTvBtn, "field 'queDingTvBtn' and method 'onViewClicked'");
    target.queDingTvBtn = Utils.castView(view, R.id.queDingTvBtn, "field 'queDingTvBtn'", TextView.class);
    view2131231019 = view;
    // The debouncing listener drops repeat clicks that come in quick succession, then forwards the
    // click to onViewClicked, which switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiaoguoTb, "field 'tiaoguoTb' and method 'onViewClicked'");
    target.tiaoguoTb = Utils.castView(view, R.id.tiaoguoTb, "field 'tiaoguoTb'", TextView.class);
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpPwdActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.upPwdEt = null;
    target.queDingTvBtn = null;
    target.tiaoguoTb = null;

    // Removing the listeners keeps the views from holding a reference back to the activity.
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
  }
}
