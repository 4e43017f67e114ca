/*
 * Abstract FragmentActivity base: each subclass supplies a layout id and an init step, and
 * inherits short-toast and plain start helpers.
 */
package com.dravadex.mamabang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Base for screens: sets getLayoutId() as the content, binds its views, then calls init().
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView so the views exist, and precede init so init can use the
        // bound fields.
        ButterKnife.bind(this);
        init();
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void startActivityForClass(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
