/*
 * Tests OrderSubmittedActivity against orders seeded in the test server's store. Member 2001 is
 * signed in, and each order is added to the "orders" collection, read back into an Order through
 * Gson and passed in the "order_list" extra. The bottom button acts on the orders' payType. With
 * payType 4 it starts PayActivity with the joined bill numbers and the summed price. With payType
 * 1 it puts the items into the cart and opens the cart link.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ixdelin.mobile.module.common.activities.PayActivity;
import com.ixdelin.mobile.module.product.ProductTestBase;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.models.Order;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * After submitting several orders: the submitted orders, paying them together, or buying their
 * products again.
 */
public class OrderSubmittedActivityTest extends ProductTestBase {

    /**
     * Builds a single-item order for member 2001 whose total, pay price and item price all come
     * from pay. Status is 2 when payType is 1 and 1 otherwise. The item price is the integer
     * quotient pay / count, so 2580 over 2 gives 1290 a unit, and a count of zero would throw
     * ArithmeticException.
     */
    private Order order(String bill, int payType, String productId, int count, long pay) {
        String json = server.store.add("orders", Store.obj("memId", "2001", "billNum", bill, "status", payType == 1 ? 2 : 1, "payType", payType,
                "totalPrice", pay, "payPrice", pay, "freightFee", 0, "zoneCode", 0, "items", new Object[]{Store.obj("id", 1,
                        "productId", Integer.parseInt(productId), "count", count, "price", pay / count, "title", "p" + productId,
                        "customAttrKey", "", "customAttrInfo", "")})).toString();
        // The activity receives the object the store returned on add, parsed into the app's own
        // model.
        return new Gson().fromJson(json, Order.class);
    }

    private OrderSubmittedActivity open(ArrayList<Order> orders) throws Exception {
        signIn("2001");
        OrderSubmittedActivity a = Robolectric.buildActivity(OrderSubmittedActivity.class,
                new Intent().putExtra("order_list", orders)).setup().get();
        // Blocks until the activity's pendingCount is nonzero, the point this test takes as the
        // orders having been taken in. layout then runs a layout pass so the list's views can be
        // queried.
        waitFor(() -> a.pendingCount != 0);
        layout(a);
        return a;
    }

    @Test
    public void ordersPaidOnlineArePaidTogether() throws Exception {
        ArrayList<Order> orders = new ArrayList<>();
        orders.add(order("B-1", 4, "101", 2, 2580));
        orders.add(order("B-2", 4, "104", 1, 3600));
        OrderSubmittedActivity a = open(orders);
        assertEquals(2, ((ListView) a.findViewById(R.id.my_order_list)).getAdapter().getCount());
        Button pay = (Button) a.findViewById(R.id.order_btn);
        assertEquals(a.getString(R.string.pay_button_title), pay.getText().toString());
        pay.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        // Bill numbers are joined with a comma in list order.
        assertEquals("B-1,B-2", next.getStringExtra("order_id"));
        // 6180 is the sum of the two pay prices, 2580 + 3600.
        assertEquals(6180, next.getLongExtra("order_price", 0));
    }

    @Test
    public void ordersPaidOnDeliveryAreBoughtAgainIntoTheCart() throws Exception {
        ArrayList<Order> orders = new ArrayList<>();
        orders.add(order("B-3", 1, "101", 2, 2580));
        orders.add(order("B-4", 1, "104", 1, 3600));
        OrderSubmittedActivity a = open(orders);
        a.findViewById(R.id.order_btn).performClick();
        // Two single-item orders of different products give two cart entries.
        assertEquals(2, cart().size());
        assertEquals("yxgapp0001://module.product.cart", shadowOf(a).getNextStartedActivity().getDataString());
    }
}
