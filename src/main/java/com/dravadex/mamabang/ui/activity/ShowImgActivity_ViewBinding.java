/*
 * Binds ShowImgActivity's img and parent views by id, with no click handling. unbind nulls both
 * fields and throws if called a second time.
 */
package com.dravadex.mamabang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;

public class ShowImgActivity_ViewBinding implements Unbinder {
    private ShowImgActivity target;

    public ShowImgActivity_ViewBinding(ShowImgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing or the view has another type, so a layout without
     * both views fails at bind time and not later in init.
     */
    public ShowImgActivity_ViewBinding(ShowImgActivity target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the activity's fields be cleared after this.target is nulled. That
        // null is what makes a repeat call throw.
        ShowImgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.parent = null;
    }
}
