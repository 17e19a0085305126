package com.ixdelin.mobile.module.product.widget;

/**
 * Told when the tag filter is confirmed; the chosen tags are marked selected in the list given to
 * ProductFilterView.
 */
public interface FilterConfirmListener {
    void onConfirm();
}
