/*
 * Seeds a post by Bob with two comments through the base-class helpers and opens
 * CircleDetailActivity on its id. It then sends a comment, likes and unlikes the post, and deletes
 * a post of Alice's, checking the server store after each step. open() waits until the activity's
 * circle field is filled, since the post loads asynchronously.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.content.Intent;

import com.ixdelin.mobile.module.circle.CircleTestBase;
import com.ixdelin.mobile.module.circle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * One post: its comments and likes, commenting, liking and unliking, deleting it.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailActivityTest extends CircleTestBase {

    private CircleDetailActivity open(String shuoId) throws InterruptedException {
        CircleDetailActivity activity = Robolectric.buildActivity(CircleDetailActivity.class,
                new Intent().putExtra("intent_key_circle_id", shuoId)).setup().get();
        waitFor(() -> activity.circle != null);
        return activity;
    }

    @Test
    public void commentsLikesAndDeletesAPost() throws Exception {
        String bobs = post(BOB, "Bob's orchard", false);
        comment(BOB, bobs, BOB, "Open on Sundays", false);
        comment(BOB, bobs, BOB, "Open on Sundays too", false);
        CircleDetailActivity activity = open(bobs);
        assertTrue(texts(activity).contains("Bob's orchard"));
        // With no likes yet, the likes area is hidden, and the two seeded comments fill the
        // adapter.
        assertEquals(android.view.View.GONE, activity.zansArea.getVisibility());
        assertEquals(2, activity.commentAdapter.getCount());

        activity.commentEdit.setText("See you there");
        activity.findViewById(R.id.circle_detail_send).performClick();
        waitFor(() -> activity.commentAdapter.getCount() == 3);
        // The new comment is stored under the signed-in user, Alice, not under the post's author.
        assertEquals(ALICE, server.store.first("shuoComments", Store.obj("content", "See you there")).get("userId").getAsString());

        // The same button toggles the like. The first click sets myZan, lists Alice and stores a
        // zan comment by her. The second click clears myZan, removes that comment and hides the
        // likes area again.
        activity.zanButton.performClick();
        waitFor(() -> activity.myZan != null);
        assertEquals("Alice", activity.zansText.getText().toString());
        assertNotNull(server.store.first("shuoComments", Store.obj("shuoId", bobs, "userId", ALICE, "zan", true)));
        activity.zanButton.performClick();
        waitFor(() -> activity.myZan == null);
        assertEquals(android.view.View.GONE, activity.zansArea.getVisibility());
        assertNull(server.store.first("shuoComments", Store.obj("shuoId", bobs, "userId", ALICE, "zan", true)));

        String mine = post(ALICE, "Mine to delete", false);
        CircleDetailActivity own = open(mine);
        // Delete asks for confirmation first. The positive button of the latest AlertDialog
        // removes the post from the store and finishes the activity.
        own.findViewById(R.id.circle_item_delete).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(own::isFinishing);
        assertNull(server.store.get("shuos", mine));
    }
}
