/*
 * Tests for the friend picker, which either builds a new group or adds friends to an existing one.
 * Each test waits for ALICE's friends to load from the stub server seeded by ImTestBase, then
 * ticks rows through the tick helper, which calls the activity's own adapter and click handler
 * instead of sending touches. After confirm is pressed, the test checks the group that was stored
 * on the server. The adapter has one extra row in front of the friends, so friends are picked from
 * position 1 onward.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.im.ImTestBase;
import com.ixdelin.mobile.module.im.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddGroupChatActivityTest extends ImTestBase {

    /**
     * Builds the row view through the adapter, the same way the list would, and passes it to
     * onItemClick so that the activity's own toggle logic runs; the position is also passed as the
     * row id.
     */
    private static void tick(AddGroupChatActivity activity, int position) {
        android.view.View row = activity.listView.getAdapter().getView(position, null, activity.listView);
        activity.onItemClick(activity.listView, row, position, position);
    }

    /** Friends to pick from, filtered by name; two picked make a group with Alice, whose chat opens. */
    @Test
    public void createsAGroupFromPickedFriends() throws Exception {
        AddGroupChatActivity activity = Robolectric.buildActivity(AddGroupChatActivity.class).setup().get();
        // The seed gives ALICE exactly two friends, BOB and CAROL, so a size of two means loading
        // has finished.
        waitFor(() -> activity.allMembers.size() == 2);
        activity.searchEdit.setText("Car");
        // The adapter reports one row more than the friends it shows, so filtering on "Car" leaves
        // only CAROL: a count of 2, minus 1, gives 1.
        assertEquals(1, activity.listView.getAdapter().getCount() - 1);
        // Clearing the filter brings both friends back at positions 1 and 2 before they are
        // ticked.
        activity.searchEdit.setText("");
        tick(activity, 1);
        tick(activity, 2);
        assertEquals(2, activity.selectedIds.size());
        activity.findViewById(R.id.confirm).performClick();
        // The activity finishes only after the server has created the group, so the store can be
        // read straight away.
        waitFor(activity::isFinishing);

        // The chat it opens gets the new group's id under "group_id", and that id is used to look
        // the group up in the store.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        JsonObject made = server.store.get("imGroups", chat.getStringExtra("group_id"));
        assertEquals(ALICE, made.get("owner").getAsString());
        // ALICE as owner plus the two picked friends gives three members.
        assertEquals(3, made.getAsJsonArray("members").size());
        // The generated name is only checked to include a picked friend's nickname, not to match
        // exactly.
        assertTrue(made.getAsJsonObject("attributes").get("name").getAsString().contains("Carol"));
    }

    /** A ticked row's view, reused for the next friend while scrolling, keeps the pick. */
    @Test
    public void keepsAPickWhenItsRowIsReused() throws Exception {
        AddGroupChatActivity activity = Robolectric.buildActivity(AddGroupChatActivity.class).setup().get();
        waitFor(() -> activity.allMembers.size() == 2);
        // Ticks position 1, then rebinds the same view object to position 2, the way the list
        // recycles views while scrolling.
        android.view.View row = activity.listView.getAdapter().getView(1, null, activity.listView);
        activity.onItemClick(activity.listView, row, 1, 1);
        activity.listView.getAdapter().getView(2, row, activity.listView);
        // The pick must stay with the friend and not with the recycled view, so binding position 2
        // must not add or drop a selection.
        assertEquals(1, activity.selectedIds.size());
    }

    /** For a group, its members are ticked already; the friends picked are added to it. */
    @Test
    public void addsFriendsToAGroup() throws Exception {
        // Making DAVE a friend gives three candidates; BOB and CAROL are already in the group.
        friends(ALICE, DAVE);
        AddGroupChatActivity activity = Robolectric.buildActivity(AddGroupChatActivity.class,
                new Intent(app, AddGroupChatActivity.class).putExtra("group_id", group)).setup().get();
        // initialMemberIds holds the group's existing three members, CAROL, ALICE and BOB, and
        // they come in separately from the friend list.
        waitFor(() -> activity.allMembers.size() == 3 && activity.initialMemberIds.size() == 3);
        CheckBox bob = (CheckBox) activity.listView.getAdapter().getView(1, null, activity.listView).findViewById(R.id.checkbox);
        assertTrue(bob.isChecked());
        // Confirm stays disabled while only existing members are ticked.
        assertFalse(activity.findViewById(R.id.confirm).isEnabled());
        // Position 3 is DAVE's row, the only friend who is not yet in the group, as the final
        // assertion requires.
        tick(activity, 3);
        activity.findViewById(R.id.confirm).performClick();
        waitFor(activity::isFinishing);
        // Three existing members plus DAVE gives four.
        assertEquals(4, server.store.get("imGroups", group).getAsJsonArray("members").size());
        assertTrue(server.store.get("imGroups", group).getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(DAVE)));
    }
}
