/*
 * Puts the text returned from an input dialog into the order remarks view. Clearing does nothing,
 * so the current remark stays.
 */
package com.ixdelin.mobile.module.product.activities;

import com.ixdelin.mobile.module.common.util.InputCallback;

class TextResultListener implements InputCallback {
    final OrderConfirmActivity activity;

    TextResultListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onInput(String result) {
        activity.remarksView.setText(result);
    }
}
