/*
 * Increments ProductDetailActivity's buyCount unless that would exceed the stock of the selected
 * attribute combination. The count and attribute text are refreshed only when the increment
 * stands.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.Strings;

class PlusClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    PlusClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mCount++;
        // Increment, then undo: with stock 2 and count 2 the count becomes 3, fails this check and
        // returns to 2, showing a toast.
        if (activity.mCount > activity.mProductAttrs.getStock()) {
            activity.mCount--;
            ToastUtils.show(activity.context, Strings.activity_cart_no_more);
        } else {
            activity.mCounterText.setText(String.valueOf(activity.mCount));
            activity.refreshAttrText();
        }
    }
}
