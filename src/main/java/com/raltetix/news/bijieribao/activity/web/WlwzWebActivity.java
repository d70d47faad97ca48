/*
 * Turns off the status bar, enables JavaScript and DOM storage in the X5 WebView, and loads the
 * URL passed in the extras. The back key walks the page history before it closes the screen.
 */
package com.raltetix.news.bijieribao.activity.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.WindowManager;

import com.raltetix.news.bijieribao.R;
import com.raltetix.news.bijieribao.activity.base.BaseActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * A page shown full screen: WLWZ_URL in an X5 WebView; back goes back in the page first.
 */
public class WlwzWebActivity extends BaseActivity {

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wlwz_web);
        webView = (WebView) findViewById(R.id.wlwz_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a client set, links load inside this view, so they build the history that
        // onBackPressed walks.
        webView.setWebViewClient(new WebViewClient());
        Bundle extras = getIntent().getExtras();
        // Without extras an empty URL is loaded.
        webView.loadUrl(extras == null ? "" : extras.getString("WLWZ_URL", ""));
    }

    @Override
    public void onBackPressed() {
        // Only when the history is empty does back close the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
