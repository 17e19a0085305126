/*
 * Fills the fragment's banner list from a banner response, keeping at most five entries. It then
 * refreshes the adapter, shows the banner area and sizes the page indicator to the new list; an
 * empty response hides the banner area instead.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.view.View;

import com.ixdelin.mobile.module.common.widget.Indicator;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.Banner;
import com.ixdelin.mobile.module.product.models.BannerResponse;

import java.util.ArrayList;

class BannerCallback implements ResponseCallback<BannerResponse> {
    final ProductFragment fragment;
    BannerCallback(ProductFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(BannerResponse r) {
        // convertToBannerList returns banners in ascending priority order, so the cap below keeps
        // the five lowest priorities.
        ArrayList<Banner> newBanners = r.convertToBannerList();
        if (newBanners.size() > 0) {
            // Old banners are cleared only when new ones arrived, so an empty response hides the
            // layout but leaves the list as it was.
            fragment.banners.clear();
            // show at most 5 banners
            if (newBanners.size() >= 5) {
                fragment.banners.addAll(newBanners.subList(0, 5));
            } else {
                fragment.banners.addAll(newBanners);
            }
            fragment.bannerAdapter.notifyDataSetChanged();
            fragment.bannerLayout.setVisibility(View.VISIBLE);
            Indicator indicator = (Indicator) fragment.bannerLayout.findViewById(R.id.head_indicator_layout);
            indicator.setCount(fragment.banners.size());
            // Clamping keeps the dot in range when the list shrank; for example, position 4 with 3
            // new banners becomes 2.
            indicator.setPosition(Math.min(fragment.bannerPosition, fragment.banners.size() - 1));
            // A single banner gets no indicator dots.
            if (fragment.banners.size() > 1) {
                indicator.setVisibility(View.VISIBLE);
            } else {
                indicator.setVisibility(View.GONE);
            }
        } else {
            fragment.bannerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Throwable e) {}
}
