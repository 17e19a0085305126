/*
 * Opens OrderConfirmActivity's address dialog when the attached view is tapped, through
 * showAddressDialog.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class AddressChooseListener implements View.OnClickListener {
    final OrderConfirmActivity activity;

    AddressChooseListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showAddressDialog();
    }
}
