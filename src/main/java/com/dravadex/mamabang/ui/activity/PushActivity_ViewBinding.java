/*
 * Binds PushActivity's back image by id, stores it in backImg, and routes its clicks through a
 * debouncing listener to onViewClicked. The view is also kept here so that unbind can detach the
 * listener.
 */
package com.dravadex.mamabang.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;

public class PushActivity_ViewBinding implements Unbinder {
    private PushActivity target;

    private View backImgView;

    public PushActivity_ViewBinding(PushActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PushActivity_ViewBinding(final PushActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when no view has the id backImg; the text names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PushActivity target = this.target;
        // unbind works once: it clears the target, the activity's backImg field and the click
        // listener, and a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backImg = null;

        backImgView.setOnClickListener(null);
        backImgView = null;
    }
}
