/*
 * Connects ProductListActivity to its layout with ButterKnife. It looks up the category list,
 * product grid and back image by id in the source view and stores them in the activity's fields.
 * Back-image clicks go to OnClick through a debouncing listener. unbind nulls those fields and
 * detaches the listener.
 */
package com.dravadex.mamabang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;
import com.dravadex.mamabang.ui.view.MyGridView;

public class ProductListActivity_ViewBinding implements Unbinder {
    private ProductListActivity target;

    private View ivBackView;

    public ProductListActivity_ViewBinding(ProductListActivity target) {
        // Without an explicit source, views are searched in the window's decor view, so the
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
        this.target = target;

        target.lvTypes = Utils.findRequiredViewAsType(source, R.id.lv_types, "field 'lvTypes'", ListView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_content_types, "field 'gridView'", MyGridView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProductListActivity target = this.target;
        // A second unbind finds target null and throws, so unbinding works only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lvTypes = null;
        target.gridView = null;
        target.ivBack = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
