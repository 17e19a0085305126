/*
 * Closes the web page screen when the toolbar's back arrow is tapped, by finishing
 * WebViewActivity.
 */
package com.ixdelin.mobile.module.common.activities;

import android.view.View;

class WebViewBackClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    WebViewBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
