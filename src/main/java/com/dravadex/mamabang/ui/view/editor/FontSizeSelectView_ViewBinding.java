/*
 * Binds the three font-size buttons of a FontSizeSelectView. The constructor looks each button up
 * in the source view, stores it in the target's matching field and attaches a debounced click
 * listener that calls the target's handler for that size. unbind undoes this by clearing those
 * fields and the listeners, and it may be called only once.
 */
package com.dravadex.mamabang.ui.view.editor;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;

public class FontSizeSelectView_ViewBinding implements Unbinder {
  private FontSizeSelectView target;

  /**
   * Private copy of the small button so unbind can still detach its listener. view7f08003a and
   * view7f080039 do the same for the normal and big buttons.
   */
  private View view7f08003b;

  private View view7f08003a;

  private View view7f080039;

  /**
   * Searches the FontSizeSelectView itself, so the buttons must sit inside its own hierarchy.
   */
  public FontSizeSelectView_ViewBinding(FontSizeSelectView target) {
    this(target, target);
  }

  public FontSizeSelectView_ViewBinding(final FontSizeSelectView target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method if the id is absent, so a missing
    // button fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.btn_font_size_small, "field 'btn_font_size_small' and method 'btn_font_size_small_onClick'");
    // Fails at this point if the view with this id is not a Button.
    target.btn_font_size_small = Utils.castView(view, R.id.btn_font_size_small, "field 'btn_font_size_small'", Button.class);
    view7f08003b = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_font_size_small_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_font_size_normal, "field 'btn_font_size_normal' and method 'btn_font_size_normal_onClick'");
    target.btn_font_size_normal = Utils.castView(view, R.id.btn_font_size_normal, "field 'btn_font_size_normal'", Button.class);
    view7f08003a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_font_size_normal_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_font_size_big, "field 'btn_font_size_big' and method 'btn_font_size_big_onClick'");
    target.btn_font_size_big = Utils.castView(view, R.id.btn_font_size_big, "field 'btn_font_size_big'", Button.class);
    view7f080039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_font_size_big_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FontSizeSelectView target = this.target;
    // A second call fails here instead of calling setOnClickListener on references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_font_size_small = null;
    target.btn_font_size_normal = null;
    target.btn_font_size_big = null;

    // Clearing the listeners drops the anonymous classes' hold on the old target, even if the
    // buttons outlive it.
    view7f08003b.setOnClickListener(null);
    view7f08003b = null;
    view7f08003a.setOnClickListener(null);
    view7f08003a = null;
    view7f080039.setOnClickListener(null);
    view7f080039 = null;
  }
}
