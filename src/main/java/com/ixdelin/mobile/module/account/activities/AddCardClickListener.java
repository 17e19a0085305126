/*
 * Opens AddCardActivity from the card list screen.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.view.View;

class AddCardClickListener implements View.OnClickListener {
    final MyCardActivity activity;

    AddCardClickListener(MyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddCardActivity.class);
        // Request code 10 lets MyCardActivity tell a return from the add-card screen apart from
        // its other results.
        activity.startActivityForResult(intent, 10);
    }
}
