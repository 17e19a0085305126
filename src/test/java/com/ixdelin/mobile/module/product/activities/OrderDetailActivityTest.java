/*
 * Opens the order detail screen for member 2001 and drives its two buttons through an order's life
 * cycle, checking each result on the stub server. The button labels are read back after each step,
 * because they depend on the order's status. Cancelling must hand back the stock, points and
 * balance the order used. If the server refuses a change, the screen returns to its previous
 * state.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.Intent;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.common.activities.PayActivity;
import com.ixdelin.mobile.module.product.ProductTestBase;
import com.ixdelin.mobile.module.product.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An order's detail with its actions, and the order status changes the server allows:
 * receipt of a shipped order (3 to 4), review (to 5), cancel of an unpaid one (1 to 6, giving stock,
 * points and balance back), delete of a finished one, pay and buy again.
 */
public class OrderDetailActivityTest extends ProductTestBase {

    /**
     * Waits for the order to load, because the buttons are set up from it; reading them earlier
     * would give the wrong labels.
     */
    private OrderDetailActivity open(String orderId) throws Exception {
        signIn("2001");
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("intent_order_id_key", orderId)).setup().get();
        waitFor(() -> a.order != null);
        return a;
    }

    /**
     * The left button's label; the label changes with the order's status.
     */
    private static String left(OrderDetailActivity a) {
        return ((Button) a.findViewById(R.id.order_detail_btn1)).getText().toString();
    }

    private static String right(OrderDetailActivity a) {
        return ((Button) a.findViewById(R.id.order_detail_btn2)).getText().toString();
    }

    /**
     * Adds an unpaid order (status 1) for one apple at 1290 that used 100 points and 100 of
     * balance, so it pays 1290 − 100 − 100 = 1090.
     */
    private String unpaidOrder() {
        return server.store.add("orders", Store.obj("memId", "2001", "billNum", "B-UNPAID", "status", 1, "payType", 4,
                "totalPrice", 1290, "payPrice", 1090, "realPrice", 1090, "freightFee", 0, "integral", 100, "integralActualFee", 100,
                "balanceFee", 100, "zoneCode", 0, "items", new Object[]{Store.obj("id", 1, "productId", 101, "count", 1, "price", 1290,
                        "title", "Red apples 1kg", "customAttrKey", "", "customAttrInfo", "")})).get("id").getAsString();
    }

    @Test
    public void aShippedOrderIsReceivedThenReviewedAndBoughtAgain() throws Exception {
        // Order 401 is shipped in the seed, so the left button offers deletion and the right one
        // offers to confirm receipt.
        OrderDetailActivity a = open("401");
        assertEquals(a.getString(R.string.morder_delete_order), left(a));
        assertEquals(a.getString(R.string.morder_received_confirm), right(a));

        // Confirming receipt moves the order to status 4. The screen then offers review on the
        // left and buying again on the right.
        a.findViewById(R.id.order_detail_btn2).performClick();
        waitFor(() -> a.getString(R.string.morder_review_order).equals(left(a)));
        assertEquals(4, server.store.get("orders", "401").get("status").getAsInt());
        assertEquals(a.getString(R.string.morder_buy_again), right(a));

        a.findViewById(R.id.order_detail_btn1).performClick();
        Intent review = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), review.getComponent().getClassName());
        // The review screen receives the order's products as a serialized list, here one line.
        assertEquals(1, ((ArrayList<?>) review.getSerializableExtra("intent_product_data_key")).size());

        a.findViewById(R.id.order_detail_btn2).performClick();
        // Buying again fills the emptied cart with a line of count 2 and then opens the cart
        // through its URI.
        assertEquals(2, cart().get(0).getCount());
        assertEquals("yxgapp0001://module.product.cart", shadowOf(a).getNextStartedActivity().getDataString());

        // the bought-again line (no variants) takes the detail's "Add to cart"
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra("id", "101")).setup().get();
        waitFor(() -> detail.mProduct != null);
        // The product has no variants, so Add to cart raises the existing line from 2 to 3 instead
        // of adding a second line.
        detail.findViewById(R.id.add_to_cart).performClick();
        assertEquals(3, cart().get(0).getCount());
    }

    @Test
    public void anUnpaidOrderIsPaidOrCancelledWithStockPointsAndBalanceGivenBack() throws Exception {
        String id = unpaidOrder();
        OrderDetailActivity a = open(id);
        assertEquals(a.getString(R.string.pay_button_title), right(a));
        a.findViewById(R.id.order_detail_btn2).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("B-UNPAID", pay.getStringExtra("order_id"));
        // The pay screen gets the bill number and the price after points and balance, 1090.
        assertEquals(1090, pay.getLongExtra("order_price", 0));

        a.findViewById(R.id.order_detail_btn1).performClick();
        waitFor(() -> a.getString(R.string.morder_delete_order).equals(left(a)));
        // Cancelling moves the order from 1 to 6 and gives back what it took: stock 50 + 1 = 51,
        // points 120 + 100 = 220, balance 5000 + 100 = 5100. The left button then offers deletion.
        assertEquals(6, server.store.get("orders", id).get("status").getAsInt());
        JsonObject apple = server.store.get("products", "101"), alice = server.store.get("members", "2001");
        assertEquals(51, apple.get("stock").getAsInt());
        assertEquals(220, alice.get("integral").getAsInt());
        assertEquals(5100, alice.get("balance").getAsInt());

        a.findViewById(R.id.order_detail_btn1).performClick();
        waitFor(a::isFinishing);
        // Deleting a cancelled order removes it from the server and closes the screen.
        assertNull(server.store.get("orders", id));
    }

    @Test
    public void aChangeTheServerRefusesIsUndoneOnTheScreen() throws Exception {
        String id = unpaidOrder();
        OrderDetailActivity a = open(id);
        // The server's copy moves to status 7 while the screen still shows 1. The cancel is
        // refused: the screen goes back to status 1, the server keeps 7, and the stock stays at
        // 50.
        server.store.update("orders", id, Store.obj("status", 7));
        a.findViewById(R.id.order_detail_btn1).performClick();
        waitFor(() -> a.getString(R.string.toast_update_order_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, a.order.getOrderStatus());
        assertEquals(7, server.store.get("orders", id).get("status").getAsInt());
        assertTrue(server.store.get("products", "101").get("stock").getAsInt() == 50);
    }
}
