/*
 * Exercises the profile screen opened with a Member extra. For a friend it offers messaging, a
 * remark and deletion; for anyone else it offers only a friend request. Each action goes through
 * the real input or confirmation dialog, and the test then reads the server's store to check what
 * was written. The last test shows that a repeat request is refused and that NewFriendActivity
 * cannot accept the same request twice.
 */
package com.ixdelin.mobile.module.im.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.im.ImTestBase;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.models.Member;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoActivityTest extends ImTestBase {

    /**
     * Passes only an id and a nickname. Whether the person is a friend is worked out by the
     * activity after start, which is why callers wait for a button to show.
     */
    private UserInfoActivity open(String id, String nick) {
        Member m = new Member();
        m.setId(id);
        m.setNickName(nick);
        return Robolectric.buildActivity(UserInfoActivity.class, new Intent(app, UserInfoActivity.class).putExtra("member", m)).setup().get();
    }

    /**
     * Fills the most recent input dialog and presses its OK button, as a user would.
     */
    private static void answer(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input)).setText(text);
        dialog.findViewById(R.id.dialog_ok).performClick();
    }

    /** A friend: message them, give them a remark, delete them. */
    @Test
    public void messagesRemarksAndDeletesAFriend() throws Exception {
        UserInfoActivity activity = open(BOB, "Bob");
        View send = activity.findViewById(R.id.user_send);
        // The buttons appear only once the friendship check returns, so visibility is read after
        // the wait.
        waitFor(send::isShown);
        assertEquals(View.GONE, activity.findViewById(R.id.user_add).getVisibility());
        send.performClick();
        // Sending opens the chat screen.
        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.remark_layout).performClick();
        answer("Bobby");
        waitFor(() -> "Bobby".equals(activity.remarkNameView.getText().toString()));
        // Remark rows are keyed by the owner of the remark (memId) and the friend it names.
        JsonObject remark = server.store.first("remarks", Store.obj("memId", ALICE, "friendId", BOB));
        assertEquals("Bobby", remark.get("remarkName").getAsString());

        activity.findViewById(R.id.user_delete).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        // Deletion must remove both directions of the friendship, not just Alice's side.
        assertTrue(server.store.find("imFriends", Store.obj("userId", ALICE, "friendId", BOB), null).isEmpty());
        assertTrue(server.store.find("imFriends", Store.obj("userId", BOB, "friendId", ALICE), null).isEmpty());
    }

    /** Someone else: only "add" shows, and it sends them a friend request with a message. */
    @Test
    public void asksSomeoneToBeFriends() throws Exception {
        UserInfoActivity activity = open(DAVE, "Dave");
        View add = activity.findViewById(R.id.user_add);
        waitFor(add::isShown);
        assertEquals(View.GONE, activity.findViewById(R.id.user_send).getVisibility());
        assertEquals("Dave", ((TextView) activity.findViewById(R.id.user_name)).getText().toString());
        add.performClick();
        answer("Hello from Alice");
        waitFor(activity::isFinishing);
        // Requests are stored with the receiver as userId and the sender as friendId; state 1 is a
        // pending request.
        JsonObject request = server.store.first("relationRequests", Store.obj("userId", DAVE, "friendId", ALICE));
        assertEquals("Hello from Alice", request.get("message").getAsString());
        assertEquals(1, request.get("state").getAsInt());
    }

    /** A friend already added: asking again is refused and said so; an accepted request cannot be accepted twice. */
    @Test
    public void friendAlreadyAdded() throws Exception {
        UserInfoActivity activity = open(BOB, "Bob");
        waitFor(activity.findViewById(R.id.user_send)::isShown);
        // The add button is hidden for a friend, so the confirm listener is called directly with a
        // message.
        new AddFriendInputListener(activity, ALICE).onConfirm("again");
        waitFor(() -> app.getString(R.string.mim_toast_req_add_friend_fail).equals(toast()));
        assertTrue(!activity.isFinishing());
        // A refused request leaves no row at all in relationRequests.
        assertTrue(server.store.find("relationRequests", null, null).isEmpty());

        // Seeds a pending request to Alice from Dave, which she then accepts.
        server.store.add("relationRequests", Store.obj("userId", ALICE, "friendId", DAVE, "message", "", "type", 1, "state", 1));
        NewFriendActivity requests = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        waitFor(() -> requests.recyclerView.getChildCount() == 1);
        requests.onItemClick(0);
        waitFor(() -> requests.relations.get(0).getState() == 9);
        // Clears the earlier toast, so the wait below matches only the toast that the second click
        // raises.
        org.robolectric.shadows.ShadowToast.reset();
        requests.onItemClick(0);
        waitFor(() -> app.getString(R.string.mim_toast_add_friend_fail).equals(toast()));
        // Exactly one friendship row proves that the second acceptance added nothing.
        assertEquals(1, server.store.find("imFriends", Store.obj("userId", ALICE, "friendId", DAVE), null).size());
    }
}
