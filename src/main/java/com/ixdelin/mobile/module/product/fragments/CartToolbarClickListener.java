/*
 * Toggles the cart between pay mode and edit mode each time the toolbar text is tapped. It swaps
 * which bottom bar is visible, relabels the button and syncs that bar's select-all checkbox with
 * whether every item is checked. Item long-press is enabled only in pay mode.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.view.View;

import com.ixdelin.mobile.module.product.Strings;

class CartToolbarClickListener implements View.OnClickListener {
    final CartFragment fragment;

    CartToolbarClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.editMode) {
            fragment.editText.setText(Strings.activity_cart_toolbar_edit);
            fragment.editMode = false;
            fragment.editLayout.setVisibility(View.GONE);
            fragment.payLayout.setVisibility(View.VISIBLE);
            // The listener is detached before the checkbox is set, so the programmatic change does
            // not run the fragment's checked-change handler; it is attached again right after.
            fragment.payCheckBox.setOnCheckedChangeListener(null);
            // Select-all shows checked only when the checked count equals the item count; with an
            // empty cart, 0 equals 0, so it shows checked.
            if (fragment.countCheckedItems() == fragment.items.size()) {
                fragment.setCheckBoxChecked(fragment.payCheckBox, true);
            } else {
                fragment.setCheckBoxChecked(fragment.payCheckBox, false);
            }
            fragment.payCheckBox.setOnCheckedChangeListener(fragment);
            // The total is recomputed only on the way back to pay mode.
            fragment.updateTotal();
            fragment.listView.setOnItemLongClickListener(fragment);
        } else {
            fragment.editText.setText(Strings.activity_cart_toolbar_edit_done);
            fragment.editMode = true;
            fragment.editLayout.setVisibility(View.VISIBLE);
            fragment.payLayout.setVisibility(View.GONE);
            fragment.editCheckBox.setOnCheckedChangeListener(null);
            if (fragment.countCheckedItems() == fragment.items.size()) {
                fragment.setCheckBoxChecked(fragment.editCheckBox, true);
            } else {
                fragment.setCheckBoxChecked(fragment.editCheckBox, false);
            }
            fragment.editCheckBox.setOnCheckedChangeListener(fragment);
            fragment.listView.setOnItemLongClickListener(null);
        }
    }
}
