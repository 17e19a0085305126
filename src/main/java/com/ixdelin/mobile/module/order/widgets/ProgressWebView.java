/*
 * A WebView that adds a LineProgressBar as a hidden child and updates it as pages load. The
 * constructor wires ProgressChromeClient to move the bar and UrlLoadingWebViewClient to load
 * followed links here. Both clients reach back through these package fields.
 */
package com.ixdelin.mobile.module.order.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class ProgressWebView extends WebView {

    LineProgressBar progressBar;
    Handler handler;
    WebView webView;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new LineProgressBar(context);
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar.setVisibility(View.GONE);
        this.addView(progressBar);
        handler = new Handler();
        webView = this;
        setWebChromeClient(new ProgressChromeClient(this));
        setWebViewClient(new UrlLoadingWebViewClient(this));
    }

    /**
     * Instance initializer. It exists before the constructor body runs, ready for the chrome
     * client to post.
     */
    Runnable hideTask = new HideProgressTask(this);

}
