/*
 * Dialog button handler that opens the default login screen with the cart fragment's context,
 * without dismissing the dialog itself or changing the cart.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.content.DialogInterface;

import com.ixdelin.mobile.module.common.util.LoginNavigator;

class CartClearConfirmListener implements DialogInterface.OnClickListener {
    final CartFragment fragment;

    CartClearConfirmListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        LoginNavigator.openLoginDefault(fragment.context);
    }
}
