/*
 * Binds the main screen's tab bar: it looks up the icon, title and container views for three tabs
 * and connects each container's click to the matching tab method. The containers are also kept in
 * fields here so unbind can remove their listeners after clearing the activity's fields. Lookups
 * throw if a required view is missing or has the wrong type, and a second unbind call throws.
 */
package com.dravadex.mamabang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ivIndexView;
  private View rlMallView;
  private View rlMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.ivIndexIcon = Utils.findRequiredViewAsType(source, R.id.iv_index_icon, "field 'ivIndexIcon'", ImageView.class);
    target.tvIndexTitle = Utils.findRequiredViewAsType(source, R.id.tv_index_title, "field 'tvIndexTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_index, "field 'ivIndex' and method 'onIvIndexClicked'");
    target.ivIndex = Utils.castView(view, R.id.iv_index, "field 'ivIndex'", RelativeLayout.class);
    ivIndexView = view;
    // The tab methods take no argument, so the clicked view is ignored. Debouncing drops a second
    // tap before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvIndexClicked();
      }
    });
    target.ivMallIcon = Utils.findRequiredViewAsType(source, R.id.iv_mall_icon, "field 'ivMallIcon'", ImageView.class);
    target.tvMallTitle = Utils.findRequiredViewAsType(source, R.id.tv_mall_title, "field 'tvMallTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mall, "field 'rlMall' and method 'onRlMallClicked'");
    target.rlMall = Utils.castView(view, R.id.rl_mall, "field 'rlMall'", RelativeLayout.class);
    rlMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlMallClicked();
      }
    });
    target.ivMineIcon = Utils.findRequiredViewAsType(source, R.id.iv_mine_icon, "field 'ivMineIcon'", ImageView.class);
    target.tvMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'tvMineTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine, "field 'rlMine' and method 'onRlMineClicked'");
    target.rlMine = Utils.castView(view, R.id.rl_mine, "field 'rlMine'", RelativeLayout.class);
    rlMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlMineClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled below, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIndexIcon = null;
    target.tvIndexTitle = null;
    target.ivIndex = null;
    target.ivMallIcon = null;
    target.tvMallTitle = null;
    target.rlMall = null;
    target.ivMineIcon = null;
    target.tvMineTitle = null;
    target.rlMine = null;

    // Listeners are removed through the references kept here, because the activity's container
    // fields were already cleared.
    ivIndexView.setOnClickListener(null);
    ivIndexView = null;
    rlMallView.setOnClickListener(null);
    rlMallView = null;
    rlMineView.setOnClickListener(null);
    rlMineView = null;
  }
}
