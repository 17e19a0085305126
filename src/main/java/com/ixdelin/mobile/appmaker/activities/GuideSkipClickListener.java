/*
 * Skip button handler that leaves the guide and opens the main screen at once.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.content.Intent;
import android.view.View;

class GuideSkipClickListener implements View.OnClickListener {
    final GuideActivity guideActivity;

    GuideSkipClickListener(GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    public void onClick(View view) {
        // Removed first, so the delayed task does not also run after the guide has been left.
        guideActivity.handler.removeCallbacks(guideActivity.autoEnterRunnable);
        guideActivity.startActivity(new Intent(guideActivity, MainActivity.class));
        guideActivity.finish();
    }
}
