/*
 * Opens UserCircleActivity for the author of the circle shown in CircleDetailActivity. The User is
 * passed under intent_key_user, the same extra key UserNameClickableSpan uses.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.content.Intent;
import android.view.View;

class UserCircleClickListener implements View.OnClickListener {

    final CircleDetailActivity activity;

    UserCircleClickListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserCircleActivity.class);
        intent.putExtra("intent_key_user", activity.circle.getUser());
        activity.startActivity(intent);
    }
}
