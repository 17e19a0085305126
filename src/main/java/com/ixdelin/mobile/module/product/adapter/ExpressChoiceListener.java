/*
 * Handles a tap on one entry of the delivery-method dialog. It maps the tapped label back to an
 * express code (0, 1 or 2) by comparing it with the same string resources used to build the list.
 * It then stores that code in the product group's FeeInfo, asks the adapter to request the fee
 * again, and closes the dialog.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.DialogInterface;

import com.ixdelin.mobile.module.product.R;

class ExpressChoiceListener implements DialogInterface.OnClickListener {

    private final ExpressClickListener parent;
    final String[] options;

    ExpressChoiceListener(ExpressClickListener parent, String[] options) {
        this.parent = parent;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Matching is by label text, so an empty or unknown label leaves count unchanged but still
        // triggers a fee request below.
        if (options[i].equals(parent.owner.context.getString(R.string.activity_order_confirm_express))) {
            parent.owner.freightStates.get(parent.productData.getFreightId()).count = 0;
        } else if (options[i].equals(parent.owner.context.getString(R.string.activity_order_confirm_ems))) {
            parent.owner.freightStates.get(parent.productData.getFreightId()).count = 1;
        } else if (options[i].equals(parent.owner.context.getString(R.string.activity_order_confirm_common))) {
            parent.owner.freightStates.get(parent.productData.getFreightId()).count = 2;
        }
        parent.owner.requestFreight(parent.productData);
        dialogInterface.dismiss();
    }
}
