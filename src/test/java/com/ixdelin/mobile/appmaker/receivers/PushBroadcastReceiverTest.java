package com.ixdelin.mobile.appmaker.receivers;

import android.app.Application;
import android.content.Intent;

import com.ixdelin.mobile.appmaker.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An opened push notification goes through the SDK's MLPushBroadcastReceiver to the app's
 * receiver, which picks the screen; the SDK starts it with the push's extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushBroadcastReceiverTest {

    @Test
    public void opensThePushTargetWithItsExtras() {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent().putExtra("custom", "{\"type\":0,\"where\":\"101\"}").putExtra("itemtitle", "New season");

        new PushBroadcastReceiver().onReceive(app, push);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("101", started.getStringExtra("id"));
        assertEquals("New season", started.getStringExtra("title"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
