package com.ixdelin.mobile.module.product.widget;

/**
 * Receives the invoice (receipt) fields entered in ReceiptPopup.
 */
public interface RegionPickerListener {
    void onClear();

    void onReceiptTypeChanged(String receiptType);

    void onReceiptContentChanged(String receiptContent);

    void onReceiptHeadingChanged(String receiptHeading);
}
