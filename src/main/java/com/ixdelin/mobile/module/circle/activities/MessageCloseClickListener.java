/*
 * Closes MyMessageActivity when the attached view is clicked, with nothing saved or returned.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.view.View;

class MessageCloseClickListener implements View.OnClickListener {

    final MyMessageActivity activity;

    MessageCloseClickListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
