/*
 * Callback told the position of the option the user picked or edited.
 */
package com.ixdelin.mobile.module.product.adapter;

public interface OptionSelectListener {
    void onSelect(int position);
}
