/*
 * Lets the adapter hand out its per-freight maps: integral selections, fee info, products grouped
 * by freight and balance selections. FeeCalcCallback calls it after each fee arrives.
 */
package com.ixdelin.mobile.module.product.adapter;

import com.ixdelin.mobile.module.product.models.ProductData;

import java.util.ArrayList;
import java.util.HashMap;

public interface FreightResultListener {
    void onFreightsLoaded(HashMap<String, SelectionState> integralStates, HashMap<String, FeeInfo> freightStates, HashMap<String, ArrayList<ProductData>> productsByFreight, HashMap<String, FreightSelection> balanceStates);
}
