/*
 * Push-message screen that binds its views with ButterKnife after the base onCreate and closes
 * itself when onViewClicked runs from the back image.
 */
package com.dravadex.mamabang.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dravadex.mamabang.R;

//消息推送
public class PushActivity extends BaseActivity {

    ImageView backImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        finish();
    }
}
