/*
 * Refreshes the cart footer after each adapter change. In edit mode it shows the edit bar, syncs
 * its select-all box and updates the buttons. Otherwise it shows the pay bar, syncs that box and
 * recomputes the total.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.view.View;

import com.ixdelin.mobile.module.product.adapter.OnCartChangedListener;

class CartEditStateListener implements OnCartChangedListener {
    final CartFragment fragment;

    CartEditStateListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        fragment.editText.setVisibility(View.VISIBLE);
        if (fragment.editMode) {
            fragment.payLayout.setVisibility(View.GONE);
            fragment.editLayout.setVisibility(View.VISIBLE);
            // The fragment's listener is detached while the box is set from code, so this sync
            // does not reach the fragment's checked-change callback; it is attached again right
            // after.
            fragment.editCheckBox.setOnCheckedChangeListener(null);
            // The box is ticked only when the checked count equals the list size; an empty cart
            // gives 0 == 0, so it shows as ticked.
            if (fragment.countCheckedItems() == fragment.items.size()) {
                fragment.setCheckBoxChecked(fragment.editCheckBox, true);
            } else {
                fragment.setCheckBoxChecked(fragment.editCheckBox, false);
            }
            fragment.editCheckBox.setOnCheckedChangeListener(fragment);
            fragment.updateButtons();
        } else {
            fragment.payLayout.setVisibility(View.VISIBLE);
            fragment.editLayout.setVisibility(View.GONE);
            // The pay box follows the same order of detach, set and reattach before the total is
            // recomputed.
            fragment.payCheckBox.setOnCheckedChangeListener(null);
            if (fragment.countCheckedItems() == fragment.items.size()) {
                fragment.setCheckBoxChecked(fragment.payCheckBox, true);
            } else {
                fragment.setCheckBoxChecked(fragment.payCheckBox, false);
            }
            fragment.payCheckBox.setOnCheckedChangeListener(fragment);
            fragment.updateTotal();
        }
    }
}
