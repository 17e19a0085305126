package com.ixdelin.mobile.appmaker.receivers;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.dalvomex.MLPushBroadcastReceiver;

import com.ixdelin.mobile.appmaker.activities.MainActivity;
import com.ixdelin.mobile.module.common.activities.StandInTest;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * An opened push starts the screen its "custom" payload names, with its id and title; a
 * chat push opens that chat; anything else opens the home.
 */
public class PushBroadcastReceiverTest extends StandInTest {

    /** The push client's broadcast, handed as Android does to a new receiver of the manifest's. */
    private Intent open(Intent push) throws Exception {
        push.setAction(MLPushBroadcastReceiver.ACTION_PUSH_OPEN);
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(push, 0);
        assertEquals(PushBroadcastReceiver.class.getName(), receivers.get(0).activityInfo.name);
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, push);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aPushOpensTheContentItNames() throws Exception {
        Intent detail = open(new Intent().putExtra("custom", "{\"type\":2,\"where\":\"34\"}").putExtra("itemtitle", "Apples"));
        assertEquals("com.ixdelin.mobile.module.product.activities.ProductDetailActivity", detail.getComponent().getClassName());
        assertEquals("34", detail.getStringExtra("id"));
        assertEquals("Apples", detail.getStringExtra("title"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, detail.getFlags());

        Intent chat = open(new Intent().putExtra("parrot", "{\"from\":{\"id\":\"2002\",\"gid\":\"g1\",\"type\":\"group\"},\"content\":{\"media\":0,\"body\":\"hi\"}}"));
        assertEquals("com.ixdelin.mobile.module.im.activities.ChatActivity", chat.getComponent().getClassName());
        assertEquals("g1", chat.getStringExtra("group_id"));
        assertEquals("2002", chat.getStringExtra("user_id"));

        // a coupon (a module this app has not) and a plain push open the home
        assertEquals(MainActivity.class.getName(), open(new Intent().putExtra("custom", "{\"type\":4,\"where\":\"7\"}")).getComponent().getClassName());
        Intent home = open(new Intent().putExtra("alert", "Sale today"));
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertNull(home.getStringExtra("id"));
    }
}
