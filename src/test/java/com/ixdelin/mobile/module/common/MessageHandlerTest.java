package com.ixdelin.mobile.module.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.dalvomex.im.entity.Message;
import com.ixdelin.mobile.appmaker.activities.MainActivity;
import com.ixdelin.mobile.module.common.activities.StandInTest;
import com.ixdelin.mobile.module.common.util.ImMessageTimestamps;
import com.yxg.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A chat message that arrives lights the home's red points and shows a
 * notification with the sender's nickname from the stand-in, which opens that chat.
 */
public class MessageHandlerTest extends StandInTest {

    /**
     * Parses the message through Message.fromJSONObject, as a received payload would be. from
     * carries the sender id and kind ("friend", "stranger" or "room" here); content carries media
     * (0 for text and 1 for a picture in these tests) and the body.
     */
    private static Message message(String from, String type, int media, String body) throws Exception {
        return Message.fromJSONObject(new JSONObject().put("from", new JSONObject().put("id", from).put("type", type))
                .put("content", new JSONObject().put("media", media).put("body", body)));
    }

    /**
     * Polls through waitFor, which pumps the main looper, until notification 1234 is posted. It
     * then cancels every notification, so a later call waits for a new one instead of returning
     * this one again.
     */
    private Notification shown() throws InterruptedException {
        final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(nm).getNotification(1234) != null);
        Notification n = shadowOf(nm).getNotification(1234);
        nm.cancelAll();
        return n;
    }

    @Test
    public void aFriendsMessageLightsTheRedPointsAndIsNotified() throws Exception {
        signIn("2001");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View unread = CommonApplication.getInstance().getUnreadView();
        assertEquals(View.GONE, unread.getVisibility());

        // The handler is called directly, so every effect checked below comes from this call and
        // from what it posts to the looper.
        new MessageHandler(CommonApplication.getInstance()).onMessageReceived(message("2002", "friend", 0, "hi"));
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertTrue(ImMessageTimestamps.isImRecentEnabled(app));

        Notification n = shown();
        assertEquals("Bob：hi", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent chat = shadowOf(n.contentIntent).getSavedIntent();
        // The content intent must open the IM chat with the sender's id as user_id, so tapping the
        // notification goes to that conversation.
        assertEquals("com.ixdelin.mobile.module.im.activities.ChatActivity", chat.getComponent().getClassName());
        assertEquals("2002", chat.getStringExtra("user_id"));

        // the chat module sits in More: its row shows the point; opening it clears the badge
        ((android.widget.TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag("more");
        // A tab switch only takes effect once the main looper runs, so the More list exists before
        // its adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView more = (ListView) home.findViewById(R.id.listview);
        // Row 1 of the More list is the chat module here; asking the adapter for a fresh view
        // makes the red point reflect the current unread state.
        View chatRow = more.getAdapter().getView(1, null, more);
        assertEquals(View.VISIBLE, chatRow.findViewById(R.id.more_red_point).getVisibility());
        more.performItemClick(chatRow, 1, 1);
        assertEquals(View.GONE, unread.getVisibility());
    }

    @Test
    public void aPictureFromAStrangerIsNotifiedAsCustomerService() throws Exception {
        signIn("2001");
        new MessageHandler(CommonApplication.getInstance()).onMessageReceived(message("2002", "stranger", 1, "http://x/a.png"));
        assertTrue(ImMessageTimestamps.isSupportRecentEnabled(app));
        Notification n = shown();
        // A picture body is shown as "[Picture]" rather than its URL, and a stranger's message is
        // credited to customer service and opens the support chat.
        assertEquals("Customer service：[Picture]", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("com.ixdelin.mobile.module.support.activities.ChatActivity",
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        new MessageHandler(CommonApplication.getInstance()).onMessageReceived(message("2002", "room", 0, "x"));
        // After a room message the IM recent flag is off.
        assertFalse(ImMessageTimestamps.isImRecentEnabled(app));
    }
}
