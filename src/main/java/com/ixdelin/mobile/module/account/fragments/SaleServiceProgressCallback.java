/*
 * Applies one response of the service progress query to SaleServiceProgressFragment. It fixes
 * totalCount from the first response, replaces or appends the items and advances page. It then
 * toggles the progress and empty views.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.view.View;

import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.account.models.SaleServiceProgress;
import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class SaleServiceProgressCallback implements ApiCallback<MaxResponse<SaleServiceProgress>> {
    final SaleServiceProgressFragment fragment;
    SaleServiceProgressCallback(SaleServiceProgressFragment fragment) { this.fragment = fragment; }


    @Override
    public void onSuccess(MaxResponse<SaleServiceProgress> saleServiceProgressMaxResponse) {
        // Only a zero totalCount is replaced, so later batches keep the first response's count.
        if (fragment.totalCount == 0) {
            fragment.totalCount = saleServiceProgressMaxResponse.getCount();
        }

        // An empty batch leaves items and page as they were.
        if (saleServiceProgressMaxResponse.getResults().size() > 0) {

            // With loading false (the first load) the list is replaced; a scroll load, which set
            // loading, appends instead.
            if (!fragment.loading)
                fragment.items.clear();
            else
                fragment.loading = false;
            fragment.items.addAll(saleServiceProgressMaxResponse.getResults());
            // page becomes the item offset of the next request, e.g. 20 after two batches of 10.
            fragment.page = fragment.items.size();
            fragment.adapter.notifyDataSetChanged();
        }

        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.items.size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.log("getOrderList throwable :" + throwable.getMessage());
        // Clearing loading lets a later scroll try again. The empty view shows only if nothing has
        // been loaded.
        fragment.loading = false;
        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.items.size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }
}
