/*
 * Looks up the mall fragment's list view in its inflated layout and stores it in the fragment's
 * field; unbind sets it back to null and can run only once.
 */
package com.dravadex.mamabang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  @UiThread
  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    // Throws if lv_section is missing from the layout or is not a ListView.
    target.lvSection = Utils.findRequiredViewAsType(source, R.id.lv_section, "field 'lvSection'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSection = null;
  }
}
