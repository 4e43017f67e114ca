/*
 * Connects IndexFragment's view fields and two click handlers to the inflated layout.
 * ButterKnife.bind in BaseFragment finds this class by the target's class name and returns it as
 * the Unbinder. The constructor looks up each required view by id, casts it and assigns it, and
 * unbind reverses this.
 */
package com.dravadex.mamabang.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private IndexFragment target;

  /**
   * Kept only so unbind can remove the click listeners set here.
   */
  private View viewHomeTopSearch;

  private View viewHomeTopSignIn;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llTitleSs = Utils.findRequiredViewAsType(source, R.id.ll_title_ss, "field 'llTitleSs'", LinearLayout.class);
    target.tvHomeTopSearchText = Utils.findRequiredViewAsType(source, R.id.tv_home_top_searchText, "field 'tvHomeTopSearchText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_top_search, "field 'llHomeTopSearch' and method 'onLlHomeTopSearchClicked'");
    target.llHomeTopSearch = Utils.castView(view, R.id.ll_home_top_search, "field 'llHomeTopSearch'", LinearLayout.class);
    viewHomeTopSearch = view;
    // The debouncing wrapper drops quick repeated taps before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlHomeTopSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_top_signIn, "field 'ivHomeTopSignIn' and method 'onIvHomeTopSignInClicked'");
    target.ivHomeTopSignIn = Utils.castView(view, R.id.iv_home_top_signIn, "field 'ivHomeTopSignIn'", ImageView.class);
    viewHomeTopSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvHomeTopSignInClicked();
      }
    });
    target.uploadImg = Utils.findRequiredViewAsType(source, R.id.uploadImg, "field 'uploadImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets callbacks such as getContentData's response detect, through
    // refreshLayout, that the view is gone.
    target.recyclerview = null;
    target.refreshLayout = null;
    target.llTitleSs = null;
    target.tvHomeTopSearchText = null;
    target.llHomeTopSearch = null;
    target.ivHomeTopSignIn = null;
    target.uploadImg = null;

    viewHomeTopSearch.setOnClickListener(null);
    viewHomeTopSearch = null;
    viewHomeTopSignIn.setOnClickListener(null);
    viewHomeTopSignIn = null;
  }
}
