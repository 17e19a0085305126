/*
 * Opens a single-choice dialog of the delivery methods a product's freight group allows, but only
 * when there is more than one to pick from. The allowed codes come from the group's
 * FeeInfo.selectedIds, in order, and each code is turned into its display label. The group's
 * current count is passed as the checked position. Picking an entry goes to ExpressChoiceListener,
 * which receives the same options array, and cancelling goes to DialogCancelListener.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.view.View;

import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.models.ProductData;

class ExpressClickListener implements View.OnClickListener {

    final OrderProductAdapter owner;
    final ProductData productData;

    ExpressClickListener(OrderProductAdapter owner, ProductData productData) {
        this.owner = owner;
        this.productData = productData;
    }

    @Override
    public void onClick(View view) {
        // With zero or one allowed method there is nothing to choose, so the tap does nothing.
        if (owner.freightStates.get(productData.getFreightId()).selectedIds.size() > 1) {
            final String[] options = new String[owner.freightStates.get(productData.getFreightId()).selectedIds.size()];
            int i = 0;
            for (int id: owner.freightStates.get(productData.getFreightId()).selectedIds) {
                // Codes other than 0, 1 or 2 keep an empty label, which ExpressChoiceListener
                // matches to no code.
                String option = "";
                switch (id) {
                    case 0:
                        option = owner.context.getString(R.string.activity_order_confirm_express);
                        break;
                    case 1:
                        option = owner.context.getString(R.string.activity_order_confirm_ems);
                        break;
                    case 2:
                        option = owner.context.getString(R.string.activity_order_confirm_common);
                        break;
                }
                options[i] = option;
                i ++;
            }

            new android.support.v7.app.AlertDialog.Builder(owner.context, R.style.AppCompatAlertDialogStyle)
                    .setTitle(R.string.activity_order_confirm_dialog_title)
                    .setSingleChoiceItems(options, owner.freightStates.get(productData.getFreightId()).count, new ExpressChoiceListener(this, options))
                    .setNegativeButton(owner.context.getString(R.string.receipt_dialog_cancel), new DialogCancelListener(this))
                    .create()
                    .show();
        }
    }
}
