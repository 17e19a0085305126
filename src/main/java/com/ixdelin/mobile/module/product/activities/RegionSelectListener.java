/*
 * Receives receipt details from a picker and writes each one onto the order confirmation activity.
 * Only the heading is shown in the receipt view.
 */
package com.ixdelin.mobile.module.product.activities;

import com.ixdelin.mobile.module.product.widget.RegionPickerListener;

class RegionSelectListener implements RegionPickerListener {
    final OrderConfirmActivity activity;

    RegionSelectListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClear() {
        // Clearing resets all three receipt fields. It empties the receipt view by setting it to
        // the heading, which is now null.
        activity.receiptType = null;
        activity.receiptContent = null;
        activity.receiptHeading = null;
        activity.receiptView.setText(activity.receiptHeading);
    }

    @Override
    public void onReceiptTypeChanged(String receiptType) {
        activity.receiptType = receiptType;
    }

    @Override
    public void onReceiptContentChanged(String receiptContent) {
        activity.receiptContent = receiptContent;
    }

    @Override
    public void onReceiptHeadingChanged(String receiptHeading) {
        activity.receiptHeading = receiptHeading;
        activity.receiptView.setText(activity.receiptHeading);
    }

}
