/*
 * Opens the membership card with the signed-in member as the intent_user_key extra and checks that
 * both code images are drawn from a link ending in the member's uid. The code is built again after
 * a minute of main-looper time, and share sends the link as text. A domain reply that cannot be
 * read still yields a link.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.ixdelin.mobile.module.account.AccountTestBase;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.models.User;
import com.ixdelin.mobile.module.common.util.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The membership card: QR code and barcode of the member's link, refreshed every minute,
 * and shared.
 */
public class VipActivityTest extends AccountTestBase {

    @Test
    public void theCardShowsBothCodesRefreshesThemAndSharesTheLink() throws Exception {
        signIn("2001");
        // The user is rebuilt from the account JSON saved at sign-in, so the card gets that same
        // record.
        User user = User.jsonToUser(AccountManager.getInstance().loadAccountJson(app));
        VipActivity a = Robolectric.buildActivity(VipActivity.class, new Intent().putExtra("intent_user_key", user)).setup().get();
        waitFor(() -> a.qrCodeView.getDrawable() != null && a.lineCodeView.getDrawable() != null);
        assertTrue(a.code, a.code.endsWith("shop.yxg.example/index?uid=2001"));
        // The QR bitmap is 1000 pixels wide, and the spinner is hidden once both images are set.
        assertEquals(1000, ((BitmapDrawable) a.qrCodeView.getDrawable()).getBitmap().getWidth());
        assertEquals(android.view.View.GONE, a.progressBar.getVisibility());

        // Clearing code and moving the main looper on 61 seconds, just past one minute, runs the
        // scheduled refresh, which must set code again.
        a.code = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor(() -> a.code != null);

        a.findViewById(R.id.share).performClick();
        // The one-element array lets the lambda keep the started intent, because a lambda can only
        // capture effectively final locals.
        Intent[] share = new Intent[1];
        waitFor(() -> (share[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND, share[0].getAction());
        assertTrue(share[0].getStringExtra(Intent.EXTRA_TEXT).endsWith("shop.yxg.example/index?uid=2001"));
    }

    @Test
    public void aDomainReplyThatCannotBeReadStillGivesTheCodes() throws Exception {
        // cName is replaced by an object holding a host, which the screen cannot read as a domain;
        // the code must still end in /index?uid=2001.
        server.store.update("apps", "1", stubserver.Store.obj("cName", stubserver.Store.obj("host", "shop.example")));
        signIn("2001");
        User user = User.jsonToUser(AccountManager.getInstance().loadAccountJson(app));
        VipActivity a = Robolectric.buildActivity(VipActivity.class, new Intent().putExtra("intent_user_key", user)).setup().get();
        waitFor(() -> a.qrCodeView.getDrawable() != null);
        assertTrue(a.code, a.code.endsWith("/index?uid=2001"));
    }
}
