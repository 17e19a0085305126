/*
 * Tests the one-to-one chat info screen opened with a "member_id". It loads the partner and shows
 * a grid with the partner's cell followed by an add cell. The test checks that the partner's cell
 * starts the profile screen and the add cell starts the group picker.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixdelin.mobile.module.im.ImTestBase;
import com.ixdelin.mobile.module.im.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatInfoActivityTest extends ImTestBase {

    /** The chat partner's cell opens their profile; the "+" cell starts a group with them. */
    @Test
    public void showsThePartnerAndStartsAGroup() throws Exception {
        ChatInfoActivity activity = Robolectric.buildActivity(ChatInfoActivity.class,
                new Intent(app, ChatInfoActivity.class).putExtra("member_id", BOB)).setup().get();
        RecyclerView grid = activity.findViewById(R.id.chat_recycle);
        // Two children means the partner's cell and the "+" cell are both laid out, not just
        // loaded.
        waitFor(() -> activity.members.size() == 1 && grid.getChildCount() == 2);
        assertTrue(texts(grid).contains("Bob"));

        grid.getChildAt(0).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        grid.getChildAt(1).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddGroupChatActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(BOB, add.getStringExtra("member_id"));
        // The picker gets a member_id but no group_id, so it creates a new group instead of adding
        // to one.
        assertNull(add.getStringExtra("group_id"));
    }
}
