/*
 * Exercises the square's list adapter through real row views. openSquare builds CircleActivity,
 * finds the list of the CircleTimelineFragment among the circle fragment's children and keeps it
 * in the list field; row(i) then builds a row view for position i from that list. Actions are
 * clicks on row views, with AlertDialogs confirmed through confirm. Results are checked in the
 * stub store with waitFor, since requests finish asynchronously. The newest post shows first, so
 * row(0) is the last post seeded.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdelin.mobile.module.circle.CircleTestBase;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.activities.CircleActivity;
import com.ixdelin.mobile.module.circle.activities.UserCircleActivity;
import com.ixdelin.mobile.module.circle.fragments.CircleFragment;
import com.ixdelin.mobile.module.circle.fragments.CircleTimelineFragment;
import com.ixdelin.mobile.module.circle.models.Circle;
import com.ixdelin.mobile.module.circle.models.Comment;
import com.ixdelin.mobile.module.circle.models.User;
import com.ixdelin.mobile.module.common.activities.ImageSlideViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Acting on a post in the square: like, comment, delete, report, and opening its author,
 * its images and its shared item.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleAdapterTest extends CircleTestBase {
    /**
     * Set by openSquare and read by row, so each test calls openSquare before any row.
     */
    private ListView list;

    private ListView openSquare(int posts) throws Exception {
        CircleActivity activity = Robolectric.buildActivity(CircleActivity.class).setup().get();
        CircleFragment circle = (CircleFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The child fragments are scanned again on each poll, because the timeline fragment and
        // its view may not exist yet; the wait ends when the raw adapter count equals posts.
        waitFor(() -> {
            for (Object f : circle.getChildFragmentManager().getFragments())
                if (f instanceof CircleTimelineFragment && ((CircleTimelineFragment) f).getView() != null)
                    list = (ListView) ((CircleTimelineFragment) f).getView().findViewById(R.id.circle_list);
            return list != null && list.getAdapter().getCount() == posts;
        });
        return list;
    }

    private View row(int position) {
        // A null convertView makes the adapter build a new row view, bound to the data it holds
        // for that position at the time of the call.
        return list.getAdapter().getView(position, null, list);
    }

    private static void confirm(String text) {
        // Acts on the most recent dialog: a non-null text is typed into its input field first,
        // while null only presses the positive button, as for a delete confirmation.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (text != null) field(dialog).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void likeCommentReportAndDeleteAPost() throws Exception {
        // Bob posts first and Alice second, so in the newest-first list Alice's post is row 0 and
        // Bob's is row 1.
        String bobs = post(BOB, "Bob's apples", false);
        String mine = post(ALICE, "Alice's pears", false);
        openSquare(2);

        View bobRow = row(1);
        bobRow.findViewById(R.id.circle_item_comment_btn).performClick();
        // The comment button only reveals the area that holds the like and comment actions.
        assertEquals(View.VISIBLE, bobRow.findViewById(R.id.circle_item_comment_area).getVisibility());
        bobRow.findViewById(R.id.circle_item_like).performClick();
        // A like is stored as a shuoComments entry with zan true, keyed to Bob's post and to
        // Alice.
        waitFor(() -> server.store.first("shuoComments", Store.obj("shuoId", bobs, "userId", ALICE, "zan", true)) != null);
        waitFor(() -> ((TextView) bobRow.findViewById(R.id.circle_item_zans)).getText().toString().equals("Alice"));
        // After a like, the row lists the liker's nickname and the button reads Unlike.
        assertEquals("Unlike", ((TextView) bobRow.findViewById(R.id.circle_item_like)).getText().toString());

        bobRow.findViewById(R.id.circle_item_comment).performClick();
        confirm("Look tasty");
        waitFor(() -> server.store.first("shuoComments", Store.obj("shuoId", bobs, "content", "Look tasty")) != null);
        // A comment on Bob's post is addressed to Bob through toUserId.
        assertEquals(BOB, server.store.first("shuoComments", Store.obj("content", "Look tasty")).get("toUserId").getAsString());
        waitFor(() -> ((ListView) row(1).findViewById(R.id.circle_item_comments)).getAdapter().getCount() == 1);

        // A long press on the content opens a choice list; item 0 leads to the report dialog,
        // which is confirmed with a reason.
        row(1).findViewById(R.id.circle_item_content).performLongClick();
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choices.getListView()).performItemClick(0);
        confirm("Spam");
        waitFor(() -> app.getString(R.string.dialog_report_success).equals(ShadowToast.getTextOfLatestToast()));

        View myRow = row(0);
        // Delete is hidden on another member's post and shown on one's own.
        assertEquals(View.GONE, row(1).findViewById(R.id.circle_item_delete).getVisibility());
        myRow.findViewById(R.id.circle_item_delete).performClick();
        confirm(null);
        // The list drops to Bob's post alone, and only Alice's post leaves the store.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertNull(server.store.get("shuos", mine));
        assertNotNull(server.store.get("shuos", bobs));
    }

    @Test
    public void opensTheAuthorTheImagesAndTheSharedItem() throws Exception {
        // A relation with reverse true between Alice and Bob, seeded before Bob's posts are shown.
        server.store.add("relations", Store.obj("userId", ALICE, "followerId", BOB, "reverse", true, "black", false));
        String photo = server.url() + "/files/alice.png";
        // post returns the new post's id, which update uses to give Bob's post two photo paths
        // with the same URL.
        server.store.update("shuos", post(BOB, "Two photos", false), Store.obj("photopath", new String[]{photo, photo}));
        // The extra share field carries a JSON item; type 1 with id 3 must turn into a product
        // detail deep link on tap.
        post(BOB, "Have a look", false, "share", "{\"type\":1,\"id\":\"3\",\"title\":\"Green apples\",\"cover\":\"" + photo + "\"}");
        openSquare(2);

        View shared = row(0);
        assertEquals("Green apples", ((TextView) shared.findViewById(R.id.circle_item_share_title)).getText().toString());
        shared.findViewById(R.id.circle_item_share_area).performClick();
        Intent product = shadowOf(app).getNextStartedActivity();
        // The shared area starts a URI intent and passes the item's id as the "id" extra.
        assertEquals("yxgapp0001://module.product.detail", product.getDataString());
        assertEquals("3", product.getStringExtra("id"));

        GridView images = (GridView) row(1).findViewById(R.id.circle_item_images);
        assertEquals(2, images.getAdapter().getCount());
        // Tapping image position 1 opens the viewer at that position with both picture paths.
        images.performItemClick(null, 1, 1);
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageSlideViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(2, ((ArrayList<?>) viewer.getSerializableExtra("pics")).size());

        row(1).findViewById(R.id.circle_item_user_name).performClick();
        // Opening the author waits on an asynchronous step, so peek is polled before get.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent author = shadowOf(app).getNextStartedActivity();
        assertEquals(UserCircleActivity.class.getName(), author.getComponent().getClassName());
        assertEquals(BOB, ((User) author.getSerializableExtra("intent_key_user")).getId());
        // The author intent carries Bob's id and a non-empty nickname.
        assertFalse(((User) author.getSerializableExtra("intent_key_user")).getNickname().isEmpty());
        // find with null filters lists every post; both are still there after the taps.
        assertTrue(server.store.find("shuos", null, null).size() == 2);
    }

    @Test
    public void onlyTheirOwnCommentsCanBeDeleted() throws Exception {
        String bobs = post(BOB, "Bob's apples", false);
        // Bob's own comment and then Alice's, each kept by its returned id.
        String his = comment(BOB, bobs, BOB, "Picked this morning", false);
        String mine = comment(ALICE, bobs, BOB, "Oops, typo", false);
        openSquare(1);
        ListView comments = (ListView) row(0).findViewById(R.id.circle_item_comments);
        assertEquals(2, comments.getAdapter().getCount());

        // Tapping another member's comment (position 0, Bob's) opens a reply dialog whose hint
        // names that member.
        comments.performItemClick(null, 0, 0);
        AlertDialog reply = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Reply to Bob", field(reply).getHint().toString());
        reply.dismiss();

        // Tapping Alice's own comment shows a one-entry action list, and that entry deletes it.
        comments.performItemClick(null, 1, 1);
        AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, delete.getListView().getAdapter().getCount());
        shadowOf(delete.getListView()).performItemClick(0);
        // Only Alice's comment leaves the store.
        waitFor(() -> server.store.get("shuoComments", mine) == null);
        assertNotNull(server.store.get("shuoComments", his));
    }

    @Test
    public void twoCommentDeletesInARowRemoveBoth() throws Exception {
        String bobs = post(BOB, "Bob's apples", false);
        comment(BOB, bobs, BOB, "Picked this morning", false);
        comment(ALICE, bobs, BOB, "Oops, typo", false);
        comment(ALICE, bobs, BOB, "Oops, again", false);
        openSquare(1);
        ListView comments = (ListView) row(0).findViewById(R.id.circle_item_comments);
        // Positions 1 and 2 are Alice's two comments; both deletes are issued back to back, so the
        // second starts while the first may still be pending.
        for (int i = 1; i <= 2; i++) {
            comments.performItemClick(null, i, i);
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        }
        // Once the store holds Bob's comment alone, settle runs before the shown list is read
        // again.
        waitFor(() -> server.store.find("shuoComments", Store.obj("shuoId", bobs), null).size() == 1);
        settle();
        ListAdapter shown = ((ListView) row(0).findViewById(R.id.circle_item_comments)).getAdapter();
        assertEquals(1, shown.getCount());
        // The remaining item must be Bob's comment, not a leftover copy of either deleted one.
        assertEquals("Picked this morning", ((Comment) shown.getItem(0)).getContent());
    }

    @Test
    public void twoPostDeletesInARowRemoveBoth() throws Exception {
        post(BOB, "Bob's apples", false);
        // Alice's two posts are the newest, so they sit at rows 0 and 1 above Bob's.
        String first = post(ALICE, "Alice's pears", false), second = post(ALICE, "Alice's plums", false);
        openSquare(3);
        // Both deletes are confirmed before any wait, so they can overlap.
        for (int i = 0; i <= 1; i++) {
            row(i).findViewById(R.id.circle_item_delete).performClick();
            confirm(null);
        }
        waitFor(() -> server.store.get("shuos", first) == null && server.store.get("shuos", second) == null);
        settle();
        assertEquals(1, list.getAdapter().getCount());
        // The adapter's items are Circle objects, and only Bob's post may remain.
        assertEquals("Bob's apples", ((Circle) list.getAdapter().getItem(0)).getContent());
    }
}
