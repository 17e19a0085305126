/*
 * Drives group search and joining from start to end against the test server. The group tab of
 * AddFriendActivity finds a seeded group, and its row opens SearchedGroupActivity, whose apply
 * dialog stores a relation request. The owner then accepts that request from NewFriendActivity.
 * Each step waits for asynchronous loading before asserting, and the test switches the signed-in
 * user so that it acts as applicant and owner in turn.
 */
package com.ixdelin.mobile.module.im.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.im.ImTestBase;
import com.ixdelin.mobile.module.im.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchedGroupActivityTest extends ImTestBase {

    /**
     * Builds AddFriendActivity and runs it through its full lifecycle, so its fragments and views
     * exist before use.
     */
    private AddFriendActivity open() {
        return Robolectric.buildActivity(AddFriendActivity.class).setup().get();
    }

    /**
     * Sets the query and fires the keyboard's search action, the same path a user's search key
     * takes.
     */
    private static void search(AddFriendActivity activity, String q) {
        activity.searchEdit.setText(q);
        activity.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** A group found by name shows its members; applying asks its owner, whose yes lets one in; a member needn't apply. */
    @Test
    public void findsAGroupAndAppliesToJoin() throws Exception {
        String chess = server.store.add("imGroups", Store.obj("owner", DAVE, "members", new String[]{DAVE, CAROL},
                "attributes", Store.obj("name", "Chess club", "url", ""), "ts", 1)).get("id").getAsString();
        AddFriendActivity activity = open();
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        // An upper-case query against "Chess club" checks that the name match ignores case and
        // accepts part of the name.
        search(activity, "CHESS");
        android.support.v7.widget.RecyclerView results = activity.groupFragment.getView().findViewById(R.id.recycler_view);
        // Results arrive asynchronously, so the adapter's count is polled rather than read at
        // once.
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        activity.groupFragment.onItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(chess, next.getStringExtra("group_id"));

        // Reuses the started intent, so the activity receives exactly the extras the list passed.
        SearchedGroupActivity found = Robolectric.buildActivity(SearchedGroupActivity.class, next).setup().get();
        waitFor(() -> found.members.size() == 2);
        assertEquals("Chess club", found.groupNameView.getText().toString());
        found.applyButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input)).setText("Let me in");
        dialog.findViewById(R.id.dialog_ok).performClick();
        waitFor(found::isFinishing);
        // The request is stored with friendId as the applicant and userId as the group owner, here
        // Dave.
        JsonObject request = server.store.first("relationRequests", Store.obj("friendId", ALICE));
        assertEquals(DAVE, request.get("userId").getAsString());
        assertEquals(chess, request.get("groupId").getAsString());
        assertEquals(3, request.get("type").getAsInt());
        assertTrue(request.get("message").getAsString().endsWith("[Chess club]:Let me in"));

        // Switches to the owner, so his request list holds Alice's application.
        signInAs(DAVE);
        NewFriendActivity owner = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        waitFor(() -> owner.relations.size() == 1);
        owner.onItemClick(0);
        // State 9 is what an accepted request shows.
        waitFor(() -> owner.relations.get(0).getState() == 9);
        assertTrue(server.store.get("imGroups", chess).getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(ALICE)));
        signInAs(ALICE);

        SearchedGroupActivity mine = Robolectric.buildActivity(SearchedGroupActivity.class,
                new Intent(app, SearchedGroupActivity.class).putExtra("group_id", group).putExtra("owner_id", CAROL)).setup().get();
        // This group is expected to list three members, and the disabled button is how a member is
        // kept from applying.
        waitFor(() -> mine.members.size() == 3);
        assertFalse(mine.applyButton.isEnabled());
    }
}
