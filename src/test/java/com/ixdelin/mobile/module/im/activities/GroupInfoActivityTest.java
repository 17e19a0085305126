/*
 * Tests the group info screen for the owner and for a plain member. The open helper starts the
 * screen with the seeded group's id and waits for its three members. The owner tests first sign in
 * again as CAROL through signInAs, while the member test runs as the default ALICE. The photo
 * change runs in three steps, pick, crop and upload, and the test drives each step by feeding
 * results back to the activity.
 */
package com.ixdelin.mobile.module.im.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.ixdelin.mobile.module.im.ImTestBase;
import com.ixdelin.mobile.module.im.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupInfoActivityTest extends ImTestBase {

    private GroupInfoActivity open() throws Exception {
        GroupInfoActivity activity = Robolectric.buildActivity(GroupInfoActivity.class,
                new Intent(app, GroupInfoActivity.class).putExtra("group_id", group)).setup().get();
        // The seeded group has CAROL, ALICE and BOB, so three members means loading has finished.
        waitFor(() -> activity.members.size() == 3);
        return activity;
    }

    /** The owner: renames the group, gives it a photo (gallery, crop, upload), dissolves it. */
    @Test
    public void ownerRenamesChangesPictureAndDissolves() throws Exception {
        // CAROL owns "Runners", so the screen shows the owner's controls and the delete label.
        signInAs(CAROL);
        GroupInfoActivity activity = open();
        assertEquals("Runners", activity.groupNameView.getText().toString());
        assertEquals(app.getString(R.string.group_info_delete), activity.deleteButton.getText().toString());

        activity.findViewById(R.id.group_name_layout).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_input)).setText("Morning runners");
        input.findViewById(R.id.dialog_ok).performClick();
        // The view shows the new name only after the server has stored it, so the store check that
        // follows can run at once.
        waitFor(() -> "Morning runners".equals(activity.groupNameView.getText().toString()));
        assertEquals("Morning runners", server.store.get("imGroups", group).getAsJsonObject("attributes").get("name").getAsString());

        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), gallery);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.group_pic_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pick_pic).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Returns the photo's file URI as the pick result, which makes the activity start a crop.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The crop intent names its output file in EXTRA_OUTPUT. The test writes bytes there as if
        // a crop had produced them, then reports success with no data, so the activity must read
        // the file itself.
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.write(cropped.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        waitFor(() -> !server.store.get("imGroups", group).getAsJsonObject("attributes").get("url").getAsString().isEmpty());
        assertTrue(server.store.get("imGroups", group).getAsJsonObject("attributes").get("url").getAsString().startsWith(server.url() + "/files/"));
        // Updating the picture URL must leave the renamed group name in place.
        assertEquals("Morning runners", server.store.get("imGroups", group).getAsJsonObject("attributes").get("name").getAsString());

        activity.deleteButton.performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        assertNull(server.store.get("imGroups", group));
    }

    /** The owner: a photo cropped while the screen was recreated is still uploaded. */
    @Test
    public void ownerPictureAfterRecreationDuringCrop() throws Exception {
        signInAs(CAROL);
        // The controller is kept so that the activity can be recreated in the middle of the flow.
        org.robolectric.android.controller.ActivityController<GroupInfoActivity> controller = Robolectric.buildActivity(GroupInfoActivity.class,
                new Intent(app, GroupInfoActivity.class).putExtra("group_id", group)).setup();
        GroupInfoActivity activity = controller.get();
        waitFor(() -> activity.members.size() == 3);
        File photo = File.createTempFile("photo", ".jpg");
        // Sets picUri directly and sends a result with request code 1, which starts the crop
        // without the gallery step.
        activity.picUri = Uri.fromFile(photo);
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Recreation replaces the instance, so the crop output path has to survive in the saved
        // state.
        GroupInfoActivity recreated = controller.recreate().get();
        waitFor(() -> recreated.members.size() == 3);
        // Delivers the crop result, with request code 6709 and no data, to the recreated instance;
        // the upload must still go through.
        recreated.onActivityResult(6709, Activity.RESULT_OK, null);
        waitFor(() -> server.store.get("imGroups", group).getAsJsonObject("attributes").get("url").getAsString().startsWith(server.url() + "/files/"));
    }

    /** A member: no picture change; leaving takes them out of the group, which goes on without them. */
    @Test
    public void memberLeaves() throws Exception {
        GroupInfoActivity activity = open();
        // ALICE is not the owner, so the picture row is hidden and the button reads as exit.
        assertEquals(View.GONE, activity.findViewById(R.id.group_pic_layout).getVisibility());
        assertEquals(app.getString(R.string.group_info_exit), activity.deleteButton.getText().toString());
        activity.deleteButton.performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        // Leaving finishes with RESULT_OK, and the server's member list keeps only CAROL and BOB.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(server.store.get("imGroups", group).getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(ALICE)));
        assertEquals(2, server.store.get("imGroups", group).getAsJsonArray("members").size());
    }
}
