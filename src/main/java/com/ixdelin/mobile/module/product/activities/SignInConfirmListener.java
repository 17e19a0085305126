/*
 * Dialog button listener for the product detail screen; whichever button was pressed, it opens the
 * login flow through LoginNavigator with the activity's context.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.DialogInterface;

import com.ixdelin.mobile.module.common.util.LoginNavigator;

class SignInConfirmListener implements DialogInterface.OnClickListener {
    final ProductDetailActivity activity;

    SignInConfirmListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginNavigator.openLogin(this.activity.context);
    }
}
