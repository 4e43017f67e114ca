/*
 * Binds the select screen's views to SelectActivity fields and wires each clickable one to its own
 * handler on the activity, then undoes both in unbind. The two-argument constructor looks up each
 * required view in the source hierarchy, casts it, stores it on the target and keeps a private
 * reference so its listener can be removed later. The one-argument form searches from the
 * activity's window decor view. unbind may run only once after construction, since a second call
 * throws.
 */
package com.dravadex.mamabang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;

public class SelectActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private SelectActivity target;

    /**
     * Each of these fields keeps one clicked view so unbind can clear its listener. The names are
     * used as they stand.
     */
    private View view2131230925;
    private View view2131230864;
    private View view2131230952;
    private View view2131230953;
    private View view2131230954;

    public SelectActivity_ViewBinding(SelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectActivity_ViewBinding(final SelectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the source hierarchy. The quoted description
        // only appears in that error message.
        view = Utils.findRequiredView(source, R.id.ll_select_BeiYun, "field 'llSelectBeiYun' and method 'onLlSelectBeiYunClicked'");
        target.llSelectBeiYun = Utils.castView(view, R.id.ll_select_BeiYun, "field 'llSelectBeiYun'", LinearLayout.class);
        view2131230952 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlSelectBeiYunClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_HuaiYun, "field 'llSelectHuaiYun' and method 'onLlSelectHuaiYunClicked'");
        target.llSelectHuaiYun = Utils.castView(view, R.id.ll_select_HuaiYun, "field 'llSelectHuaiYun'", LinearLayout.class);
        view2131230953 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlSelectHuaiYunClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_YuEr, "field 'llSelectYuEr' and method 'onLlSelectYuErClicked'");
        target.llSelectYuEr = Utils.castView(view, R.id.ll_select_YuEr, "field 'llSelectYuEr'", LinearLayout.class);
        view2131230954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlSelectYuErClicked();
            }
        });
        // This button goes to onViewClicked, which takes no argument on this activity, unlike the
        // other screens in this package.
        view = Utils.findRequiredView(source, R.id.goLoginTv, "field 'goLoginTv' and method 'onViewClicked'");
        target.goLoginTv = Utils.castView(view, R.id.goLoginTv, "field 'goLoginTv'", TextView.class);
        view2131230864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_top_close, "field 'ivSelectTopClose' and method 'onIvSelectTopCloseClicked'");
        target.ivSelectTopClose = Utils.castView(view, R.id.iv_select_top_close, "field 'ivSelectTopClose'", ImageView.class);
        view2131230925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvSelectTopCloseClicked();
            }
        });

        // The three background images are gathered into one list in the order 1, 2, 3. They get no
        // listeners, so unbind only nulls the list.
        target.imgs = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.iv_select_bg_1, "field 'imgs'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_select_bg_2, "field 'imgs'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_select_bg_3, "field 'imgs'", ImageView.class));
    }

    @Override
    public void unbind() {
        SelectActivity target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSelectBeiYun = null;
        target.llSelectHuaiYun = null;
        target.llSelectYuEr = null;
        target.goLoginTv = null;
        target.ivSelectTopClose = null;
        target.imgs = null;

        // Detaching the listeners frees the anonymous listener objects, each of which captures the
        // activity as target.
        view2131230952.setOnClickListener(null);
        view2131230952 = null;
        view2131230953.setOnClickListener(null);
        view2131230953 = null;
        view2131230954.setOnClickListener(null);
        view2131230954 = null;
        view2131230864.setOnClickListener(null);
        view2131230864 = null;
        view2131230925.setOnClickListener(null);
        view2131230925 = null;
    }
}
