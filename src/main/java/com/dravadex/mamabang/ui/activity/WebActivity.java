/*
 * Configures a title bar and a JavaScript-enabled WebView from the starting intent's extras, and
 * closes itself when back is tapped.
 */
package com.dravadex.mamabang.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dravadex.mamabang.R;

/**
 * Shows the page at the "url" extra, under a title bar with back and the "bangTitle" extra
 * unless "has_titlebar" is false.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void init() {
        View titleBar = findViewById(R.id.rl_title);
        // The title bar stays visible when the extra is absent, since the default is true.
        titleBar.setVisibility(getIntent().getBooleanExtra("has_titlebar", true) ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("bangTitle"));
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
