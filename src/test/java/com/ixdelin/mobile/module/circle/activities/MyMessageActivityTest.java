/*
 * Checks MyMessageActivity against comments seeded on Alice's posts: which ones it lists and in
 * what order, and replying from a row through a dialog. It also checks that comments handed in by
 * the intent are marked read on the server, and how a row formats its time. Comments come from the
 * base-class helper, where a null content stores a like.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdelin.mobile.module.circle.CircleTestBase;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.models.Comment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My messages: the comments and likes on my posts, replying to one, and marking the unread
 * ones read.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest extends CircleTestBase {

    @Test
    public void repliesToAMessage() throws Exception {
        String mine = post(ALICE, "Alice's pears", true);
        comment(BOB, mine, ALICE, "Where from?", true);
        comment(BOB, mine, ALICE, null, true);
        comment(ALICE, mine, ALICE, "My own note", true);
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        // Three comments are seeded but only two are listed, because Alice's own note on her post
        // is left out. The like comes first, then Bob's question, which carries the post's text as
        // its circle content.
        waitFor(() -> activity.comments.size() == 2);
        assertTrue(activity.comments.get(0).isZan());
        assertEquals("Where from?", activity.comments.get(1).getContent());
        assertEquals("Alice's pears", activity.comments.get(1).getCircleContent());

        ListView list = (ListView) activity.findViewById(R.id.message_list);
        // Clicking the comment button on a freshly built view of row 1 opens the reply dialog.
        list.getAdapter().getView(1, null, list).findViewById(R.id.circle_item_comment_btn).performClick();
        AlertDialog reply = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.dialog_input_comment)).setText("From the market");
        reply.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.store.first("shuoComments", Store.obj("content", "From the market")) != null);
        // The reply is addressed to Bob, who wrote the message being answered, and keeps the
        // post's friendCircle flag.
        assertEquals(BOB, server.store.first("shuoComments", Store.obj("content", "From the market")).get("toUserId").getAsString());
        assertTrue(server.store.first("shuoComments", Store.obj("content", "From the market")).get("friendCircle").getAsBoolean());
    }

    @Test
    public void marksTheUnreadRead() throws Exception {
        String mine = post(ALICE, "Alice's pears", false);
        // These comments are built by hand and passed under intent_key_comments. Each carries the
        // object id of a stored comment, and the test passes once both stored comments have read
        // set to true.
        ArrayList<Comment> unread = new ArrayList<>();
        for (String text : new String[]{"First", "Second"}) {
            Comment c = new Comment();
            c.setObjectId(comment(BOB, mine, ALICE, text, false));
            c.setShuoId(mine);
            c.setContent(text);
            c.setCreatedAt("2024-05-01T08:00:00.000Z");
            c.setUser(user(BOB));
            c.setToUser(user(ALICE));
            c.setHostUser(user(ALICE));
            unread.add(c);
        }
        Robolectric.buildActivity(MyMessageActivity.class, new Intent().putExtra("intent_key_comments", unread)).setup();
        waitFor(() -> server.store.find("shuoComments", Store.obj("read", true), null).size() == 2);
    }

    @Test
    public void showsAnAfternoonMessageTimeIn24HourForm() throws Exception {
        String mine = post(ALICE, "Alice's pears", true);
        java.util.Calendar at = java.util.Calendar.getInstance();
        // The calendar is set to 14:30 local time and stored as epoch milliseconds in createdAt.
        // The row must show the hour as 14, not in a 12-hour form.
        at.set(2024, java.util.Calendar.MAY, 1, 14, 30, 0);
        server.store.add("shuoComments", Store.obj("userId", BOB, "shuoId", mine, "toUserId", ALICE, "hostUserId", ALICE,
                "friendCircle", true, "zan", false, "read", false, "content", "Where from?", "createdAt", at.getTimeInMillis()));
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        waitFor(() -> activity.comments.size() == 1);
        ListView list = (ListView) activity.findViewById(R.id.message_list);
        TextView time = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.circle_item_time);
        assertEquals("2024-05-01 14:30", time.getText().toString());
    }

    /**
     * Builds a User with only its id set, which is what the hand-built comments above use for
     * their user fields.
     */
    private static com.ixdelin.mobile.module.circle.models.User user(String id) {
        com.ixdelin.mobile.module.circle.models.User u = new com.ixdelin.mobile.module.circle.models.User();
        u.setId(id);
        return u;
    }
}
