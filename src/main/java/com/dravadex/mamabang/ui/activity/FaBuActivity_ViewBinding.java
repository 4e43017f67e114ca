/*
 * Looks up each required view by id under the source, casts it to its field's type and assigns it
 * to the activity. The publish view also gets a debouncing click listener that calls
 * onViewClicked. unbind clears every field and that listener, and can run once only.
 */
package com.dravadex.mamabang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;
import com.dravadex.mamabang.ui.view.editor.FontStylePanel;

/**
 * Binds FaBuActivity's title, body, editor panel and publish action; the publish action calls
 * onViewClicked.
 */
public class FaBuActivity_ViewBinding implements Unbinder {
    private FaBuActivity target;

    /**
     * Kept so that unbind can remove the click listener set on this view.
     */
    private View view2131230900;

    public FaBuActivity_ViewBinding(FaBuActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FaBuActivity_ViewBinding(final FaBuActivity target, View source) {
        this.target = target;

        View view;
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.fontStylePanel = Utils.findRequiredViewAsType(source, R.id.font_style_panel, "field 'fontStylePanel'", FontStylePanel.class);
        view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFaBu' and method 'onViewClicked'");
        target.tvFaBu = Utils.castView(view, R.id.tv_fabu, "field 'tvFaBu'", TextView.class);
        view2131230900 = view;
        // The debouncing listener ignores a second tap that arrives in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FaBuActivity target = this.target;
        // A second unbind throws, because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTitle = null;
        target.etContent = null;
        target.fontStylePanel = null;
        target.tvFaBu = null;

        view2131230900.setOnClickListener(null);
        view2131230900 = null;
    }
}
