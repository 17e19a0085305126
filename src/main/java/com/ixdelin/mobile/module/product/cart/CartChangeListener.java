/*
 * Listener interface with one callback, onChanged, which takes no arguments.
 */
package com.ixdelin.mobile.module.product.cart;

public interface CartChangeListener {
    void onChanged();
}
