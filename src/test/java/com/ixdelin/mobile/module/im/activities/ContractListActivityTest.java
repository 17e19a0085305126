/*
 * Tests the contact list screen: ALICE's friends sorted by nickname under catalog headings, a side
 * index that moves the list's selection, a bubble with the count of new friend requests, and the
 * entries that open the group list and the new-friend screen.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.ixdelin.mobile.module.im.ImTestBase;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.helper.ImPreferences;
import com.ixdelin.mobile.module.im.models.Member;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ContractListActivityTest extends ImTestBase {

    /** Friends by name under their initials with the side index, the count of new requests, the groups entry. */
    @Test
    public void listsFriendsWithIndexRequestsAndGroups() throws Exception {
        // Amy becomes a third friend, so her name sorts ahead of BOB and CAROL.
        member("2005", "Amy", "13800000005");
        friends(ALICE, "2005");
        // Two requests with different states are added, and the bubble counts only one of them.
        server.store.add("relationRequests", Store.obj("userId", ALICE, "friendId", DAVE, "message", "Hi", "type", 1, "state", 1));
        server.store.add("relationRequests", Store.obj("userId", ALICE, "friendId", "2005", "message", "Old", "type", 1, "state", 2));
        ContractListActivity activity = Robolectric.buildActivity(ContractListActivity.class).setup().get();
        waitFor(() -> activity.members.size() == 3 && activity.newFriendBubble.getVisibility() == View.VISIBLE);

        // The members list is sorted by nickname: Amy, Bob, Carol.
        assertEquals("Amy", activity.members.get(0).getNickName());
        assertEquals("Carol", activity.members.get(2).getNickName());
        assertEquals(View.VISIBLE, activity.sideBar.getVisibility());
        assertEquals("1", activity.newFriendBubble.getText().toString());
        // The row at adapter position 1 is the first friend, and it carries the "A" catalog
        // heading.
        View row = activity.friendListView.getAdapter().getView(1, null, activity.friendListView);
        assertEquals("A", ((android.widget.TextView) row.findViewById(R.id.contactitem_catalog)).getText().toString());
        // The touch point is multiplied by the screen density, so it lands on the same index entry
        // whatever the density; that entry must select CAROL.
        float c = 3.5f * activity.sideBar.getResources().getDisplayMetrics().density * 15;
        activity.sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, c, 0));
        // Runs the posted work on the main looper before the selection is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Carol", ((Member) activity.friendListView.getItemAtPosition(activity.friendListView.getSelectedItemPosition())).getNickName());

        activity.findViewById(R.id.group_chat).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupChatListActivity.class.getName(), next.getComponent().getClassName());
        activity.findViewById(R.id.new_friend).performClick();
        // Opening new friends saves the current request count, 1, in ImPreferences.
        assertEquals(1, ImPreferences.getNewRequestCount(app));
    }
}
