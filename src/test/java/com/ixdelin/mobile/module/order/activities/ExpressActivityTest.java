/*
 * Opens the shipment screens with a carrier code and a tracking number. ExpressActivity fetches
 * the tracking data from the test server and fills its status header and step list.
 * ExpressWebActivity loads the carrier tracking page from the same server. An unknown number
 * yields the server-error toast and no list.
 */
package com.ixdelin.mobile.module.order.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixdelin.mobile.module.order.OrderTestBase;
import com.ixdelin.mobile.module.order.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A shipment's state and steps from the tracking service, in the app and on the tracking page.
 */
public class ExpressActivityTest extends OrderTestBase {

    /**
     * type carries the carrier code and id carries the tracking number, the two extras both
     * activities read.
     */
    private static Intent shipment(String number) {
        return new Intent().putExtra("type", "shunfeng").putExtra("id", number);
    }

    @Test
    public void aShipmentShowsItsStateAndItsStepsNewestFirst() throws Exception {
        ExpressActivity a = Robolectric.buildActivity(ExpressActivity.class, shipment("SF1000000401")).setup().get();
        RecyclerView steps = (RecyclerView) a.findViewById(R.id.express_recyclerview);
        // The adapter is attached only once the response arrives, so it doubles as the load
        // signal.
        waitFor(() -> steps.getAdapter() != null);
        // Lays the screen out, so the RecyclerView binds rows that getChildAt can return.
        layout(a);
        assertEquals(a.getString(R.string.activity_express_state_prcess), ((TextView) a.findViewById(R.id.express_status_info)).getText().toString());
        assertEquals("Tracking no.: SF1000000401", ((TextView) a.findViewById(R.id.express_no)).getText().toString());
        // Row 0 holds the later of the two steps.
        assertEquals(2, steps.getAdapter().getItemCount());
        assertEquals("Arrived at the Beijing sorting centre",
                ((TextView) steps.getChildAt(0).findViewById(R.id.express_status)).getText().toString());
    }

    @Test
    public void anUnknownShipmentTellsOfAServerError() throws Exception {
        // "SF0" has no shipment on the server.
        ExpressActivity a = Robolectric.buildActivity(ExpressActivity.class, shipment("SF0")).setup().get();
        waitFor(() -> a.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ((RecyclerView) a.findViewById(R.id.express_recyclerview)).getAdapter());
    }

    @Test
    public void theTrackingPageOfTheShipmentIsLoaded() throws Exception {
        ExpressWebActivity a = Robolectric.buildActivity(ExpressWebActivity.class, shipment("SF1000000401")).setup().get();
        String url = shadowOf((android.webkit.WebView) a.findViewById(R.id.express_webview)).getLastLoadedUrl();
        // The page address is built from the server base, with the carrier as type and the
        // tracking number as postid.
        assertEquals(server.url() + "/kuaidi100/index_all.html?type=shunfeng&postid=SF1000000401", url);
        // The "\A" delimiter makes Scanner return the whole stream as one token, which is the full
        // page.
        String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        // Passing the page as the message prints it when the check fails.
        assertTrue(page, page.contains("Picked up by the courier in Shanghai"));
    }
}
