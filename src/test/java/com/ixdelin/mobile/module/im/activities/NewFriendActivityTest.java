/*
 * Tests the friend-request list and what accepting one writes on the stub server: friendship rows
 * in both directions, a relations row, and a new state on the request.
 */
package com.ixdelin.mobile.module.im.activities;

import com.ixdelin.mobile.module.im.ImTestBase;
import com.ixdelin.mobile.module.im.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewFriendActivityTest extends ImTestBase {

    /** Pending requests with who sent them; accepting one makes the two friends in chat and circle. */
    @Test
    public void acceptsAFriendRequest() throws Exception {
        member("2005", "Amy", "13800000005");
        // Two requests to ALICE, from Amy (2005) and DAVE, both with state 1; Amy's is listed
        // first.
        server.store.add("relationRequests", Store.obj("userId", ALICE, "friendId", "2005", "message", "I am Amy", "type", 1, "state", 1));
        server.store.add("relationRequests", Store.obj("userId", ALICE, "friendId", DAVE, "message", "I am Dave", "type", 1, "state", 1));
        NewFriendActivity activity = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        waitFor(() -> activity.relations.size() == 2 && activity.recyclerView.getChildCount() == 2);
        assertEquals("Amy", activity.relations.get(0).getNickname());
        assertTrue(texts(activity.recyclerView).contains("I am Dave"));

        // Accepts the second row, DAVE's request; the local relation then shows state 9.
        activity.recyclerView.getChildAt(1).findViewById(R.id.accept).performClick();
        waitFor(() -> activity.relations.get(1).getState() == 9);
        // Accepting writes an imFriends row for each direction, plus a relations row with userId
        // DAVE and followerId ALICE.
        assertEquals(1, server.store.find("imFriends", Store.obj("userId", ALICE, "friendId", DAVE), null).size());
        assertEquals(1, server.store.find("imFriends", Store.obj("userId", DAVE, "friendId", ALICE), null).size());
        assertEquals(1, server.store.find("relations", Store.obj("userId", DAVE, "followerId", ALICE), null).size());
        // On the server the request's state becomes 2.
        assertEquals(2, server.store.find("relationRequests", Store.obj("friendId", DAVE), null).get(0).get("state").getAsInt());
        // Amy's request was not accepted, so no friendship with her is written.
        assertEquals(0, server.store.find("imFriends", Store.obj("userId", ALICE, "friendId", "2005"), null).size());
    }
}
