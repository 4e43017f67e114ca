/*
 * Shows one image from the "imgurl" extra, loaded by Glide into the bound ImageView over a dimmed
 * background.
 */
package com.dravadex.mamabang.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dravadex.mamabang.R;

public class ShowImgActivity extends BaseActivity {

    ImageView img;
    LinearLayout parent;
    String imgUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_img;
    }

    @Override
    protected void init() {
        // Background alpha runs 0 to 255, so 50 leaves it about 20% opaque.
        parent.getBackground().setAlpha(50);
        imgUrl = getIntent().getStringExtra("imgurl");

        Glide.with(this).load(imgUrl).into(img);
    }

}
