/*
 * Drives SendCircleActivity under Robolectric in four ways: picking photos through the result of
 * the picker it starts, taking a simulated GPS location, sharing an item handed in as JSON, and
 * refusing an empty post. send() clicks the send button and waits for the activity to finish with
 * RESULT_OK and the need-fresh flag. Each post is then read back from the server's shuos
 * collection, ordered by createdAt. Picked photos are real temporary image files written with
 * ImageIO on the JVM.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.circle.CircleTestBase;
import com.ixdelin.mobile.module.circle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Posting to the circle: text with photos and the place, or a shared item; a post needs
 * text, a photo or a shared item.
 */
@RunWith(RobolectricTestRunner.class)
public class SendCircleActivityTest extends CircleTestBase {

    private List<JsonObject> posts() {
        // This applies no filter and sorts by createdAt, so get(0) is the earliest post. Each test
        // sends only one post, so that is the post just sent.
        return server.store.find("shuos", null, "createdAt");
    }

    private void send(SendCircleActivity activity) throws InterruptedException {
        activity.findViewById(R.id.send).performClick();
        waitFor(activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result must carry intent_key_need_fresh set to true; if the extra were missing it
        // would read as false and fail.
        assertTrue(result.getBooleanExtra("intent_key_need_fresh", false));
    }

    @Test
    public void postsTextPhotosAndThePlace() throws Exception {
        // Storage and location permissions are granted, and a GPS location at latitude 31.23 and
        // longitude 121.47 is simulated before the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf(locations).simulateLocation(here);

        SendCircleActivity activity = Robolectric.buildActivity(SendCircleActivity.class).setup().get();

        GridView grid = (GridView) activity.findViewById(R.id.activity_send_circle_grid);
        // Grid tile 0 is clickable before any photo is picked, and clicking it starts the picker
        // for a result with a limit of 9 photos.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.send_circle_src).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(9, picker.getIntExtra("max_select_count", 0));
        ArrayList<String> picked = new ArrayList<>();
        // Two 8x8 RGB PNG temp files are handed back as the picker's select_result.
        for (int i = 0; i < 2; i++) {
            File photo = File.createTempFile("photo", ".png");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
            picked.add(photo.getPath());
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // Two picked photos give a grid count of 3.
        assertEquals(3, grid.getAdapter().getCount());

        activity.contentEdit.setText("Spring in the park");
        // Checking groundSwitch shows up below as friendCircle true on the stored post.
        activity.groundSwitch.setChecked(true);
        send(activity);

        JsonObject post = posts().get(0);
        assertEquals(ALICE, post.get("userId").getAsString());
        assertEquals("Spring in the park", post.get("content").getAsString());
        assertTrue(post.get("friendCircle").getAsBoolean());
        assertEquals(2, post.getAsJsonArray("photopath").size());
        // location is stored as longitude then latitude, so index 0 holds 121.47 and index 1 holds
        // 31.23.
        assertEquals(121.47, post.getAsJsonArray("location").get(0).getAsDouble(), 0.001);
        assertEquals(31.23, post.getAsJsonArray("location").get(1).getAsDouble(), 0.001);
    }

    @Test
    public void sharesAnItem() throws Exception {
        // The share JSON is passed under intent_key_send_share_date and must be stored unchanged
        // in the post's share field. Its cover points at the server's files path. The title is on
        // screen before sending, and the shared post is not marked friendCircle.
        String share = "{\"type\":1,\"id\":\"3\",\"title\":\"Green apples\",\"cover\":\"" + server.url() + "/files/alice.png\"}";
        SendCircleActivity activity = Robolectric.buildActivity(SendCircleActivity.class,
                new Intent().putExtra("intent_key_send_share_date", share)).setup().get();
        assertTrue(texts(activity).contains("Green apples"));
        send(activity);
        assertEquals(share, posts().get(0).get("share").getAsString());
        assertFalse(posts().get(0).get("friendCircle").getAsBoolean());
        assertEquals(app.getString(R.string.activity_send_circle_share_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postWithoutPhotosAndEmptyPost() throws Exception {
        SendCircleActivity empty = Robolectric.buildActivity(SendCircleActivity.class).setup().get();
        // With no text, photo or share, send only shows the no-content toast. settle gives any
        // stray request time to arrive, so the empty store shows that nothing was sent.
        empty.findViewById(R.id.send).performClick();
        settle();
        assertEquals(app.getString(R.string.activity_send_circle_toast_no_content), ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
        assertTrue(posts().isEmpty());

        // Text alone is enough, so the same activity then posts with an empty photopath.
        empty.contentEdit.setText("Just words");
        send(empty);
        assertEquals("Just words", posts().get(0).get("content").getAsString());
        assertEquals(0, posts().get(0).getAsJsonArray("photopath").size());
    }

    @Test
    public void tappingAPickedPhotoOpensNoPicker() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        SendCircleActivity activity = Robolectric.buildActivity(SendCircleActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.activity_send_circle_grid);
        android.view.View tile = grid.getAdapter().getView(0, null, grid);
        tile.findViewById(R.id.send_circle_src).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // After one photo is picked, tile 0 is rebuilt on the same view. Clicking it now starts no
        // picker.
        grid.getAdapter().getView(0, tile, grid).findViewById(R.id.send_circle_src).performClick();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void cancelledPermissionRequestsAreIgnored() throws Exception {
        SendCircleActivity activity = Robolectric.buildActivity(SendCircleActivity.class).setup().get();
        // This takes the intent started on create, so the assertion below sees only what the two
        // permission results start.
        shadowOf(activity).getNextStartedActivityForResult(); // the location request made on start
        // Empty permission and grant arrays are given for request codes 101 and 10. Neither result
        // may start an activity.
        activity.onRequestPermissionsResult(101, new String[0], new int[0]);
        activity.onRequestPermissionsResult(10, new String[0], new int[0]);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aPhotoGivenAsAContentUriGetsItsThumbnail() throws Exception {
        android.net.Uri photo = android.net.Uri.parse("content://media/external/images/media/9");
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // The content resolver answers the content URI with an 8x8 JPEG. getPortraitBitmapFromUri,
        // given an 8x8 bitmap and 4 by 4, must return a non-null bitmap.
        shadowOf(app.getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(jpeg.toByteArray()));
        android.graphics.Bitmap picked = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        assertNotNull(com.ixdelin.mobile.module.common.util.ImageUtils.getPortraitBitmapFromUri(app, photo, picked, 4, 4));
    }
}
