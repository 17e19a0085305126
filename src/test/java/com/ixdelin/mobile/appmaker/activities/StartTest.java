/*
 * Drives the launcher and the guide by advancing the main looper's clock instead of waiting in
 * real time. launch builds LaunchActivity, lets the splash delay pass and returns the activity it
 * started. The guide version is kept in the guide_view_file preferences, which the first test
 * rewrites to bring the guide back.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.ixdelin.mobile.module.common.activities.StandInTest;
import com.yxg.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's splash opens the guide on the first start of a version and the home
 * after that; the guide is left by its skip button or 5 s after its last page.
 */
public class StartTest extends StandInTest {

    /** The launcher as Android starts it; what it opens after its 2 s splash. */
    private Intent launch() {
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // 2100 ms is just past the 2 s splash, so its delayed start has already run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(splash.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void splashOpensTheGuideOncePerVersionThenHome() {
        Intent first = launch();
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());
        // Building the guide once records this version, so the next launch goes straight to the
        // home.
        Robolectric.buildActivity(GuideActivity.class, first).setup();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());

        // a new version shows the guide again
        app.getSharedPreferences("guide_view_file", 0).edit().putInt("versionCode", 0).commit();
        // With versionCode set to 0, the installed version looks newer than the one that saw the
        // guide, so the splash opens the guide again.
        assertEquals(GuideActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void guideIsSkippedOrLeftFiveSecondsAfterItsLastPage() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.jump).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
        // There are three pages, so index 2 is the last one.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // 4900 ms is 100 ms short of the 5 s countdown, so nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(app).getNextStartedActivity());
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        // Leaving the last page and coming back restarts the countdown. At this point the first
        // countdown would have run out after 100 ms, yet nothing starts; 200 ms more then crosses
        // the new 5 s mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull("going back cancels the countdown", shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
