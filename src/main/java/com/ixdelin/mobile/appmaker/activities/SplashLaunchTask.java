/*
 * Routes to the guide when its version check fails and a first guide image exists, and otherwise
 * to the main screen. It then closes the launch activity.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.content.Intent;

class SplashLaunchTask implements Runnable {
    final LaunchActivity launchActivity;

    SplashLaunchTask(LaunchActivity launchActivity) {
        this.launchActivity = launchActivity;
    }

    public void run() {
        // An activity already on its way out starts nothing.
        if (!launchActivity.isFinishing()) {
            // getIdentifier returns 0 when no such mipmap exists, which suppresses the guide.
            int guideImageId = launchActivity.getResources().getIdentifier("guide_image_0", "mipmap", launchActivity.getPackageName());
            if (!GuideActivity.isVersionCurrent(launchActivity.getApplicationContext()) && guideImageId != 0) {

                launchActivity.startActivity(new Intent(launchActivity, GuideActivity.class));
            } else {

                launchActivity.startActivity(new Intent(launchActivity, MainActivity.class));
            }

            launchActivity.finish();
        }
    }
}
