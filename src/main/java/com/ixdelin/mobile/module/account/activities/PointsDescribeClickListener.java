/*
 * Opens WebViewActivity to show the points description text.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.common.activities.WebViewActivity;

class PointsDescribeClickListener implements View.OnClickListener {
    final MyPointsActivity activity;

    PointsDescribeClickListener(MyPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // unitText is passed as the page content and the describeView label as the title.
        intent.putExtra("intent_key_content", activity.unitText);
        intent.putExtra("intent_key_title", activity.describeView.getText());
        activity.startActivity(intent);
    }
}
