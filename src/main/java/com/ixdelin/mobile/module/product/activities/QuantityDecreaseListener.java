/*
 * Decrements ProductDetailActivity's buyCount, keeps it at least 1, and refreshes the count text
 * and the attribute text.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class QuantityDecreaseListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    QuantityDecreaseListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.buyCount--;
        // From 1, the decrement gives 0, which resets to 1, so the shown count never drops below
        // one.
        if (activity.buyCount <= 0) {
            activity.buyCount = 1;
        }
        activity.dialogCountText.setText(String.valueOf(activity.buyCount));
        activity.refreshAttrText();
    }
}
