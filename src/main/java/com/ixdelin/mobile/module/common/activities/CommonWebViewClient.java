/*
 * Handles page navigation for WebViewActivity's web view and toggles the activity's progress bar
 * from the page start and page finish callbacks.
 */
package com.ixdelin.mobile.module.common.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the web view and shows the progress bar while a page loads.
 */
class CommonWebViewClient extends WebViewClient {

    final WebViewActivity activity;

    CommonWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Each new page, followed links included, shows the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
