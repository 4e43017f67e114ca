/*
 * Connects the single image button of a FontStylePanel. The constructor finds the button in the
 * source view, assigns it to btn_img and routes its debounced clicks to btn_img_onClick. unbind
 * clears the field and the listener and throws on any repeated call.
 */
package com.dravadex.mamabang.ui.view.editor;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;

public class FontStylePanel_ViewBinding implements Unbinder {
  private FontStylePanel target;

  private View view7f08003c;

  /**
   * Uses the panel as its own search root.
   */
  public FontStylePanel_ViewBinding(FontStylePanel target) {
    this(target, target);
  }

  public FontStylePanel_ViewBinding(final FontStylePanel target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_img, "field 'btn_img' and method 'btn_img_onClick'");
    target.btn_img = Utils.castView(view, R.id.btn_img, "field 'btn_img'", Button.class);
    view7f08003c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_img_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FontStylePanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind trips the guard above.
    this.target = null;

    target.btn_img = null;

    // Without this the button's listener would still hold the panel after unbinding.
    view7f08003c.setOnClickListener(null);
    view7f08003c = null;
  }
}
