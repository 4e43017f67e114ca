/*
 * Looks up the three views the topic-list fragment uses in its inflated layout and writes them
 * into the fragment's fields; unbind sets them back to null and can run only once.
 */
package com.dravadex.mamabang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MMBangFragment_ViewBinding implements Unbinder {
  private MMBangFragment target;

  @UiThread
  public MMBangFragment_ViewBinding(MMBangFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given type,
    // naming the field in the message.
    target.lvSection = Utils.findRequiredViewAsType(source, R.id.lv_section, "field 'lvSection'", RecyclerView.class);
    target.uploadImg = Utils.findRequiredViewAsType(source, R.id.uploadImg, "field 'uploadImg'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind call fails with
    // IllegalStateException.
    MMBangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSection = null;
    target.uploadImg = null;
    target.refreshLayout = null;
  }
}
