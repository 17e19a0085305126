/*
 * Gesture listener that turns a confirmed single tap on the banner pager into opening the detail
 * screen of the banner product currently shown.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.activities.ProductDetailActivity;
import com.ixdelin.mobile.module.product.models.Product;

class BannerTapListener extends GestureDetector.SimpleOnGestureListener {
    final BannerProductAdapter adapter;

    BannerTapListener(BannerProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        ToastUtils.show("banner onSingleTapConfirmed");
        // currentPage is kept in step by the page-change listener and the timer task, so it
        // indexes the visible banner.
        Product product = adapter.banners.get(adapter.currentPage);
        Intent intent = new Intent(adapter.context, ProductDetailActivity.class);
        intent.putExtra("id", product.getId());
        adapter.context.startActivity(intent);
        // Returning true marks the tap as handled by the detector.
        return true;
    }
}
