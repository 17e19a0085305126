/*
 * Closes ContractListActivity when the attached view is clicked, without saving anything or
 * setting a result.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final ContractListActivity activity;

    CloseClickListener(ContractListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
