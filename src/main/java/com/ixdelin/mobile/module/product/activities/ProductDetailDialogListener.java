/*
 * Dialog button listener for the product detail screen; whichever button was pressed, it opens the
 * login flow through LoginNavigator with the activity's context.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.DialogInterface;

import com.ixdelin.mobile.module.common.util.LoginNavigator;

class ProductDetailDialogListener implements DialogInterface.OnClickListener {
    final ProductDetailActivity activity;

    ProductDetailDialogListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginNavigator.startLogin(this.activity.context);
    }
}
