/*
 * Seeds members, follower relations and a friend link in the server store, then opens
 * ContractListActivity to check the order of its follower list and its side bar. A click on a row
 * leads into UserDetailActivity, where the test sets a remark name, blocks the friend and ends the
 * friendship. The last two tests seed followers with accented, missing and empty nicknames and
 * check the order in which relations ends up.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ixdelin.mobile.module.circle.CircleTestBase;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.models.Relation;
import com.ixdelin.mobile.module.circle.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My followers and a friend's profile: the list, a remark name, blocking, and ending the
 * friendship.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractListActivityTest extends CircleTestBase {

    @Test
    public void followersAndAFriendsProfile() throws Exception {
        // Carol follows Alice one way only. Bob and Alice follow each other, with reverse true on
        // both relations, and are also stored as friends.
        server.store.add("members", Store.obj("id", "2003", "nickName", "Carol", "type", 0));
        server.store.add("relations", Store.obj("userId", ALICE, "followerId", "2003", "reverse", false, "black", false));
        server.store.add("relations", Store.obj("userId", ALICE, "followerId", BOB, "reverse", true, "black", false));
        server.store.add("relations", Store.obj("userId", BOB, "followerId", ALICE, "reverse", true, "black", false));
        server.store.add("imFriends", Store.obj("userId", ALICE, "friendId", BOB));

        ContractListActivity list = Robolectric.buildActivity(ContractListActivity.class).setup().get();
        // The two relations come out sorted by nickname, with Bob before Carol.
        waitFor(() -> list.relations.size() == 2);
        assertEquals("Bob", list.relations.get(0).getFollowerUser().getNickname());
        assertEquals("Carol", list.relations.get(1).getFollowerUser().getNickname());
        ListView contacts = (ListView) list.findViewById(R.id.friend_list_view);
        // The touch lands at y equal to 3.5 times 15 dp, converted to pixels with the screen
        // density. Touching the side bar there must move the list selection to Carol.
        float c = 3.5f * list.sideBar.getResources().getDisplayMetrics().density * 15;
        list.sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, c, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Carol", ((Relation) contacts.getItemAtPosition(contacts.getSelectedItemPosition())).getFollowerUser().getNickname());
        // Clicking list position 1 must start UserDetailActivity with Bob as a serialized User
        // under intent_key_user.
        contacts.performItemClick(null, 1, 1);
        Intent profile = shadowOf(list).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(BOB, ((User) profile.getSerializableExtra("intent_key_user")).getId());

        UserDetailActivity bob = Robolectric.buildActivity(UserDetailActivity.class, profile).setup().get();
        // The Block label appears once the profile has loaded, so it serves as the signal to go
        // on.
        waitFor(() -> "Block".equals(bob.ignoreView.getText().toString()));
        bob.findViewById(R.id.user_detail_remark_layout).performClick();
        AlertDialog remark = (AlertDialog) ShadowDialog.getLatestDialog();
        // The remark is typed into the dialog's first text field. After confirming, it is shown on
        // the profile and stored with memId Alice and friendId Bob.
        field(remark).setText("Bobby");
        remark.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Bobby".equals(bob.remarkView.getText().toString()));
        assertEquals("Bobby", server.store.first("remarks", Store.obj("memId", ALICE, "friendId", BOB)).get("remarkName").getAsString());

        // Blocking switches the label to Unblock and sets black on Alice's relation to Bob.
        bob.ignoreView.performClick();
        waitFor(() -> "Unblock".equals(bob.ignoreView.getText().toString()));
        assertTrue(server.store.first("relations", Store.obj("userId", ALICE, "followerId", BOB)).get("black").getAsBoolean());

        // Ending the friendship needs confirmation. It deletes the relation in both directions and
        // finishes the profile, whose result intent still carries Bob with the remark Bobby.
        bob.findViewById(R.id.user_detail_friend_action).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(bob::isFinishing);
        assertNull(server.store.first("relations", Store.obj("userId", ALICE, "followerId", BOB)));
        assertNull(server.store.first("relations", Store.obj("userId", BOB, "followerId", ALICE)));
        assertEquals("Bobby", ((User) shadowOf(bob).getResultIntent().getSerializableExtra("intent_key_user")).getRemarkname());
    }

    @Test
    public void sortsFollowersWithShortAndAccentedNames() throws Exception {
        // Bob keeps his seeded nickname, so he is added as a follower but not as a new member. The
        // expected order puts Émile and Ömer ahead of Bob, with the one-letter name Z last.
        for (String[] m : new String[][]{{"2005", "\u00d6mer"}, {"2004", "\u00c9mile"}, {BOB, null}, {"2003", "Z"}}) {
            if (m[1] != null) server.store.add("members", Store.obj("id", m[0], "nickName", m[1], "type", 0));
            server.store.add("relations", Store.obj("userId", ALICE, "followerId", m[0], "reverse", false, "black", false));
        }
        ContractListActivity list = Robolectric.buildActivity(ContractListActivity.class).setup().get();
        waitFor(() -> list.relations.size() == 4);
        // settle lets any later reply arrive, so the order checked is the final one and not just
        // the first list of four.
        settle();
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Relation r : list.relations) names.add(r.getFollowerUser().getNickname());
        assertEquals(java.util.Arrays.asList("\u00c9mile", "\u00d6mer", "Bob", "Z"), names);
        ListView contacts = (ListView) list.findViewById(R.id.friend_list_view);
        // The adapter row at position 2 must have its catalog header hidden.
        View omer = contacts.getAdapter().getView(2, null, contacts);
        assertEquals(View.GONE, omer.findViewById(R.id.contactitem_catalog).getVisibility());
    }

    @Test
    public void sortsAFollowerWithAnEmptyNicknameFirst() throws Exception {
        // A follower with an empty nickname must sort ahead of Amy and Zed.
        for (String[] m : new String[][]{{"2003", "Amy"}, {"2004", ""}, {"2005", "Zed"}}) {
            server.store.add("members", Store.obj("id", m[0], "nickName", m[1], "type", 0));
            server.store.add("relations", Store.obj("userId", ALICE, "followerId", m[0], "reverse", false, "black", false));
        }
        ContractListActivity list = Robolectric.buildActivity(ContractListActivity.class).setup().get();
        waitFor(() -> list.relations.size() == 3);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Relation r : list.relations) names.add(r.getFollowerUser().getNickname());
        assertEquals(java.util.Arrays.asList("", "Amy", "Zed"), names);
    }
}
