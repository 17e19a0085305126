/*
 * Walks the three-screen phone change for member 2001. It checks that the server record and the
 * locally stored account both end up with the new phone. codeScreen opens a code screen, waits for
 * the server to hold an SMS code for the phone, and submits a code. next waits for the screen that
 * a step leads to.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.AccountTestBase;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.common.util.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Changing the bound phone: the current phone's SMS code, a free new phone, then the new
 * phone's SMS code.
 */
public class ChangePhoneTest extends AccountTestBase {

    /**
     * Polls because each step starts the next screen only after a server reply; the array lets the
     * lambda keep the intent.
     */
    private Intent next(Activity a) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    private ChangePhoneCodeReceiveActivity codeScreen(Intent intent, String phone, String code) throws Exception {
        ChangePhoneCodeReceiveActivity c = Robolectric.buildActivity(ChangePhoneCodeReceiveActivity.class, intent).setup().get();
        shadowOf(c).setCurrentFocus(c.codeInputLayout.getEditText());
        // Opening the screen makes the server store a code for the phone, and waiting for it
        // avoids reading smsCodes too early.
        waitFor(() -> server.store.first("smsCodes", stubserver.Store.obj("phone", phone)) != null);
        // A null code submits the server's latest code for the phone; any other value is typed as
        // given.
        c.codeInputLayout.getEditText().setText(code == null ? smsCode(phone) : code);
        c.findViewById(R.id.next_step).performClick();
        return c;
    }

    @Test
    public void theBoundPhoneMovesAfterBothPhonesProveThemselves() throws Exception {
        signIn("2001");
        ChangePhoneActivity start = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        // The bound phone is shown masked.
        assertEquals("138*****001", ((TextView) start.findViewById(R.id.phone_num)).getText().toString());
        start.findViewById(R.id.change_phone_btn).performClick();

        ChangePhoneCodeReceiveActivity old = codeScreen(next(start), "13800000001", null);
        Intent toNew = next(old);
        NewPhoneActivity n = Robolectric.buildActivity(NewPhoneActivity.class, toNew).setup().get();
        shadowOf(n).setCurrentFocus(n.phoneInput.getEditText());
        n.phoneInput.getEditText().setText("13800000002");
        n.findViewById(R.id.next_step).performClick();
        waitFor(() -> n.phoneInput.getError() != null);
        // 13800000002 already belongs to an account, so the new-phone step refuses it.
        assertEquals(n.getString(R.string.fragment_login_user_exist), n.phoneInput.getError().toString());

        n.phoneInput.getEditText().setText("13800000066");
        n.findViewById(R.id.next_step).performClick();
        ChangePhoneCodeReceiveActivity fresh = codeScreen(next(n), "13800000066", "000000");
        waitFor(() -> fresh.codeInputLayout.getError() != null);
        // A wrong code for the new phone keeps that screen open with an error.
        assertEquals(fresh.getString(R.string.fragment_login_verify_wrong), fresh.codeInputLayout.getError().toString());

        fresh.codeInputLayout.getEditText().setText(smsCode("13800000066"));
        fresh.findViewById(R.id.next_step).performClick();
        waitFor(fresh::isFinishing);
        // Both the server record and the local account must carry the new phone.
        assertEquals("13800000066", server.store.get("members", "2001").get("phone").getAsString());
        assertEquals("13800000066", AccountManager.getInstance().getAccountRaw(app, "phone"));
    }

    @Test
    public void aWrongCodeForTheCurrentPhoneStopsAtTheFirstStep() throws Exception {
        signIn("2001");
        // With an empty intent the code still goes to 13800000001, the phone of the signed-in
        // member 2001.
        ChangePhoneCodeReceiveActivity c = codeScreen(new Intent(), "13800000001", "999999x");
        waitFor(() -> c.codeInputLayout.getError() != null);
        assertEquals(c.getString(R.string.fragment_login_verify_wrong), c.codeInputLayout.getError().toString());
    }
}
