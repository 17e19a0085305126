/*
 * Shows a swipeable guide of up to five bundled images and records the installed version code, so
 * that isVersionCurrent can later tell whether the guide was already shown for this build.
 * onCreate builds the page list, wires the adapter, indicator, page listener and skip button, then
 * saves the version under "guide_view_file". The handler is only created in onCreate, so
 * autoEnterRunnable cannot be posted before that.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixdelin.mobile.appmaker.modules.ImagePagerAdapter;
import com.ixdelin.mobile.module.common.widget.Indicator;
import com.yxg.app.R;

import java.util.ArrayList;

public class GuideActivity extends Activity {

    Handler handler;
    Runnable autoEnterRunnable = new GuideLaunchTask(this);

    /**
     * Reads the stored code with a default of 0, so a first install with versionCode 3 compares 0
     * against 3 and returns false.
     */
    public static boolean isVersionCurrent(Context c) {
        // stays true when the installed package info cannot be read
        boolean current = true;
        int cachedVersionCode = c.getSharedPreferences("guide_view_file", Context.MODE_PRIVATE)
                .getInt("versionCode", 0);

        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            if (cachedVersionCode != info.versionCode) {
                current = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return current;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        handler = new Handler();

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        final Indicator indicator = (Indicator) findViewById(R.id.indicator);
        View jump = findViewById(R.id.jump);

        ArrayList<Integer> resIds = new ArrayList<>();
        // Probes guide_image_0 through guide_image_4; getIdentifier gives 0 for a missing name, so
        // gaps are skipped and the list may be short or empty.
        for (int i = 0; i < 5; i++) {
            int resId = getResources().getIdentifier("guide_image_" + i, "mipmap", getPackageName());
            if (resId != 0)
                resIds.add(resId);
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(GuideActivity.this, resIds);
        viewPager.setAdapter(adapter);
        // The dot count follows the list size, so it matches the number of pages even when some
        // images are absent.
        indicator.setCount(resIds.size());
        indicator.setCurrentIndex(0);
        viewPager.addOnPageChangeListener(new GuidePageChangeListener(this, indicator, resIds));
        jump.setOnClickListener(new GuideSkipClickListener(this));

        // Saved as soon as the guide opens, so leaving early still makes isVersionCurrent return
        // true next time.
        saveVersionCode();
    }

    private void saveVersionCode() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);

            // apply writes in the background; if the package lookup fails, the old value stays.
            getSharedPreferences("guide_view_file", MODE_PRIVATE).edit()
                    .putInt("versionCode", info.versionCode)
                    .apply();

        } catch (PackageManager.NameNotFoundException e) {
        }

    }

}
