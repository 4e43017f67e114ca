/*
 * Binds the image-code screen. It finds each required view by id and stores it in the activity
 * field. Clicks on the back image and on the confirm button both go to onViewClicked(View), which
 * tells them apart by id. unbind nulls the fields, removes both listeners and refuses to run
 * twice.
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

public class InputCodeActivity_ViewBinding implements Unbinder {
  private InputCodeActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners.
   */
  private View view7f08002e;

  private View view7f08012b;

  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    view7f08002e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.picImg = Utils.findRequiredViewAsType(source, R.id.picImg, "field 'picImg'", ImageView.class);
    target.upPwdEt = Utils.findRequiredViewAsType(source, R.id.upPwdEt, "field 'upPwdEt'", EditText.class);
    // The confirm button uses the same handler; debouncing drops repeat taps that land before the
    // first is handled, so a fast double tap starts one verification.
    view = Utils.findRequiredView(source, R.id.queDingTvBtn, "field 'queDingTvBtn' and method 'onViewClicked'");
    target.queDingTvBtn = Utils.castView(view, R.id.queDingTvBtn, "field 'queDingTvBtn'", TextView.class);
    view7f08012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InputCodeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.topTitle = null;
    target.picImg = null;
    target.upPwdEt = null;
    target.queDingTvBtn = null;

    view7f08002e.setOnClickListener(null);
    view7f08002e = null;
    view7f08012b.setOnClickListener(null);
    view7f08012b = null;
  }
}
