package com.ixdelin.mobile.module.common.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.ixdelin.mobile.module.common.activities.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing to the circle and opening what was shared (an article, a link; a shared
 * product is opened in CircleAdapterTest), and
 * sharing text to other apps with the shop's share domain from the stand-in.
 */
public class ShareNavigatorTest extends StandInTest {

    /** The last activity started (and forgets it). */
    private Intent next() {
        // Returns null once no started intent is left.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void sharesToTheCircleAndOpensWhatWasShared() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        signIn("2001");
        // The share JSON is passed unchanged in the intent_key_send_share_date extra.
        ShareNavigator.openCircleShare(screen, "{\"id\":\"101\"}");
        Intent send = next();
        assertEquals("ixdelin.action.goto", send.getAction());
        assertEquals("yxgapp0001://module.circle.send", send.getDataString());
        assertEquals("{\"id\":\"101\"}", send.getStringExtra("intent_key_send_share_date"));

        ShareNavigator.openCmsDetail(screen, "9", "News");
        assertEquals("yxgapp0001://module.cms.detail", next().getDataString());
        ShareNavigator.openUrl(screen, "http://shop.yxg.example/p/101");
        Intent link = next();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://shop.yxg.example/p/101", link.getDataString());

        // an anonymous member is asked to sign in: the send screen opens, then the login over it
        signIn("2002", "type", 4);
        ShareNavigator.openCircleShare(screen, "{\"id\":\"102\"}");
        // A member of type 4 starts nothing at first; a dialog asks them to sign in.
        assertNull(next());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Intents started after the button click only appear once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // next() returns the most recently started intent first, so the login comes out before the
        // send screen started just before it.
        assertEquals("yxgapp0001://module.account.login", next().getDataString());
        assertEquals("yxgapp0001://module.circle.send", next().getDataString());
    }

    @Test
    public void sharesTextWithTheShopsShareDomain() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String link = ServerConfig.h5BaseUrl + "yxgapp0001/product/101";
        ShareUrlHelper.requestAndShare(screen, "Red apples", "Try this: " + link);
        final Intent[] sent = new Intent[1];
        waitFor(() -> (sent[0] = next()) != null);
        assertEquals(Intent.ACTION_SEND, sent[0].getAction());
        assertEquals("text/plain", sent[0].getType());
        // The title and text are joined by a newline, and the part of the link up to the app id is
        // replaced by the share domain, leaving product/101 after it.
        assertEquals("Red apples\nTry this: https://shop.yxg.example/product/101", sent[0].getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://shop.yxg.example", ShareUrlHelper.getShareUrl(screen));

        // without a domain the link keeps the default address
        String appId = server.store.first("apps", null).get("id").getAsString();
        // Clearing cName leaves the app record with no share domain.
        server.store.update("apps", appId, Store.obj("cName", null));
        // With an empty title, the text is only the link, with no newline before it.
        ShareUrlHelper.requestAndShare(screen, "", link);
        waitFor(() -> (sent[0] = next()) != null);
        assertEquals(link, sent[0].getStringExtra(Intent.EXTRA_TEXT));
        // Without a domain, getShareUrl falls back to an address ending in the app's path.
        assertTrue(ShareUrlHelper.getShareUrl(screen).endsWith("/apps/yxgapp0001"));
    }
}
