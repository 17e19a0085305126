/*
 * Splash screen that plays a scale-and-fade animation on its image and, two seconds later, runs
 * SplashLaunchTask with this activity.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.yxg.app.R;

public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        startLaunchAnimation();
    }

    private void startLaunchAnimation(){
        ImageView mImage = (ImageView) findViewById(R.id.image);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_down_with_alpha);
        mImage.startAnimation(anim);

        // The two-second delay is fixed and independent of the animation length.
        new Handler().postDelayed(new SplashLaunchTask(this), 2*1000);
    }

}
