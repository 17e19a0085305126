/*
 * WebViewClient for DetailWebviewActivity that ties the given progress bar to page loading. The
 * bar is shown when a page starts loading and hidden when it finishes. The super calls are kept so
 * the default WebViewClient handling still runs.
 */
package com.ixdelin.mobile.module.product.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

class DetailWebViewClient extends WebViewClient {
    final DetailWebviewActivity activity;
    final ProgressBar progressBar;

    DetailWebViewClient(DetailWebviewActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        progressBar.setVisibility(View.VISIBLE);
    }
}
