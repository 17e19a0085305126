/*
 * Runnable that hides the owning view's progress bar. ProgressChromeClient posts it 200 ms after
 * loading reaches 100.
 */
package com.ixdelin.mobile.module.order.widgets;

import android.view.View;

class HideProgressTask implements Runnable {
    final ProgressWebView progressWebView;

    HideProgressTask(ProgressWebView progressWebView) {
        this.progressWebView = progressWebView;
    }


    @Override
    public void run() {
        progressWebView.progressBar.setVisibility(View.GONE);
    }
}
