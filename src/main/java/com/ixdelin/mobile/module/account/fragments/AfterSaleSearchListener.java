/*
 * Restarts the after-sale order list for a new keyword from the adapter: paging state is reset,
 * the orders are cleared, and the first batch is requested.
 */
package com.ixdelin.mobile.module.account.fragments;

class AfterSaleSearchListener implements com.ixdelin.mobile.module.account.adapters.SearchListener {
    final AfterSaleFragment fragment;
    AfterSaleSearchListener(AfterSaleFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSearchChanged(String newKeyword) {
        fragment.searchKeyword = newKeyword;

        fragment.page = 0;
        fragment.loading = false;
        // A zero totalCount lets the callback take the count from the new search's first response.
        fragment.totalCount = 0;
        fragment.orders.clear();
        fragment.loadOrders();
    }
}
