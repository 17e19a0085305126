package com.ixdelin.mobile.module.order;

import android.view.View;

import com.ixdelin.mobile.module.common.activities.StandInTest;
import com.ixdelin.mobile.module.order.api.ExpressApiManager;
import com.ixdelin.mobile.module.order.api.OrderApiManager;

import org.junit.Before;

import stubserver.Store;

/**
 * The order tests' stand-in, reseeded from seed.json for each test on the port the app uses, with Alice
 * (2001) signed in; her seeded order 401 is shipped (status 3) with a tracked shipment. The order
 * module's API singletons are dropped so that they are built on this test's application.
 */
public abstract class OrderTestBase extends StandInTest {

    @Before
    public void freshServer() throws Exception {
        seededServer();
        for (Class<?> c : new Class<?>[]{OrderApiManager.class, ExpressApiManager.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        signIn("2001");
    }

    /** Stores an order of Alice's in that status: count red apples at 12.90 each, as order creation leaves it. */
    protected String order(int status, int count) {
        String id = server.store.add("orders", Store.obj("memId", "2001", "status", status, "hidden", status == 10,
                "payType", 4, "totalPrice", 1290 * count, "payPrice", 1290 * count, "realPrice", 1290 * count,
                "freightFee", 0, "integral", 0, "integralActualFee", 0, "balanceFee", 0, "zoneCode", 0, "items", new Object[]{Store.obj("id", 1, "productId", 101, "count", count,
                        "price", 1290, "title", "Red apples 1kg", "categories", "Fruit,Apples", "customAttrKey", "",
                        "customAttrInfo", "")})).get("id").getAsString();
        server.store.update("orders", id, Store.obj("billNum", "B" + id));
        return id;
    }

    protected int status(String orderId) {
        return server.store.get("orders", orderId).get("status").getAsInt();
    }

    /** Lays the view tree out on a 1080 x 1920 screen, so lists create their rows. */
    protected static void layout(android.app.Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
