/*
 * Walks the rows of the settings screen with member 2001 signed in. Each row starts a screen,
 * which the test builds from the started intent, shows a toast, or acts in place. The about texts
 * and service link come from the server, log out finishes the screen and clears the account, and
 * the version row asks the server about updates. The update test binds an AppUpdateServices
 * instance so the confirm button can hand the download to DownloadManager, whose request is then
 * read back.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.AccountTestBase;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.common.activities.WebViewActivity;
import com.ixdelin.mobile.module.common.services.AppUpdateServices;
import com.ixdelin.mobile.module.common.util.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings (account security, about, log out, rating, support, update check) and
 * the about screen's texts and links from the backend.
 */
public class SettingsTest extends AccountTestBase {

    @Test
    public void aboutShowsTheAppTextsAndLogOutForgetsTheAccount() throws Exception {
        signIn("2001");
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        s.findViewById(R.id.setting_secure).performClick();
        Intent secure = shadowOf(s).getNextStartedActivity();
        AccountSecureActivity sec = Robolectric.buildActivity(AccountSecureActivity.class, secure).setup().get();
        // The phone is masked: of 11 digits, the first three and the last three show and five
        // stars replace the rest.
        assertTrue(texts(sec.findViewById(R.id.change_phone_layout)).contains("138*****001"));

        s.findViewById(R.id.setting_about).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        // Waiting for serviceUrl shows that the about data from the server has arrived before the
        // texts are read.
        waitFor(() -> about.serviceUrl != null);
        assertEquals("Fresh goods, delivered.", ((TextView) about.findViewById(R.id.about_app_slogan)).getText().toString());
        assertEquals("Copyright YXG", ((TextView) about.findViewById(R.id.about_app_company)).getText().toString());
        about.findViewById(R.id.about_app_service).performClick();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        // The web screen must load exactly the URL that the about screen got.
        assertEquals(about.serviceUrl, shadowOf((WebView) page.findViewById(R.id.common_webview)).getLastLoadedUrl());

        s.findViewById(R.id.setting_logout).performClick();
        // Log out finishes the settings screen and leaves no account id stored.
        assertTrue(s.isFinishing());
        assertNull(AccountManager.getInstance().getAccountId(app));
    }

    @Test
    public void rateSupportAndANewerVersionLeadOnward() throws Exception {
        signIn("2001");
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppUpdateServices service = Robolectric.buildService(AppUpdateServices.class).create().get();
        // Registers this instance's binder so that binding to AppUpdateServices from the screen is
        // answered with it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppUpdateServices.class), service.onBind(null));
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        s.findViewById(R.id.setting_comment).performClick();
        // Rating only shows the market toast, and support starts an intent that must resolve to
        // the support module's activity.
        assertEquals(s.getString(R.string.activity_setting_market), ShadowToast.getTextOfLatestToast());
        s.findViewById(R.id.setting_support).performClick();
        Intent support = shadowOf(s).getNextStartedActivity();
        assertTrue(app.getPackageManager().resolveActivity(support, 0).activityInfo.name.endsWith("support.activities.SupportActivity"));

        s.findViewById(R.id.setting_version_area).performClick();
        // The check is asynchronous, so the dialog is awaited; its message names version 1.1 from
        // the server.
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        AlertDialog update = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("New version 1.1, update now?", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the service start run; the download request must point at app-2.apk under
        // the server's files path.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppUpdateServices.class.getName(), shadowOf(s).getNextStartedService().getComponent().getClassName());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(server.url() + "/files/app-2.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void anUpdateReplyThatCannotBeReadIsReportedAndTheRowWorksAgain() throws Exception {
        // Replacing the downloads field of version record 92 makes the update reply unreadable.
        // The row being enabled again marks the end of the check, which ends with the failure
        // toast.
        server.store.update("appVersions", "92", stubserver.Store.obj("downloads", "broken"));
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        s.findViewById(R.id.setting_version_area).performClick();
        waitFor(() -> s.versionArea.isEnabled());
        assertEquals(s.getString(R.string.activity_app_version_check_fail), ShadowToast.getTextOfLatestToast());
    }
}
