/*
 * Wires the bold, italic, underline and streak buttons of a FontStyleSelectView to the view's
 * fields and click handlers. For each button, the constructor finds it by id, casts it to Button,
 * keeps a private reference and sets a debounced listener that passes the clicked view to the
 * target. unbind must run once after binding. It nulls the target's four fields, then detaches and
 * forgets each listener.
 */
package com.dravadex.mamabang.ui.view.editor;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;

public class FontStyleSelectView_ViewBinding implements Unbinder {
  private FontStyleSelectView target;

  /**
   * These private references stay set after unbind nulls the target's fields, so unbind can still
   * reach each button.
   */
  private View view7f080038;

  private View view7f08003d;

  private View view7f080042;

  private View view7f080041;

  public FontStyleSelectView_ViewBinding(FontStyleSelectView target) {
    this(target, target);
  }

  /**
   * target is final because the four anonymous listeners capture it.
   */
  public FontStyleSelectView_ViewBinding(final FontStyleSelectView target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, and the message names the quoted field and method.
    view = Utils.findRequiredView(source, R.id.btn_bold, "field 'btn_bold' and method 'btn_bold_click'");
    target.btn_bold = Utils.castView(view, R.id.btn_bold, "field 'btn_bold'", Button.class);
    view7f080038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the size handlers, each style handler receives the clicked view as its argument.
        target.btn_bold_click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_italic, "field 'btn_italic' and method 'btn_italic_click'");
    target.btn_italic = Utils.castView(view, R.id.btn_italic, "field 'btn_italic'", Button.class);
    view7f08003d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_italic_click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_underline, "field 'btn_underline' and method 'btn_underline_click'");
    target.btn_underline = Utils.castView(view, R.id.btn_underline, "field 'btn_underline'", Button.class);
    view7f080042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_underline_click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_streak, "field 'btn_streak' and method 'btn_streak_click'");
    target.btn_streak = Utils.castView(view, R.id.btn_streak, "field 'btn_streak'", Button.class);
    view7f080041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_streak_click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FontStyleSelectView target = this.target;
    // Guards against a second unbind, when the references below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, code in FontStyleSelectView that reads these fields gets null.
    target.btn_bold = null;
    target.btn_italic = null;
    target.btn_underline = null;
    target.btn_streak = null;

    // Detaching each listener releases its captured target from the button.
    view7f080038.setOnClickListener(null);
    view7f080038 = null;
    view7f08003d.setOnClickListener(null);
    view7f08003d = null;
    view7f080042.setOnClickListener(null);
    view7f080042 = null;
    view7f080041.setOnClickListener(null);
    view7f080041 = null;
  }
}
