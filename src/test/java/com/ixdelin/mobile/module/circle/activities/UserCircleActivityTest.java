/*
 * Drives UserCircleActivity under Robolectric against the stub server: posts are seeded through
 * the base class helpers, and waitFor polls until the asynchronous loads reach the list or the
 * store. Without a user extra the screen shows the signed-in member, Alice, and the test uploads a
 * cover picked through a gallery intent. With Bob passed as "intent_key_user", the test sends a
 * remark name through the profile screen and back. The last test checks that the toolbar's
 * navigation button still closes the screen after recreation.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdelin.mobile.module.circle.CircleTestBase;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.models.User;
import com.ixdelin.mobile.module.common.util.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A circle home: my own page with my posts and a new cover image; another user's page with
 * their public posts, opening their profile, which brings back a new remark name.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCircleActivityTest extends CircleTestBase {

    /**
     * Counts post rows only: with headers the ListView's adapter count includes the header views,
     * so they are subtracted; e.g. 3 adapter rows with 1 header give 2 posts.
     */
    private static int posts(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    /**
     * Casts the found view to TextView and reads its shown text, so the id must name a TextView
     * present in the layout.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void myHomeWithANewCoverImage() throws Exception {
        // Alice's public and friends-only posts both belong on her own home, while Bob's does not,
        // so the list is expected to settle at 2.
        post(ALICE, "Alice in the square", false);
        post(ALICE, "Alice among friends", true);
        post(BOB, "Bob's post", false);
        UserCircleActivity activity = Robolectric.buildActivity(UserCircleActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.circle_list);
        // The posts load asynchronously, so poll until both are in the list instead of asserting
        // at once.
        waitFor(() -> posts(list) == 2);
        assertEquals("Alice", text(activity, R.id.user_circle_name));
        // With no user extra the title is the fixed string resource, not a nickname.
        assertEquals(app.getString(R.string.show_name_in_member_module), text(activity, R.id.title));

        // The cover tap opens a chooser dialog; its pick-picture entry must start a gallery pick
        // for result.
        activity.findViewById(R.id.user_circle_bg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_pick_pic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The URI is only a key; an 8x8 PNG is encoded in memory and registered with the shadow
        // content resolver, so opening that URI yields a real image stream.
        Uri image = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(app.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        // Delivering the pick result is what starts the upload.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));

        // The upload and the member update run asynchronously, so wait until the store records a
        // background for Alice.
        waitFor(() -> server.store.get("members", ALICE).has("background"));
        String cover = server.store.get("members", ALICE).get("background").getAsString();
        // The stored cover must be a file URL served by the stub server.
        assertTrue(cover.startsWith(server.url() + "/files/"));
        // The locally saved account JSON must end up with the same URL, so the account cache is
        // updated along with the server.
        waitFor(() -> cover.equals(AccountManager.getInstance().loadAccountJson(app).optString("background")));
    }

    @Test
    public void anotherUsersHomeAndProfile() throws Exception {
        post(BOB, "Bob in the square", false);
        post(BOB, "Bob among friends", true);
        post(BOB, "Bob again", false);
        // Relation row with reverse false; under it only Bob's two public posts are expected, not
        // his friends-only one.
        server.store.add("relations", Store.obj("userId", ALICE, "followerId", BOB, "reverse", false, "black", false));
        User bob = new User();
        bob.setId(BOB);
        bob.setNickname("Bob");
        UserCircleActivity activity = Robolectric.buildActivity(UserCircleActivity.class,
                new Intent().putExtra("intent_key_user", bob)).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.circle_list);
        // Two of Bob's three posts: the friends-only post is left out.
        waitFor(() -> posts(list) == 2);
        // The title shows the nickname of the user passed in.
        assertEquals("Bob", text(activity, R.id.title));

        activity.findViewById(R.id.user_circle_name).performClick();
        // The profile starts only after an asynchronous step, so peek, which does not consume the
        // intent, is polled before get takes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult profile = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserDetailActivity.class.getName(), profile.intent.getComponent().getClassName());
        bob.setRemarkname("Bobby");
        // The same User comes back with a remark name; the assertion follows at once with no
        // waitFor, so the name view must update synchronously from the result.
        shadowOf(activity).receiveResult(profile.intent, Activity.RESULT_OK, new Intent().putExtra("intent_key_user", bob));
        assertEquals("Bobby", text(activity, R.id.user_circle_name));
    }

    @Test
    public void recreatedHomeStillClosesFromItsToolbar() throws Exception {
        User bob = new User();
        bob.setId(BOB);
        bob.setNickname("Bob");
        ActivityController<UserCircleActivity> home = Robolectric.buildActivity(UserCircleActivity.class,
                new Intent().putExtra("intent_key_user", bob)).setup();
        // recreate destroys and rebuilds the activity, so the new instance must wire its toolbar
        // again.
        home.recreate();
        // Runs the tasks queued on the main looper during recreation before any view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // home.get() now returns the recreated instance.
        android.support.v7.widget.Toolbar bar = (android.support.v7.widget.Toolbar) home.get().findViewById(R.id.toolbar);
        // The navigation button is found by type, not by id, so every ImageButton child of the
        // toolbar is clicked.
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) bar.getChildAt(i).performClick();
        assertTrue(home.get().isFinishing());
    }
}
