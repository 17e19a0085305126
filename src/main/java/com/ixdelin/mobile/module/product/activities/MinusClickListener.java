/*
 * Decrements ProductDetailActivity's buyCount, keeps it at least 1, and refreshes the count text
 * and the attribute text.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class MinusClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    MinusClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mCount--;
        // From 1, the decrement gives 0, which resets to 1, so the shown count never drops below
        // one.
        if (activity.mCount <= 0) {
            activity.mCount = 1;
        }
        activity.mCounterText.setText(String.valueOf(activity.mCount));
        activity.refreshAttrText();
    }
}
