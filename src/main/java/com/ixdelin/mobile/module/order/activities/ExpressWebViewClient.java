/*
 * WebView client for ExpressWebActivity that filters outgoing page requests by URL substring. A
 * URL containing any of the listed host fragments gets an image/png response with no data stream,
 * so the page receives nothing. All other URLs fall through to the default WebViewClient loading.
 */
package com.ixdelin.mobile.module.order.activities;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixdelin.mobile.module.common.util.ToastUtils;

// Ad and tracking requests are answered with an empty image instead of being loaded.
class ExpressWebViewClient extends WebViewClient {
    final ExpressWebActivity activity;

    ExpressWebViewClient(ExpressWebActivity activity) {
        this.activity = activity;
    }

    /**
     * Request-object overload, available from LOLLIPOP; the match is a plain substring test on the
     * full URL, so a fragment appearing anywhere, even in a query string, blocks the request.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        return url.contains("baidustatic") || url.contains("googleads") || url.contains("baidu") ||
                url.contains("doubleclick") ? new WebResourceResponse(
                "image/png", "UTF-8", null) : super.shouldInterceptRequest(view, request);
    }

    /**
     * String overload for platforms before LOLLIPOP; it also writes every URL to the debug log
     * before applying the same check.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        ToastUtils.debug("url  " + url);
        return url.contains("baidustatic") || url.contains("googleads") || url.contains("baidu") ||
                url.contains("doubleclick") ? new WebResourceResponse(
                "image/png", "UTF-8", null) : super.shouldInterceptRequest(view, url);
    }
}
