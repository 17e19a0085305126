/*
 * Shows either an HTML string or a URL from the launching intent in a WebView under a toolbar
 * titled by the "intent_key_title" extra. HTML content takes priority over the URL. When both are
 * empty, an empty-state view replaces the web view and the progress bar is hidden.
 */
package com.ixdelin.mobile.module.common.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ixdelin.mobile.module.common.IdRes;
import com.ixdelin.mobile.module.common.R;
import com.ixdelin.mobile.module.common.util.DisplayUtils;

public class WebViewActivity extends BaseActivity {

    private Toolbar toolbar;
    private WebView webView;
    ProgressBar progressBar;

    private void initViews() {
        toolbar = (Toolbar) findViewById(IdRes.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("intent_key_title"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new WebViewBackClickListener(this));
        webView = (WebView) findViewById(IdRes.common_webview);
        progressBar = (ProgressBar) findViewById(IdRes.common_webview_progress);
        // A wide viewport with overview mode opens pages zoomed out to the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE fetches every resource from the network rather than from the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The font size is 15 CSS pixels; the web view already scales it by screen density, so
        // text follows screen density.
        webView.getSettings().setDefaultFontSize(15);
        webView.setWebViewClient(new CommonWebViewClient(this));
        String htmlContent = getIntent().getStringExtra("intent_key_content");
        String url = getIntent().getStringExtra("intent_key_url");
        // An empty string counts the same as a missing extra here, so an empty content extra falls
        // through to the URL.
        if (!TextUtils.isEmpty(htmlContent)) {
            // The content is loaded as is, without base64 or URL decoding, in the UTF-8 charset.
            webView.loadDataWithBaseURL(null, getIntent().getStringExtra("intent_key_content"),
                    "text/html", "UTF-8", null);
        } else if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            // Nothing to load: the web view is hidden and the empty view is shown in its place.
            webView.setVisibility(View.GONE);
            findViewById(IdRes.common_webview_empty).setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcommon_activity_webview);
        initViews();
    }
}
