/*
 * Exercises registration under Robolectric. The register screen starts RequireInfoActivity for the
 * app's custom attributes, then takes a phone, a password and an SMS code, and either creates and
 * signs in a member or, with auditRequired set, files an application. The helpers follow the order
 * the screen needs: open builds it and focuses the phone field, requestCode gets a real code
 * issued by the server, and fill types all three fields and submits. Results of child activities
 * are passed back by hand, and asynchronous work is awaited by polling the store or the views.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.account.AccountTestBase;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.common.util.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registering with phone and SMS code (the agreement behind its link, the custom attributes
 * the app asks for first), or applying for an account when applications are reviewed.
 */
public class RegisterActivityTest extends AccountTestBase {

    /**
     * Builds the register screen and focuses the phone field, as the full flow does; tests then
     * take the attribute screen's intent from the activities it started.
     */
    private RegisterActivity open() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        shadowOf(a).setCurrentFocus(a.telInput.getEditText());
        return a;
    }

    /**
     * Sets all three fields and presses confirm; an empty string leaves that field blank, and any
     * validation error is shown on the matching TextInputLayout.
     */
    private void fill(RegisterActivity a, String tel, String password, String code) {
        a.telInput.getEditText().setText(tel);
        a.passwordInput.getEditText().setText(password);
        a.verifyCodeInput.getEditText().setText(code);
        a.findViewById(R.id.register_confirm).performClick();
    }

    /**
     * The code button must be enabled once a phone is typed. The wait ends when the server has
     * stored a code for that phone, and smsCode then returns it, so later steps can send the real
     * code.
     */
    private String requestCode(RegisterActivity a, String tel) throws Exception {
        a.telInput.getEditText().setText(tel);
        assertTrue(a.verifyCodeButton.isEnabled());
        a.verifyCodeButton.performClick();
        waitFor(() -> server.store.first("smsCodes", Store.obj("phone", tel)) != null);
        return smsCode(tel);
    }

    /**
     * The most recent dialog shown by any activity, cast so that its buttons and list can be
     * reached.
     */
    private AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void aPhoneWithItsSmsCodeAndTheAskedAttributesRegistersAndSignsIn() throws Exception {
        AccountActivity login = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Idling runs the work posted during the login screen's setup before the register link is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.login_to_register).performClick();
        Intent register = shadowOf(login).getNextStartedActivity();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        shadowOf(a).setCurrentFocus(a.telInput.getEditText());
        // The register screen has already started the attribute screen; that intent is used to
        // build RequireInfoActivity with the same extras.
        Intent ask = shadowOf(a).getNextStartedActivity();
        RequireInfoActivity r = Robolectric.buildActivity(RequireInfoActivity.class, ask).setup().get();
        // Row 0, Gender, takes one choice, and item 1 is Male. Row 1, Interests, takes several:
        // items 0 and 1 give Fruit and Tea, which are confirmed and shown joined as Fruit,Tea.
        r.customAttrContainer.getChildAt(0).performClick();
        shadowOf(dialog().getListView()).performItemClick(1);
        r.customAttrContainer.getChildAt(1).performClick();
        AlertDialog likes = dialog();
        shadowOf(likes.getListView()).performItemClick(0);
        shadowOf(likes.getListView()).performItemClick(1);
        likes.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's choice be drawn before the row texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Gender", "Male", "Interests", "Fruit,Tea", "Company", "Enter Company", "Photo"), texts(r.customAttrContainer));
        r.findViewById(R.id.require_info_to_next).performClick();
        // The attribute result goes back to the register screen, whose later request carries the
        // chosen values.
        shadowOf(a).receiveResult(ask, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());

        // The agreement link is clicked only after pendingText is set, and the intent it starts
        // must carry the registerAgreement text of the first apps record.
        waitFor(() -> a.pendingText != null);
        a.findViewById(R.id.register_agreement).performClick();
        Intent agreement = shadowOf(a).getNextStartedActivity();
        assertEquals(server.store.first("apps", null).get("registerAgreement").getAsString(), agreement.getStringExtra("intent_key_content"));

        String code = requestCode(a, "13800000077");
        fill(a, "13800000077", "abc123", code);
        // Success finishes the screen with RESULT_OK, and the new member becomes the signed-in
        // account.
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        JsonObject m = server.store.first("members", Store.obj("phone", "13800000077"));
        assertEquals(m.get("id").getAsString(), AccountManager.getInstance().getAccountId(app));
        // The stored password must equal this fixed value, not the typed abc123.
        assertEquals("e9a5b934db6905019371cfe0d9a9ede8", m.get("password").getAsString());
        // Only the chosen attributes are stored; Company and Photo were left empty and do not
        // appear.
        assertEquals("{\"gender\":[\"Male\"],\"likes\":[\"Fruit\",\"Tea\"]}", m.get("customAttr").toString());
        // When the result reaches the login screen, it shows the new phone in its fragment
        // container.
        shadowOf(login).receiveResult(register, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertTrue(texts(login.findViewById(R.id.fragment_container)).contains("13800000077"));
    }

    @Test
    public void aPhotoAttributeIsPickedCroppedAndUploaded() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Environment.getExternalStorageDirectory().mkdirs();
        // A standalone attribute screen is built, and child 3 is the Photo row.
        RequireInfoActivity r = Robolectric.buildActivity(RequireInfoActivity.class).setup().get();
        r.customAttrContainer.getChildAt(3).performClick();
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.dialog_pick_pic).performClick();
        Intent pick = shadowOf(r).getNextStartedActivity();
        Uri picked = Uri.parse("content://media/external/images/media/8");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(r.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // A 40 by 30 PNG behind a media URI is the picked image, and the same bytes are written to
        // the crop output before the crop result is reported.
        shadowOf(r).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        Intent crop = shadowOf(r).getNextStartedActivity();
        try (FileOutputStream f = new FileOutputStream(((Uri) crop.getParcelableExtra("output")).getPath())) {
            f.write(png.toByteArray());
        }
        shadowOf(r).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // customAttrValues holds one list per row. The photo row ends with exactly one entry, a
        // URL whose part after the last slash must name a stored file.
        waitFor(() -> r.customAttrValues.get(3).size() == 1);
        String url = r.customAttrValues.get(3).get(0);
        assertNotNull(server.store.file(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void aRequiredAttributeMustBeChosenAndBackingOutEndsRegistration() {
        RegisterActivity a = open();
        Intent ask = shadowOf(a).getNextStartedActivity();
        RequireInfoActivity r = Robolectric.buildActivity(RequireInfoActivity.class, ask).setup().get();
        r.findViewById(R.id.require_info_to_next).performClick();
        assertEquals("Gender is required", ShadowToast.getTextOfLatestToast());
        assertFalse(r.isFinishing());
        r.findViewById(R.id.require_info_to_login).performClick();
        shadowOf(a).receiveResult(ask, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aWrongCodeOrATakenPhoneMarksItsField() throws Exception {
        RegisterActivity a = open();
        String code = requestCode(a, "13800000078");
        // The code sent is 111111 if the real one is 000000 and 000000 otherwise, so it can never
        // match by chance.
        fill(a, "13800000078", "abc123", code.equals("000000") ? "111111" : "000000");
        waitFor(() -> a.verifyCodeInput.getError() != null);
        assertEquals(a.getString(R.string.fragment_login_verify_wrong), a.verifyCodeInput.getError().toString());

        // A real code is requested for a phone already in use, so only the phone field is rejected
        // and no account is signed in.
        code = requestCode(a, "13800000001");
        fill(a, "13800000001", "abc123", code);
        waitFor(() -> a.telInput.getError() != null);
        assertEquals(a.getString(R.string.fragment_login_user_exist), a.telInput.getError().toString());
        assertNull(AccountManager.getInstance().getAccountId(app));
    }

    @Test
    public void theFormIsCheckedBeforeAnyRequest() {
        // Each check makes one field invalid: an empty phone, an empty password, ab1 (invalid
        // error), abcdef (safe error), and an empty code. The absent member record shows that none
        // of them reached the server.
        RegisterActivity a = open();
        check(a, "", "abc123", "1", a.telInput, R.string.fragment_login_tel_empty_error);
        check(a, "13800000079", "", "1", a.passwordInput, R.string.fragment_login_password_empty_error);
        check(a, "13800000079", "ab1", "1", a.passwordInput, R.string.fragment_login_password_invalid_error);
        check(a, "13800000079", "abcdef", "1", a.passwordInput, R.string.fragment_login_password_safe_error);
        check(a, "13800000079", "abc123", "", a.verifyCodeInput, R.string.fragment_login_password_code_empty_error);
        assertNull(server.store.first("members", Store.obj("phone", "13800000079")));
    }

    /**
     * String.valueOf turns a missing error into the text null, so the assertion fails rather than
     * throwing. Clearing the error afterwards keeps the next check from seeing an old one.
     */
    private void check(RegisterActivity a, String tel, String password, String code, TextInputLayout field, int error) {
        fill(a, tel, password, code);
        assertEquals(a.getString(error), String.valueOf(field.getError()));
        field.setError(null);
    }

    @Test
    public void withReviewedRegistrationTheFormIsSentAsAnApplicationOnce() throws Exception {
        RegisterActivity a = open();
        // The field is set directly so that the submitted form goes down the application path.
        a.auditRequired = true;
        String code = requestCode(a, "13800000080");
        fill(a, "13800000080", "abc123", code);
        // A dialog appears once the application is sent; the phone then has an audits record and
        // no member.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNotNull(server.store.first("audits", Store.obj("phone", "13800000080")));
        assertNull(server.store.first("members", Store.obj("phone", "13800000080")));

        // Sending the same form again is refused on the phone field, because the phone has already
        // applied.
        fill(a, "13800000080", "abc123", code);
        waitFor(() -> a.telInput.getError() != null);
        assertEquals(a.getString(R.string.fragment_login_user_already_apply), a.telInput.getError().toString());
    }
}
