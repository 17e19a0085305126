/*
 * Renders a product's HTML detail text in a WebView. onCreate reads the "content" extra and
 * replaces a null or blank value with the Strings.empty resource. setupWebView then sets up the
 * toolbar, builds a WebView and a centered ProgressBar in code, and loads the content wrapped in a
 * format string resource. The progress bar is passed to DetailWebViewClient along with the
 * activity, and onDestroy tears the WebView down.
 */
package com.ixdelin.mobile.module.product.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;

public class DetailWebviewActivity extends android.support.v7.app.AppCompatActivity {
    private String content;

    private Toolbar toolbar;
    private WebView webView;

    private void setupWebView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(Strings.activity_product_detail_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new DetailNavigationClickListener(this));

        FrameLayout container = (FrameLayout) findViewById(R.id.webview_container);
        final ProgressBar progressBar = new ProgressBar(this);
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Built with the application context rather than the activity, so the view holds no
        // reference to the activity; onDestroy still removes and destroys it explicitly.
        webView = new WebView(this.getApplicationContext());
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        container.addView(webView);

        // Added after the WebView, so the FrameLayout draws it on top, centered by the layout
        // params set above.
        container.addView(progressBar);
        webView.setWebViewClient(new DetailWebViewClient(this, progressBar));

        // String.format places content at the resource's format specifier.
        String myHtmlStr = String.format(getString(Strings.com_web_mobile_adapter), content);
        // Both the base URL and the history URL are empty strings, and the data is declared as
        // text/html in UTF-8.
        webView.loadDataWithBaseURL("", myHtmlStr, "text/html", "UTF-8", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mproduct_activity_product_detail_web);

        content = getIntent().getStringExtra("content");
        if (content == null || content.trim().isEmpty()) {
            content = getString(Strings.empty);
        }

        setupWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView is assigned in setupWebView, which onCreate always reaches after setContentView,
        // so it is set here whenever onCreate completed.
        webView.removeAllViews();
        webView.destroy();
    }
}
