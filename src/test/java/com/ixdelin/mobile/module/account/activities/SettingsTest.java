package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.AccountTestBase;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.common.util.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 25 and 26: the settings (account security, about, log out) and the about screen's texts and
 * links from the backend.
 */
public class SettingsTest extends AccountTestBase {

    @Test
    public void aboutShowsTheAppTextsAndLogOutForgetsTheAccount() throws Exception {
        signIn("2001");
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        s.findViewById(R.id.setting_secure).performClick();
        Intent secure = shadowOf(s).getNextStartedActivity();
        AccountSecureActivity sec = Robolectric.buildActivity(AccountSecureActivity.class, secure).setup().get();
        assertTrue(texts(sec.findViewById(R.id.change_phone_layout)).contains("138*****001"));

        s.findViewById(R.id.setting_about).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        waitFor(() -> about.serviceUrl != null);
        assertEquals("Fresh goods, delivered.", ((TextView) about.findViewById(R.id.about_app_slogan)).getText().toString());
        assertEquals("Copyright YXG", ((TextView) about.findViewById(R.id.about_app_company)).getText().toString());
        about.findViewById(R.id.about_app_service).performClick();
        assertEquals(about.serviceUrl, shadowOf(about).getNextStartedActivity().getStringExtra("intent_key_content"));

        s.findViewById(R.id.setting_logout).performClick();
        assertTrue(s.isFinishing());
        assertNull(AccountManager.getInstance().getAccountId(app));
    }
}
