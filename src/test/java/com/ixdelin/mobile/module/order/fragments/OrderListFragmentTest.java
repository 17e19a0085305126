/*
 * Drives OrderActivity's pager of order lists against the test server, where each test's new
 * orders sit beside the seeded shipped order 401. Helpers select a tab, find its OrderListFragment
 * by the pager tag, and build row views straight from the adapter, reading hidden views as null.
 * Tests cover paging by ten with a scroll to the end, the statuses each tab shows, and the buttons
 * and actions each status offers. They also cover results returning from the detail screen, a
 * signed-out state and recreation. Lists show the newest orders first, so new orders come before
 * 401.
 */
package com.ixdelin.mobile.module.order.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.activities.PayActivity;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.order.OrderTestBase;
import com.ixdelin.mobile.module.order.R;
import com.ixdelin.mobile.module.order.activities.CommentActivity;
import com.ixdelin.mobile.module.order.activities.ExpressActivity;
import com.ixdelin.mobile.module.order.activities.OrderActivity;
import com.ixdelin.mobile.module.order.activities.OrderDetailActivity;
import com.ixdelin.mobile.module.order.models.Order;
import com.ixdelin.mobile.module.product.cart.CartStorage;
import com.ixdelin.mobile.module.product.models.ProductData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders by status tab, ten at a time with more at the end of the list, and the
 * actions of each row (pay, cancel, confirm receipt, delete, review, buy again); a row opens its detail.
 */
public class OrderListFragmentTest extends OrderTestBase {

    /**
     * Idling the main looper runs the posted fragment work, and the layout pass then gives the
     * lists their size.
     */
    private OrderActivity open() {
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        layout(a);
        return a;
    }

    /**
     * The order lists are children of a host fragment in fragment_container, whose pager is
     * R.id.container.
     */
    private static OrderListFragment tab(OrderActivity a, int i) {
        Fragment host = a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ((ViewPager) host.getView().findViewById(R.id.container)).setCurrentItem(i, false);
        // Switching without animation and then idling lets the pager attach the page's fragment at
        // once.
        shadowOf(Looper.getMainLooper()).idle();
        layout(a);
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", which
        // finds the fragment for tab i.
        return (OrderListFragment) host.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + i);
    }

    private static List<Integer> statuses(OrderListFragment f) {
        List<Integer> out = new ArrayList<>();
        for (Order o : f.orders) out.add(o.getOrderStatus());
        return out;
    }

    /**
     * Builds a fresh row from the adapter, so any position can be checked whether or not the list
     * has laid it out.
     */
    private static View row(OrderListFragment f, int i) {
        return f.adapter.getView(i, null, f.listView);
    }

    /**
     * Returns null for a view that is not VISIBLE, so a hidden button compares as null.
     */
    private static String text(View row, int id) {
        View v = row.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
    }

    @Test
    public void theAllTabLoadsTenOrdersThenTheRestAtTheEndOfTheList() throws Exception {
        // Eleven new orders plus the seeded 401 make twelve.
        for (int i = 0; i < 11; i++) order(1, 1);
        OrderActivity a = open();
        OrderListFragment all = tab(a, 0);
        // The first page holds ten orders.
        waitFor(() -> all.orders.size() == 10);
        assertEquals("Order no.: B" + all.orders.get(0).getId(), text(row(all, 0), R.id.item_order_no));

        // Selects a row near the end, because the scroll listener loads more when the list comes
        // to rest at its end.
        all.listView.setSelection(all.listView.getCount() - 2);
        layout(a);
        // State 0 is SCROLL_STATE_IDLE, the list coming to rest.
        shadowOf(all.listView).getOnScrollListener().onScrollStateChanged(all.listView, 0);
        waitFor(() -> all.orders.size() == 12);
        // The seeded 401 is the oldest order, so it comes last.
        assertEquals("401", all.orders.get(11).getId());

        layout(a);
        // A second rest at the end finds nothing more: a toast appears and the size stays 12.
        shadowOf(all.listView).getOnScrollListener().onScrollStateChanged(all.listView, 0);
        assertEquals(a.getString(R.string.toast_no_more), ShadowToast.getTextOfLatestToast());
        assertEquals(12, all.orders.size());
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatuses() throws Exception {
        // Status 10 stores a hidden order, and 401 adds status 3.
        for (int status : new int[]{1, 2, 4, 5, 6, 10}) order(status, 1);
        OrderActivity a = open();
        // Tab 0 lists every visible order newest first and leaves out the hidden status 10. Tabs 1
        // to 3 hold statuses 1, 2 and 3, and tab 4 holds statuses 5 and 4.
        List<List<Integer>> expected = Arrays.asList(Arrays.asList(6, 5, 4, 2, 1, 3), Arrays.asList(1),
                Arrays.asList(2), Arrays.asList(3), Arrays.asList(5, 4));
        for (int i = 0; i < expected.size(); i++) {
            OrderListFragment f = tab(a, i);
            List<Integer> want = expected.get(i);
            // The per-iteration locals f and want keep the lambda's captures effectively final.
            waitFor(() -> statuses(f).equals(want));
        }
    }

    @Test
    public void eachStatusOffersItsActions() throws Exception {
        // Five new orders plus 401 give six rows, newest first.
        for (int status : new int[]{1, 2, 4, 5, 6}) order(status, 1);
        OrderActivity a = open();
        OrderListFragment all = tab(a, 0);
        waitFor(() -> all.orders.size() == 6);
        String cancel = a.getString(R.string.morder_cancel_order), delete = a.getString(R.string.morder_delete_order),
                again = a.getString(R.string.morder_buy_again);
        // The rows run in status order 6, 5, 4, 2, 1, then 3 for the seeded shipped order.
        String[][] want = {{"Cancelled", delete, again}, {"Reviewed", delete, again},
                {"Received", a.getString(R.string.morder_review_order), again}, {"To ship", cancel, again},
                {"To pay", cancel, a.getString(R.string.pay_button_title)},
                {"Shipped", delete, a.getString(R.string.morder_received_confirm)}};
        for (int i = 0; i < want.length; i++) {
            View row = row(all, i);
            assertArrayEquals(want[i], new String[]{text(row, R.id.item_order_state), text(row, R.id.order_btn_1), text(row, R.id.order_btn_2)});
            // The third button, for tracking, shows only on the shipped row at index 5.
            assertEquals(i == 5, row.findViewById(R.id.order_btn_3).getVisibility() == View.VISIBLE);
        }
    }

    /** The shop with reviews turned off (order_is_comment_available 0 in the test-only mcc999 values). */
    @Test
    @Config(qualifiers = "mcc999")
    public void withReviewsOffAReceivedOrderOffersDeleteInItsRowAndItsDetail() throws Exception {
        // The new received order is the newest, so it is row 0.
        String received = order(4, 1);
        OrderActivity a = open();
        OrderListFragment all = tab(a, 0);
        waitFor(() -> all.orders.size() == 2);
        String delete = a.getString(R.string.morder_delete_order);
        // With reviews off, a received order offers delete where review would be.
        assertEquals(delete, text(row(all, 0), R.id.order_btn_1));

        row(all, 0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(received, open.getStringExtra("intent_order_id_key"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        TextView detailLeft = (TextView) detail.findViewById(R.id.order_detail_btn1);
        // The detail's buttons are filled once it has loaded, so the test waits for text.
        waitFor(() -> detailLeft.getText().length() > 0);
        assertEquals(delete, detailLeft.getText().toString());

        detailLeft.performClick();
        waitFor(detail::isFinishing);
        // The detail's result is passed to the list's activity as if the detail had returned, and
        // the deleted order leaves the list.
        shadowOf(a).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertEquals(1, all.orders.size());
    }

    @Test
    public void aRowPaysCancelsBuysAgainDeletesConfirmsReceiptReviewsAndTracks() throws Exception {
        // Two apples at 1290 each make 2580, the price the pay screen receives.
        String unpaid = order(1, 2);
        OrderActivity a = open();
        OrderListFragment all = tab(a, 0);
        waitFor(() -> all.orders.size() == 2);

        // Row 0 is the new unpaid order, and its second button pays.
        row(all, 0).findViewById(R.id.order_btn_2).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("B" + unpaid, pay.getStringExtra("order_id"));
        assertEquals(2580, pay.getLongExtra("order_price", 0));

        // Cancelling moves the order to status 6 both on the server and in the list.
        row(all, 0).findViewById(R.id.order_btn_1).performClick();
        waitFor(() -> status(unpaid) == 6 && all.orders.get(0).getOrderStatus() == 6);

        CartStorage cart = CartStorage.getInstance(app);
        // Empties the cart, so the check below sees only what buy again adds.
        if (cart.getItems() != null) for (ProductData d : new ArrayList<>(cart.getItems())) cart.removeItem(d);
        // On the cancelled row, buy again adds product 101 with the order's count of 2 and opens
        // the cart by its URI.
        row(all, 0).findViewById(R.id.order_btn_2).performClick();
        assertEquals("101", cart.getItems().get(0).getId());
        assertEquals(2, cart.getItems().get(0).getCount());
        assertEquals("yxgapp0001://module.product.cart", shadowOf(a).getNextStartedActivity().getDataString());

        // Delete on the cancelled row removes the order from the list and the store, leaving 401
        // as row 0.
        row(all, 0).findViewById(R.id.order_btn_1).performClick();
        waitFor(() -> all.orders.size() == 1);
        assertNull(server.store.get("orders", unpaid));

        // 401 is shipped, so its second button confirms receipt, moving it to status 4.
        row(all, 0).findViewById(R.id.order_btn_2).performClick();
        waitFor(() -> status("401") == 4 && all.orders.get(0).getOrderStatus() == 4);
        // On the received row, the first button starts a review with the order's bill number.
        row(all, 0).findViewById(R.id.order_btn_1).performClick();
        Intent review = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("B1700000000401", review.getStringExtra("intent_order_bill_num"));

        // The third button tracks the shipment.
        row(all, 0).findViewById(R.id.order_btn_3).performClick();
        Intent track = shadowOf(a).getNextStartedActivity();
        assertEquals(ExpressActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("SF1000000401", track.getStringExtra("id"));
    }

    @Test
    public void aRowOpensItsDetailWhoseStateComesBackToTheRow() throws Exception {
        // Only the seeded 401 exists.
        OrderActivity a = open();
        OrderListFragment all = tab(a, 0);
        waitFor(() -> all.orders.size() == 1);
        row(all, 0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("401", detail.getStringExtra("intent_order_id_key"));
        // The returned state is applied to the row without reloading from the server.
        shadowOf(a).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("intent_order_state_key", 4));
        assertEquals(4, all.orders.get(0).getOrderStatus());
    }

    @Test
    public void signedOutTheTabAsksToSignInAndLoadsNothing() throws Exception {
        // Clearing the stored account signs the user out before the activity starts.
        AccountManager.getInstance().clearAccount(app);
        OrderActivity a = open();
        OrderListFragment all = tab(a, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The sign-in prompt shows and no orders load.
        assertEquals(View.VISIBLE, all.getView().findViewById(R.id.sign_in_layout).getVisibility());
        assertEquals(0, all.orders.size());
    }

    @Test
    public void theToolbarComesBackAfterRecreation() {
        // recreate rebuilds the activity, so the action bar must be set up again.
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().recreate().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.junit.Assert.assertNotNull(a.getSupportActionBar());
    }
}
