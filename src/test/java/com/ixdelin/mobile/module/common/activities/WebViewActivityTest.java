/*
 * Each case builds a new activity with the title extra added by open and reads what the shadow
 * WebView last loaded, or which of the two views is visible.
 */
package com.ixdelin.mobile.module.common.activities;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ixdelin.mobile.module.common.IdRes;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web page from the stand-in or HTML text, with its title; nothing given shows the
 * empty view.
 */
public class WebViewActivityTest extends StandInTest {

    private WebViewActivity open(Intent intent) {
        // open adds the title extra to every intent, so every case also sets the toolbar title.
        return Robolectric.buildActivity(WebViewActivity.class, intent.putExtra("intent_key_title", "Terms")).setup().get();
    }

    @Test
    public void showsAPageOrHtmlTextOrTheEmptyView() {
        String url = server.url() + "/files/service.html";
        WebViewActivity page = open(new Intent().putExtra("intent_key_url", url));
        // The URL is loaded as given, with nothing added to it.
        assertEquals(url, shadowOf((WebView) page.findViewById(IdRes.common_webview)).getLastLoadedUrl());
        assertEquals("Terms", ((android.support.v7.widget.Toolbar) page.findViewById(IdRes.toolbar)).getTitle());

        // HTML text wins over a URL
        WebViewActivity text = open(new Intent().putExtra("intent_key_content", "<p>Points rules</p>").putExtra("intent_key_url", url));
        WebView web = (WebView) text.findViewById(IdRes.common_webview);
        assertEquals("<p>Points rules</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        // A null last URL shows loadUrl was never called once content was given.
        assertNull(shadowOf(web).getLastLoadedUrl());

        WebViewActivity empty = open(new Intent());
        assertEquals(View.GONE, empty.findViewById(IdRes.common_webview).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(IdRes.common_webview_empty).getVisibility());
    }
}
