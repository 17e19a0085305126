/*
 * Closes the express screen when its view is clicked.
 */
package com.ixdelin.mobile.module.order.activities;

import android.view.View;

class ExpressCloseListener implements View.OnClickListener {

    final ExpressActivity expressActivity;

    ExpressCloseListener(ExpressActivity expressActivity) {
        this.expressActivity = expressActivity;
    }

    @Override
    public void onClick(View view) {
        expressActivity.finish();
    }
}
