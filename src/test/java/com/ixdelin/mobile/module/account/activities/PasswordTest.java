/*
 * Covers both password paths against the seeded server. The reset path runs signed out.
 * ForgetPasswordActivity checks that the phone is registered, asks for an SMS code and passes the
 * phone on to ResetPasswordActivity, which needs that code. The change path runs as member 2001
 * and needs the current password, 123456. Both successes store the same value for the new password
 * abc456.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.content.Intent;

import com.ixdelin.mobile.module.account.AccountTestBase;
import com.ixdelin.mobile.module.account.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A forgotten password set anew after an SMS check, and a password changed with the
 * current one.
 */
public class PasswordTest extends AccountTestBase {

    /**
     * Reads the password field as the server stored it.
     */
    private String password(String memberId) {
        return server.store.get("members", memberId).get("password").getAsString();
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        ForgetPasswordActivity f = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        shadowOf(f).setCurrentFocus(f.telInput.getEditText());
        f.telInput.getEditText().setText("13800000001");
        f.confirmButton.performClick();
        Intent[] next = new Intent[1];
        // The reset screen starts only after the server answers, so the intent is polled.
        waitFor(() -> (next[0] = shadowOf(f).getNextStartedActivity()) != null);
        assertEquals("13800000001", next[0].getStringExtra("INTENT_KEY_RESET_PHONE"));

        ResetPasswordActivity r = Robolectric.buildActivity(ResetPasswordActivity.class, next[0]).setup().get();
        shadowOf(r).setCurrentFocus(r.codeInput.getEditText());
        // Appending a digit makes the code wrong.
        r.codeInput.getEditText().setText(smsCode("13800000001") + "9");
        r.passwordInput.getEditText().setText("abc456");
        r.repeatPasswordInput.getEditText().setText("abc456");
        r.findViewById(R.id.reset_password_confirm).performClick();
        waitFor(() -> r.codeInput.getError() != null);
        assertEquals(r.getString(R.string.fragment_login_verify_wrong), r.codeInput.getError().toString());

        r.codeInput.getEditText().setText(smsCode("13800000001"));
        r.findViewById(R.id.reset_password_confirm).performClick();
        waitFor(r::isFinishing);
        // The reset screen returns RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
        // This is the same stored value as in the change test, since both tests set abc456.
        assertEquals("f51e5044f49621babc8a037c775baf7b", password("2001"));
    }

    @Test
    public void anUnknownPhoneGetsNoCode() throws Exception {
        ForgetPasswordActivity f = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        shadowOf(f).setCurrentFocus(f.telInput.getEditText());
        f.telInput.getEditText().setText("13899999999");
        f.confirmButton.performClick();
        waitFor(() -> f.telInput.getError() != null);
        // A phone with no account is refused on the phone field.
        assertEquals(f.getString(R.string.fragment_login_user_unexist), f.telInput.getError().toString());
    }

    @Test
    public void thePasswordIsChangedOnlyWithTheCurrentOne() throws Exception {
        signIn("2001");
        ChangePwdActivity c = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        shadowOf(c).setCurrentFocus(c.currPwdLayout.getEditText());
        c.currPwdLayout.getEditText().setText("000000");
        c.newPwdLayout.getEditText().setText("abc456");
        c.repeatPwdLayout.getEditText().setText("abc456");
        c.findViewById(R.id.submit).performClick();
        waitFor(() -> c.currPwdLayout.getError() != null);
        // A wrong current password is reported on its own field.
        assertEquals(c.getString(R.string.fragment_login_password_mismatch), c.currPwdLayout.getError().toString());

        // 123456 is the current password for 2001; the new-password fields still hold abc456.
        c.currPwdLayout.getEditText().setText("123456");
        c.findViewById(R.id.submit).performClick();
        waitFor(c::isFinishing);
        assertEquals("f51e5044f49621babc8a037c775baf7b", password("2001"));
    }
}
