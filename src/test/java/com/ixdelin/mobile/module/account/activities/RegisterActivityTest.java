package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;

import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.account.AccountTestBase;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.common.util.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 19: registering with phone and SMS code (the agreement behind its link), or applying for an
 * account when applications are reviewed.
 */
public class RegisterActivityTest extends AccountTestBase {

    private RegisterActivity open() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        shadowOf(a).setCurrentFocus(a.telInput.getEditText());
        return a;
    }

    private void fill(RegisterActivity a, String tel, String password, String code) {
        a.telInput.getEditText().setText(tel);
        a.passwordInput.getEditText().setText(password);
        a.verifyCodeInput.getEditText().setText(code);
        a.findViewById(R.id.register_confirm).performClick();
    }

    private String requestCode(RegisterActivity a, String tel) throws Exception {
        a.telInput.getEditText().setText(tel);
        assertTrue(a.verifyCodeButton.isEnabled());
        a.verifyCodeButton.performClick();
        waitFor(() -> server.store.first("smsCodes", Store.obj("phone", tel)) != null);
        return smsCode(tel);
    }

    @Test
    public void aPhoneWithItsSmsCodeRegistersAndSignsIn() throws Exception {
        RegisterActivity a = open();
        waitFor(() -> a.pendingText != null);
        a.findViewById(R.id.register_agreement).performClick();
        Intent agreement = shadowOf(a).getNextStartedActivity();
        assertEquals(server.store.first("apps", null).get("registerAgreement").getAsString(), agreement.getStringExtra("intent_key_content"));

        String code = requestCode(a, "13800000077");
        fill(a, "13800000077", "abc123", code);
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        JsonObject m = server.store.first("members", Store.obj("phone", "13800000077"));
        assertEquals(m.get("id").getAsString(), AccountManager.getInstance().getAccountId(app));
        assertEquals("e99a18c428cb38d5f260853678922e03", m.get("password").getAsString());
    }

    @Test
    public void aWrongCodeOrATakenPhoneMarksItsField() throws Exception {
        RegisterActivity a = open();
        String code = requestCode(a, "13800000078");
        fill(a, "13800000078", "abc123", code.equals("000000") ? "111111" : "000000");
        waitFor(() -> a.verifyCodeInput.getError() != null);
        assertEquals(a.getString(R.string.fragment_login_verify_wrong), a.verifyCodeInput.getError().toString());

        code = requestCode(a, "13800000001");
        fill(a, "13800000001", "abc123", code);
        waitFor(() -> a.telInput.getError() != null);
        assertEquals(a.getString(R.string.fragment_login_user_exist), a.telInput.getError().toString());
        assertNull(AccountManager.getInstance().getAccountId(app));
    }

    @Test
    public void theFormIsCheckedBeforeAnyRequest() {
        RegisterActivity a = open();
        check(a, "", "abc123", "1", a.telInput, R.string.fragment_login_tel_empty_error);
        check(a, "13800000079", "", "1", a.passwordInput, R.string.fragment_login_password_empty_error);
        check(a, "13800000079", "ab1", "1", a.passwordInput, R.string.fragment_login_password_invalid_error);
        check(a, "13800000079", "abcdef", "1", a.passwordInput, R.string.fragment_login_password_safe_error);
        check(a, "13800000079", "abc123", "", a.verifyCodeInput, R.string.fragment_login_password_code_empty_error);
        assertNull(server.store.first("members", Store.obj("phone", "13800000079")));
    }

    private void check(RegisterActivity a, String tel, String password, String code, TextInputLayout field, int error) {
        fill(a, tel, password, code);
        assertEquals(a.getString(error), String.valueOf(field.getError()));
        field.setError(null);
    }

    @Test
    public void withReviewedRegistrationTheFormIsSentAsAnApplicationOnce() throws Exception {
        RegisterActivity a = open();
        a.auditRequired = true;
        String code = requestCode(a, "13800000080");
        fill(a, "13800000080", "abc123", code);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNotNull(server.store.first("audits", Store.obj("phone", "13800000080")));
        assertNull(server.store.first("members", Store.obj("phone", "13800000080")));

        fill(a, "13800000080", "abc123", code);
        waitFor(() -> a.telInput.getError() != null);
        assertEquals(a.getString(R.string.fragment_login_user_already_apply), a.telInput.getError().toString());
    }
}
