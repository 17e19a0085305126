/*
 * Click handler for ExpressWebActivity that closes the screen by finishing the activity it was
 * given.
 */
package com.ixdelin.mobile.module.order.activities;

import android.view.View;

class ExpressWebCloseListener implements View.OnClickListener {
    final ExpressWebActivity activity;

    ExpressWebCloseListener(ExpressWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
