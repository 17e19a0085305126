/*
 * Closes the contact list screen on click by finishing the ContractListActivity it holds.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

class ContractListFinishClickListener implements View.OnClickListener {

    final ContractListActivity activity;

    ContractListFinishClickListener(ContractListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
