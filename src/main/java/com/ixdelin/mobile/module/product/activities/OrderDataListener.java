/*
 * Copies the four freight-related maps delivered by the freight loader onto the order confirmation
 * activity, then asks the activity to recompute the price.
 */
package com.ixdelin.mobile.module.product.activities;

import com.ixdelin.mobile.module.product.adapter.FeeInfo;
import com.ixdelin.mobile.module.product.adapter.FreightResultListener;
import com.ixdelin.mobile.module.product.adapter.FreightSelection;
import com.ixdelin.mobile.module.product.adapter.SelectionState;
import com.ixdelin.mobile.module.product.models.ProductData;

import java.util.ArrayList;
import java.util.HashMap;

class OrderDataListener implements FreightResultListener {
    final OrderConfirmActivity activity;

    OrderDataListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFreightsLoaded(HashMap<String, SelectionState> integralMap, HashMap<String, FeeInfo> expressMap, HashMap<String, ArrayList<ProductData>> groupedProducts, HashMap<String, FreightSelection> balanceMap) {
        activity.integralMap = integralMap;
        activity.expressMap = expressMap;
        activity.groupedProducts = groupedProducts;
        activity.balanceMap = balanceMap;
        // Runs only after all four fields are assigned, so the price update reads one matching set
        // of maps rather than a mix of old and new ones.
        activity.updatePrice();
    }
}
