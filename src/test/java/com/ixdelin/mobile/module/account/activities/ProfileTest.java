/*
 * Drives the member profile screen under Robolectric and checks that each edit reaches member
 * 2001's record in the server store and, where shown, the screen. Each test signs in, builds
 * UserInfoActivity, clicks a row, and answers the dialog or child activity that row opens. Started
 * activities only run when the test builds them from their intents, so results are handed back by
 * hand through receiveResult. Saves happen asynchronously, so checks poll with waitFor instead of
 * asserting at once. The avatar tests write an image file to the crop intent's output path so that
 * an upload has a file to send.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.AccountTestBase;
import com.ixdelin.mobile.module.account.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing the profile: nickname, signature, custom attributes, and an avatar picked from the
 * gallery, cropped and uploaded.
 */
public class ProfileTest extends AccountTestBase {

    /**
     * Reads the value again from the store on every call, so a waitFor lambda that uses it sees
     * writes made after the lambda was created.
     */
    private String field(String key) {
        return server.store.get("members", "2001").get(key).getAsString();
    }

    @Test
    public void nicknameAndSignatureAreSaved() throws Exception {
        signIn("2001");
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Tapping the name row opens an input dialog, which is taken here as the latest dialog
        // shown.
        a.findViewById(R.id.account_name_area).performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_input_name)).setText("Alicia");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The store and the label are awaited separately, so this checks both the request to the
        // server and the redraw of the screen.
        waitFor(() -> "Alicia".equals(field("nickName")));
        waitFor(() -> "Alicia".equals(((TextView) a.findViewById(R.id.account_name)).getText().toString()));

        a.findViewById(R.id.account_signature).performClick();
        // Signature editing runs in its own activity, built from the started intent so that it
        // gets the same extras; its input must open with the current signature, Hello.
        Intent edit = shadowOf(a).getNextStartedActivity();
        SignatureActivity s = Robolectric.buildActivity(SignatureActivity.class, edit).setup().get();
        assertEquals("Hello", s.signatureInput.getText().toString());
        s.signatureInput.setText("Fresh fruit fan");
        s.findViewById(R.id.send).performClick();
        // The child's result code and intent are handed to the profile screen, which handles the
        // result; the wait below then finds the new signature in the store.
        shadowOf(a).receiveResult(edit, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        waitFor(() -> "Fresh fruit fan".equals(field("signature")));
    }

    @Test
    public void customAttributesShowTheirValuesAndOnlyModifiableOnesAreChanged() throws Exception {
        // Seeds a gender value so that the first row shows a value rather than a prompt; the other
        // rows keep prompts such as Choose Interests.
        server.store.update("members", "2001", Store.obj("customAttr", Store.obj("gender", new String[]{"Female"})));
        signIn("2001");
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The texts come as label and value in row order, and the Photo row has no value: Gender,
        // Female, Interests, Choose Interests, Company, Enter Company, Photo. Child 2 is therefore
        // Company, and index 5 is its value.
        assertEquals(Arrays.asList("Gender", "Female", "Interests", "Choose Interests", "Company", "Enter Company", "Photo"), texts(a.requireInfoArea));
        // Gender is not modifiable, so a click only shows the toast and opens no dialog.
        a.requireInfoArea.getChildAt(0).performClick();
        assertEquals(a.getString(R.string.fragment_account_can_not_be_modified), ShadowToast.getTextOfLatestToast());

        a.requireInfoArea.getChildAt(2).performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_input_name)).setText("Fresh Co");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The whole JSON is compared as text: gender is kept and company is added as a one-element
        // array, and the order of keys counts.
        String saved = "{\"gender\":[\"Female\"],\"company\":[\"Fresh Co\"]}";
        waitFor(() -> saved.equals(server.store.get("members", "2001").get("customAttr").toString()));
        // Waiting for the spinner to hide lets the save finish before a second instance loads the
        // profile.
        waitFor(() -> a.progressBar.getVisibility() == android.view.View.GONE);
        // A fresh instance loads the profile again, which shows the value was saved and not just
        // drawn on the first screen.
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("Fresh Co", texts(again.requireInfoArea).get(5));
    }

    @Test
    public void anAvatarFromTheGalleryIsCroppedAndUploaded() throws Exception {
        signIn("2001");
        // Storage permissions and the external storage directory are needed for reading the picked
        // image and writing the crop file.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Environment.getExternalStorageDirectory().mkdirs();
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The old icon URL is kept so that the upload can be detected by the URL changing.
        String before = field("icon");
        a.findViewById(R.id.account_pic_area).performClick();
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.dialog_pick_pic).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A 40 by 30 PNG is registered as the content behind a media URI, and the pick result
        // points at that URI.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(a.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        // Picking leads to the crop screen, whose output extra names the file to write; the test
        // writes the PNG there itself before reporting success.
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertTrue(crop.getComponent().getClassName().endsWith("CropImageActivity"));
        Uri out = crop.getParcelableExtra("output");
        try (FileOutputStream f = new FileOutputStream(new File(out.getPath()))) {
            f.write(png.toByteArray());
        }
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(() -> !before.equals(field("icon")));
        // The part of the icon URL after its last slash must name a file the store holds.
        assertNotEquals(null, server.store.file(field("icon").substring(field("icon").lastIndexOf('/') + 1)));
    }

    @Test
    public void aCropFinishedAfterTheScreenWasRecreatedDoesNotCrash() throws Exception {
        signIn("2001");
        Environment.getExternalStorageDirectory().mkdirs();
        // The controller is kept so that the same activity can be recreated later, as on a
        // configuration change.
        org.robolectric.android.controller.ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        // A temp file is set as the source, and request code 1 with no data then makes the screen
        // start the crop intent read below.
        controller.get().sourceUri = Uri.fromFile(File.createTempFile("photo", ".jpg"));
        controller.get().onActivityResult(1, Activity.RESULT_OK, null);
        Uri out = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra("output");
        // Only four bytes are written: the test needs the output file to exist, not to hold a full
        // image.
        try (FileOutputStream f = new FileOutputStream(new File(out.getPath()))) {
            f.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The crop result goes to the recreated instance, which must delete the output file and
        // hide its spinner rather than throw.
        UserInfoActivity recreated = controller.recreate().get();
        recreated.onActivityResult(6709, Activity.RESULT_OK, null);
        assertFalse(new File(out.getPath()).exists());
        waitFor(() -> recreated.progressBar.getVisibility() == android.view.View.GONE);
    }
}
