package com.ixdelin.mobile.module.product;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.activities.StandInTest;
import com.ixdelin.mobile.module.product.cart.CartStorage;
import com.ixdelin.mobile.module.product.models.ProductData;

import org.junit.Before;

import java.util.ArrayList;
import java.util.List;


/**
 * The product tests' stand-in, reseeded from seed.json for each test on the port the app uses, and an
 * empty cart (the cart is kept on the device).
 */
public abstract class ProductTestBase extends StandInTest {

    @Before
    public void freshServerAndCart() throws Exception {
        seededServer();
        CartStorage cart = CartStorage.getInstance(app);
        List<ProductData> items = cart.getItems();
        if (items != null) for (ProductData d : new ArrayList<>(items)) cart.removeItem(d);
    }

    /** Puts a product into the cart as the product screen does: checked, with its stock and freight. */
    protected ProductData putInCart(String id, int count) {
        com.google.gson.JsonObject p = server.store.get("products", id);
        ProductData d = new ProductData();
        d.setId(id);
        d.setTitle(p.get("title").getAsString());
        d.setPrice(p.get("price").getAsLong());
        d.setCount(count);
        d.setValid(true);
        d.setChecked(true);
        d.setStock(p.get("stock").getAsInt());
        d.setStockControl(p.get("stockControl").getAsInt());
        d.setCustomAttrKey("");
        d.setFreightId(p.get("freightId").getAsString());
        d.setNeedPost(p.get("needPost").getAsBoolean());
        d.setIntegralExchangePermit(p.get("integralExchangePermit").getAsBoolean());
        d.setIntegralExchangeScale(p.get("integralExchangeScale").getAsInt());
        CartStorage.getInstance(app).addItem(d);
        return d;
    }

    /** The cart's items, none as an empty list. */
    protected List<ProductData> cart() {
        List<ProductData> items = CartStorage.getInstance(app).getItems();
        return items == null ? new ArrayList<ProductData>() : items;
    }

    /** Lays the view tree out on a 1080 x 1920 screen, so lists create their rows. */
    protected static void layout(android.app.Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The texts of all visible TextViews under v, in layout order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
