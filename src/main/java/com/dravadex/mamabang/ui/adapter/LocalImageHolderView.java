/*
 * Supplies banner pages: createView builds one center-cropped ImageView showing a placeholder, and
 * UpdateUI later loads the page's URL into that same view through Glide.
 */
package com.dravadex.mamabang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.dravadex.mamabang.R;

/**
 * One page of the mall's banner: the picture at the page's URL.
 */
public class LocalImageHolderView implements Holder<String> {
    /**
     * Set by createView, so UpdateUI must run after it on the same holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.mall_image_placeholder);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        Glide.with(context).load(data).into(imageView);
    }
}
