package com.ixdelin.mobile.module.product.adapter;

/**
 * Callback fired after any cart item's count or checked state changes.
 */
public interface OnCartChangedListener {
    void onChanged();
}
