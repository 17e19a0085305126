/*
 * Keeps the balance-use flag of a product's freight group in step with a checkbox: the state is
 * written to the adapter's FreightSelection for that freight id, and then the list is redrawn.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.widget.CompoundButton;

import com.ixdelin.mobile.module.product.models.ProductData;

class FreightCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OrderProductAdapter adapter;
    final ProductData product;

    FreightCheckedListener(OrderProductAdapter adapter, ProductData product) { this.adapter = adapter; this.product = product; }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.balanceStates.get(product.getFreightId()).checked = isChecked;
        //如果不使用余额的情况下,应该将余额抵扣都置为0
        if (!isChecked) {
            // Rechecking later leaves amount at 0 until other code sets it. The entry must already
            // exist in balanceStates.
            adapter.balanceStates.get(product.getFreightId()).amount = 0;
        }
        adapter.notifyDataSetChanged();
    }
}
