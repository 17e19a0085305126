/*
 * Loads an order's detail by id from the test server and checks the two action buttons that follow
 * its status, then acts on them. Confirming receipt of the seeded shipped order turns its buttons
 * into review and buy again. Paying an unpaid order replaces its pay button with buy again. On
 * finish, the activity returns the order's new state to the list that opened it.
 */
package com.ixdelin.mobile.module.order.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.ixdelin.mobile.module.order.OrderTestBase;
import com.ixdelin.mobile.module.order.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * An order's detail, acting on it by its status, and tracking its shipment.
 */
public class OrderDetailActivityTest extends OrderTestBase {

    private static String text(OrderDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aShippedOrderIsReceivedThenOffersReviewAndItsShipmentIsTracked() throws Exception {
        // Order 401 is seeded as shipped, with a tracked shipment.
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("intent_order_id_key", "401")).setup().get();
        // order is set once the detail has loaded, and nothing can be read before that.
        waitFor(() -> a.order != null);
        layout(a);
        assertEquals("Order no.: B1700000000401", text(a, R.id.order_detail_no));
        assertEquals("Shipped", text(a, R.id.order_detail_state));
        assertEquals(a.getString(R.string.morder_delete_order), text(a, R.id.order_detail_btn1));
        assertEquals(a.getString(R.string.morder_received_confirm), text(a, R.id.order_detail_btn2));

        // Confirming receipt moves the order to status 4 on the server and rebuilds the buttons.
        a.findViewById(R.id.order_detail_btn2).performClick();
        waitFor(() -> status("401") == 4 && a.getString(R.string.morder_review_order).equals(text(a, R.id.order_detail_btn1)));
        assertEquals(a.getString(R.string.morder_buy_again), ((Button) a.findViewById(R.id.order_detail_btn2)).getText().toString());

        // The shipment row opens the web tracking page with the carrier code and the tracking
        // number.
        a.findViewById(R.id.order_express_layout).performClick();
        Intent track = shadowOf(a).getNextStartedActivity();
        assertEquals(ExpressWebActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("shunfeng", track.getStringExtra("type"));
        assertEquals("SF1000000401", track.getStringExtra("id"));

        // finish puts the current status in the result, so the caller's row can follow the change.
        a.finish();
        assertEquals(4, shadowOf(a).getResultIntent().getIntExtra("intent_order_state_key", 0));
    }

    @Test
    public void aPaidOrderNoLongerOffersToPay() throws Exception {
        // A new order at status 1, waiting to be paid.
        String unpaid = order(1, 1);
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("intent_order_id_key", unpaid)).setup().get();
        waitFor(() -> a.order != null);
        assertEquals(a.getString(R.string.pay_button_title), text(a, R.id.order_detail_btn2));

        a.findViewById(R.id.order_detail_btn2).performClick();
        // The payment screen is not run; its OK result is handed straight back, and that alone
        // updates the buttons.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals(a.getString(R.string.morder_buy_again), text(a, R.id.order_detail_btn2));
    }
}
