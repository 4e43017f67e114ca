/*
 * Connects the article screen's layout to its fields. The constructor looks up each required view
 * by id, casts it to the field's type and stores it in the activity, then wires the back image to
 * onViewClicked. unbind reverses this by nulling the fields and detaching the listener, and a
 * second unbind throws. The one-argument constructor binds against the activity window's decor
 * view.
 */
package com.dravadex.mamabang.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;

public class HomeArticleDetailActivity_ViewBinding implements Unbinder {
  private HomeArticleDetailActivity target;

  /**
   * Held so unbind can remove the click listener from the back image.
   */
  private View view7f0800af;

  public HomeArticleDetailActivity_ViewBinding(HomeArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeArticleDetailActivity_ViewBinding(final HomeArticleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0800af = view;
    // The debouncing listener drops repeat taps that land before the first one is handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeArticleDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.tvContent = null;
    target.webView = null;
    target.title = null;

    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
  }
}
