/*
 * Keeps a character counter in step with the service description field and copies each new text
 * into the activity's saleService.
 */
package com.ixdelin.mobile.module.account.activities;

import android.widget.TextView;

import com.ixdelin.mobile.module.common.listeners.SimpleTextWatcher;

class ServiceDescribeWatcher extends SimpleTextWatcher {

    final AfterSaleApplyDetailActivity activity;
    final TextView counterView;

    ServiceDescribeWatcher(AfterSaleApplyDetailActivity activity, TextView counterView) {
        this.activity = activity;
        this.counterView = counterView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length against 140, so 12 characters display as "12/140".
        counterView.setText(String.valueOf(s.length() + "/140"));
        activity.saleService.setServiceDescribe(s.toString());
    }
}
