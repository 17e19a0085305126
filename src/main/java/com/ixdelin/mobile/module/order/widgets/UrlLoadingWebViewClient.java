/*
 * Every link the page follows is loaded into the same ProgressWebView, and returning true stops
 * the platform handling it itself.
 */
package com.ixdelin.mobile.module.order.widgets;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlLoadingWebViewClient extends WebViewClient {

    final ProgressWebView progressWebView;

    UrlLoadingWebViewClient(ProgressWebView progressWebView) {
        this.progressWebView = progressWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        progressWebView.webView.loadUrl(url);
        return true;
    }
}
