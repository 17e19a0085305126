/*
 * Click listener that closes SearchedGroupActivity and does nothing else.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

class SearchedGroupFinishListener implements View.OnClickListener {

    final SearchedGroupActivity activity;

    SearchedGroupFinishListener(SearchedGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
