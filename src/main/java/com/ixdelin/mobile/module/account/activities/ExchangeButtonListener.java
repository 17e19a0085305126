/*
 * Handles the main button on the points exchange screen, using the details text as a mode flag.
 * When it shows the exchange-done text, the title and details return to their normal state and the
 * success panel is hidden; otherwise the button closes the activity.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;

class ExchangeButtonListener implements View.OnClickListener {
    final ExchangePointsActivity activity;

    ExchangeButtonListener(ExchangePointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Compares against the localized done string, the same text ExchangePointsCallback sets
        // after a successful exchange.
        if (activity.detailsText.getText().toString().equals(activity.getString(StringResourceIds.activity_exchange_point_done))) {
            activity.titleText.setText(StringResourceIds.activity_exchange_points_title);
            activity.detailsText.setText(StringResourceIds.activity_my_points_detail);
            activity.successArea.setVisibility(View.GONE);
        } else {
            activity.finish();
        }
    }
}
