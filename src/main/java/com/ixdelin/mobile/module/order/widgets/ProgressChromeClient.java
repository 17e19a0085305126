/*
 * Feeds load progress into the owning view's LineProgressBar. Any value under 100 makes it
 * visible, and 100 fills it and schedules HideProgressTask.
 */
package com.ixdelin.mobile.module.order.widgets;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
    final ProgressWebView progressWebView;

    ProgressChromeClient(ProgressWebView progressWebView) {
        this.progressWebView = progressWebView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            progressWebView.progressBar.setProgress(100);
            progressWebView.handler.postDelayed(progressWebView.hideTask, 200L);
        } else {
            if (progressWebView.progressBar.getVisibility() == View.GONE)
                progressWebView.progressBar.setVisibility(View.VISIBLE);
        }
        // Values under 5 are raised to 5, so 0 draws a short stub instead of nothing. The raised
        // value also goes to the superclass.
        if (newProgress < 5) {
            newProgress = 5;
        }
        progressWebView.progressBar.setProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }
}
