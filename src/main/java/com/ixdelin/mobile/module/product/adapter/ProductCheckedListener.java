/*
 * Writes a checkbox's state into the changed flag of the SelectionState for the product's freight
 * id in integralStates, then redraws the list.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.widget.CompoundButton;

import com.ixdelin.mobile.module.product.models.ProductData;

class ProductCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OrderProductAdapter adapter;
    final ProductData product;

    ProductCheckedListener(OrderProductAdapter adapter, ProductData product) { this.adapter = adapter; this.product = product; }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.integralStates.get(product.getFreightId()).changed = isChecked;
        //如果不使用积分的情况下,应该将适用折扣及抵扣都置为0
        if (!isChecked ){
            // Unchecking sets both selectedIndex and lastIndex back to 0, so a later recheck
            // starts from index 0 with matching values. The entry must already exist, or get
            // returns null.
            adapter.integralStates.get(product.getFreightId()).selectedIndex = 0;
            adapter.integralStates.get(product.getFreightId()).lastIndex = 0;
        }
        adapter.notifyDataSetChanged();
    }
}
