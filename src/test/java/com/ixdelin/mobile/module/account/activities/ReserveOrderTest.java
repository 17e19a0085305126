/*
 * Checks member 2001's reservation list and its detail screens. A row click starts
 * ReserveOrderDetailActivity, which the test builds from that intent. A paid order hides the pay
 * area, while an unpaid one starts payment with its id and price, and a cancelled payment leaves
 * its state unchanged.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.AccountTestBase;
import com.ixdelin.mobile.module.account.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My reservations, their detail, and paying an unpaid one (the pay channel's stand-in leaves
 * it unpaid).
 */
public class ReserveOrderTest extends AccountTestBase {

    /**
     * Clicks the given row and builds the detail screen from the intent it started, so the detail
     * gets that row's extras.
     */
    private ReserveOrderDetailActivity detail(ReserveOrderActivity list, int row) {
        shadowOf((ListView) list.findViewById(R.id.reserve_list_view)).performItemClick(row);
        return Robolectric.buildActivity(ReserveOrderDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void onlyAnUnpaidReservationIsOfferedForPayment() throws Exception {
        signIn("2001");
        ReserveOrderActivity list = Robolectric.buildActivity(ReserveOrderActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.reserve_list_view);
        // The adapter may still be null while loading, so the wait checks it for null before
        // counting three rows.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        assertTrue(texts(rows).containsAll(java.util.Arrays.asList("Tea tasting", "To pay", "Bike repair", "Reserved")));

        ReserveOrderDetailActivity paid = detail(list, 1);
        assertEquals(View.GONE, paid.findViewById(R.id.reserve_order_pay_area).getVisibility());

        ReserveOrderDetailActivity unpaid = detail(list, 0);
        TextView state = (TextView) unpaid.findViewById(R.id.reserve_order_contact_restate);
        assertEquals("State: Waiting for payment", state.getText().toString());
        unpaid.findViewById(R.id.reserve_order_pay).performClick();
        Intent pay = shadowOf(unpaid).getNextStartedActivity();
        assertEquals("R1700000000541", pay.getStringExtra("order_id"));
        // The price is read as a long extra; a missing extra would give the default 0 and fail.
        assertEquals(5000L, pay.getLongExtra("order_price", 0));
        // A cancelled payment result must leave the state text as it was.
        shadowOf(unpaid).receiveResult(pay, Activity.RESULT_CANCELED, null);
        assertEquals("State: Waiting for payment", state.getText().toString());
    }
}
