/*
 * Takes one batch of favourites for FavorFragment. On the first response it creates the list, and
 * it then appends products or reserves according to the fragment's type. On both success and error
 * it clears loading and hides the progress bar.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.view.View;

import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.models.FavorList;

import java.util.ArrayList;

class FavorListCallback implements ApiCallback<FavorList> {
    final FavorFragment fragment;
    FavorListCallback(FavorFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(FavorList favorList) {
        // Only the first response sets totalCount and resets loadedCount; later batches keep the
        // original count.
        if (fragment.favors == null) {
            fragment.favors = new ArrayList<>();
            fragment.loadedCount = 0;
            fragment.totalCount = favorList.getCount();
        }
        if (favorList != null) {
            // 1: 商品收藏, 0: 预约收藏
            if (fragment.favorType == 1 && favorList.getFavorProduct() != null) {
                fragment.favors.addAll(favorList.getFavorProduct());
                // loadedCount grows by the batch size, so it becomes the offset of the next
                // request.
                fragment.loadedCount += favorList.getFavorProduct().size();
            } else if (fragment.favorType == 0 && favorList.getFavorReserve() != null) {
                fragment.favors.addAll(favorList.getFavorReserve());
                fragment.loadedCount += favorList.getFavorReserve().size();
            }
            // refreshList builds the adapter on the first batch and only notifies it afterwards.
            fragment.refreshList();
        }
        fragment.loading = false;
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable throwable) {
        fragment.loading = false;
        fragment.progressBar.setVisibility(View.GONE);
    }
}
