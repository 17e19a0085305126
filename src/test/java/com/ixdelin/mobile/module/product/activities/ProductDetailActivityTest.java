/*
 * Drives ProductDetailActivity through Robolectric against the seeded products of the test server,
 * reading the screen's fields and views and the cart that ProductTestBase exposes. Each test opens
 * a product by its "id" extra and waits for it to load before touching views. The spec and region
 * dialogs are reached through ShadowDialog's latest dialog, toasts through ShadowToast and started
 * intents through the activity's shadow. Favorites are checked directly in the store's "favors"
 * collection.
 */
package com.ixdelin.mobile.module.product.activities;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.widget.wheel.WheelView;
import com.ixdelin.mobile.module.product.ProductTestBase;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.models.ProductData;
import com.ixdelin.mobile.module.product.widget.FlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product detail screen: the product and its latest review, choosing a spec and
 * quantity for the cart or buying now, the delivery fee of a region, favorites, sharing and asking
 * support.
 */
public class ProductDetailActivityTest extends ProductTestBase {

    /**
     * Both conditions are awaited: mProduct being set means the data is in, and the visible
     * content scroll means the screen has switched to showing it.
     */
    private ProductDetailActivity open(String id) throws Exception {
        ProductDetailActivity a = Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        waitFor(() -> a.mProduct != null && a.contentScroll.getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView, and
     * NullPointerException if no such view is under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProductItsLatestReviewAndItsRichTextPage() throws Exception {
        ProductDetailActivity a = open("101");
        assertEquals("Red apples 1kg", text(a.getWindow().getDecorView(), R.id.title));
        // Product 101 is held as 1290, as the cart test's refresh shows, and the screen renders it
        // in yuan with the trailing zero dropped.
        assertEquals("¥12.9", text(a.getWindow().getDecorView(), R.id.price));
        assertEquals("In stock: 50", text(a.getWindow().getDecorView(), R.id.stock));
        assertEquals("112 sold", text(a.getWindow().getDecorView(), R.id.sell_count));
        // The review arrives on its own after the product, so it is awaited separately.
        waitFor(() -> a.mComments.size() == 1);
        assertEquals("Two were bruised", a.mComments.get(0).getContent());

        a.findViewById(R.id.product_detail_layout).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("<p>Crisp and sweet</p>", web.getStringExtra("content"));
        // Building DetailWebviewActivity from the captured intent checks that the web page screen
        // sets up with that content without error.
        Robolectric.buildActivity(DetailWebviewActivity.class, web).setup();
    }

    @Test
    public void termsOfAProductShowInline() throws Exception {
        ProductDetailActivity a = open("104");
        LinearLayout terms = (LinearLayout) a.findViewById(R.id.terms_info_list);
        // Each term is one child of terms_info_list, so two children means two terms for product
        // 104.
        assertEquals(2, terms.getChildCount());
        assertTrue(texts(terms).contains("7-day returns"));
    }

    @Test
    public void aChosenSpecGoesToTheCartWithItsPriceAndBuyNowOpensTheCart() throws Exception {
        ProductDetailActivity a = open("103");
        // The spec row opens a dialog. Its flow container holds one entry per spec group, and the
        // first group's FlowLayout holds two options.
        a.findViewById(R.id.propery_chose).performClick();
        Dialog spec = ShadowDialog.getLatestDialog();
        FlowLayout sizes = (FlowLayout) ((LinearLayout) spec.findViewById(R.id.dialog_flow_container)).getChildAt(0).findViewById(R.id.flow_layout);
        assertEquals(2, sizes.getChildCount());

        // 2kg is sold out
        spec.findViewById(R.id.dialog_add_btn).performClick();
        // Adding before another option is chosen is refused with the no-stock toast, and nothing
        // reaches the cart.
        assertEquals(a.getString(R.string.product_no_stock), ShadowToast.getTextOfLatestToast());
        assertTrue(cart().isEmpty());

        // Choosing the second option switches the dialog price to that option's ¥45, held as 4500.
        sizes.getChildAt(1).performClick();
        assertEquals("¥45", text(spec.getWindow().getDecorView(), R.id.dialog_product_price));
        // The plus button in the dialog raises the count from 1 to 2.
        spec.findViewById(R.id.add_btn).performClick();
        assertEquals("2", text(spec.getWindow().getDecorView(), R.id.product_count));
        spec.findViewById(R.id.dialog_add_btn).performClick();
        List<ProductData> cart = cart();
        assertEquals(1, cart.size());
        // The cart entry keeps the chosen option's tag, "2", as customAttrKey, along with its
        // price and count.
        assertEquals("2", cart.get(0).getCustomAttrKey());
        assertEquals(4500, cart.get(0).getPrice());
        assertEquals(2, cart.get(0).getCount());

        assertEquals("Buy now", text(spec.getWindow().getDecorView(), R.id.dialog_buy_btn));
        spec.findViewById(R.id.dialog_buy_btn).performClick();
        // Buy now with the same spec adds its 2 to the existing entry, giving 4 instead of a
        // second entry, and then opens CartActivity.
        assertEquals(4, cart().get(0).getCount());
        assertEquals(CartActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachSpecOfAProductIsShownUnderItsOwnName() throws Exception {
        // Replaces product 103's specs with two groups of one option each, Size 5kg (tag 1) and
        // Colour Red (tag 3). The single combination has price 4500 and stock 8, so the default
        // choice is fully determined.
        server.store.update("products", "103", Store.obj(
                "customAttr", new com.google.gson.JsonParser().parse("[{'text':'Size','val':[{'tag':'1','val':'5kg'}]},{'text':'Colour','val':[{'tag':'3','val':'Red'}]}]"),
                "customAttrs", new com.google.gson.JsonParser().parse("[{'attrs':['5kg','Red'],'ids':['1','3'],'price':4500,'stock':8}]")));
        ProductDetailActivity a = open("103");
        // The summary joins group:option pairs in group order with a full-width comma. startsWith
        // ignores whatever follows the trailing 1.
        assertTrue(text(a.getWindow().getDecorView(), R.id.attr_title).startsWith("Size:5kg，Colour:Red，1"));
        a.findViewById(R.id.add_to_cart).performClick();
        // The cart entry's attrContent carries the same pairs without anything after them.
        assertEquals("Size:5kg，Colour:Red", cart().get(0).getAttrContent());
    }

    @Test
    public void soldOutAndStockLimitKeepProductsOutOfTheCart() throws Exception {
        ProductDetailActivity a = open("107");
        // Product 107 is sold out, so the stock label shows the no-stock string instead of a
        // number.
        assertEquals(a.getString(R.string.product_no_stock), text(a.getWindow().getDecorView(), R.id.stock));
        a.findViewById(R.id.add_to_cart).performClick();
        assertEquals(a.getString(R.string.product_no_stock), ShadowToast.getTextOfLatestToast());
        assertTrue(cart().isEmpty());

        // With stock 2, the third add is refused with activity_cart_no_more and the count stays at
        // 2.
        server.store.update("products", "102", Store.obj("stock", 2));
        ProductDetailActivity b = open("102");
        b.findViewById(R.id.add_to_cart).performClick();
        b.findViewById(R.id.add_to_cart).performClick();
        b.findViewById(R.id.add_to_cart).performClick();
        assertEquals(b.getString(R.string.activity_cart_no_more), ShadowToast.getTextOfLatestToast());
        assertEquals(2, cart().get(0).getCount());
    }

    /**
     * Picks a province by its wheel index and confirms. In these tests index 0 is a region the
     * freight template covers and index 2 is one it does not.
     */
    private void chooseRegion(ProductDetailActivity a, int province) {
        a.findViewById(R.id.address_chose).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelView) d.findViewById(R.id.provinceView)).setCurrentItem(province);
        d.findViewById(R.id.done).performClick();
    }

    @Test
    public void theDeliveryFeeOfARegionComesFromTheFreightTemplate() throws Exception {
        ProductDetailActivity a = open("101");
        chooseRegion(a, 0);
        // The fee arrives asynchronously and is formatted with two decimals.
        waitFor(() -> a.deliverMoney.getText().toString().equals("Delivery: ¥8.00"));
        assertEquals("Delivered in 2 days", a.deliverHintText.getText().toString());

        chooseRegion(a, 2);
        // No wait is needed here, so the not-supported hint is set as soon as the choice is
        // confirmed.
        assertEquals(a.getString(R.string.mproduct_activity_detail_address_choose_not_support), a.deliverHintText.getText().toString());
    }

    @Test
    public void aSignedInMemberAddsAndRemovesAFavorite() throws Exception {
        signIn("2001");
        ProductDetailActivity a = open("102");
        a.findViewById(R.id.add_favor).performClick();
        // favorId shows the add succeeded, and waiting for addFavorLayout to be enabled as well
        // means the request has finished.
        waitFor(() -> a.favorId != null && a.addFavorLayout.isEnabled());
        assertNotNull(server.store.first("favors", Store.obj("memId", "2001", "favorId", "102")));

        // A fresh screen for the same product reads the favorite back and shows the
        // already-favorite label. Clicking it again removes the record from the store.
        ProductDetailActivity again = open("102");
        waitFor(() -> again.favorId != null);
        assertEquals(again.getString(R.string.activity_detail_already_fav), text(again.getWindow().getDecorView(), R.id.add_favor_tv));
        again.findViewById(R.id.add_favor).performClick();
        waitFor(() -> again.getString(R.string.activity_detail_fav).equals(text(again.getWindow().getDecorView(), R.id.add_favor_tv)));
        assertNull(server.store.first("favors", Store.obj("memId", "2001", "favorId", "102")));
    }

    @Test
    public void sharingCopiesTheLinkOrSendsItAndSupportOpensTheSupportModule() throws Exception {
        signIn("2001");
        ProductDetailActivity a = open("101");
        // The listener is driven directly with RoboMenuItem ids instead of opening the share
        // popup.
        ShareMenuListener menu = new ShareMenuListener(a);
        menu.onMenuItemClick(new RoboMenuItem(R.id.product_detail_copy_share_other));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying completes asynchronously. The copied text is the product title, a space, then a
        // link with the product id and the signed-in member as uid.
        waitFor(() -> clip.getPrimaryClip() != null);
        String link = clip.getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals("Red apples 1kg https://shop.yxg.example/product.html?productId=101&uid=2001", link);

        menu.onMenuItemClick(new RoboMenuItem(R.id.product_detail_share_other));
        final Intent[] sent = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the array keeps the first
        // non-null one for the assertions that follow.
        waitFor(() -> (sent[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND, sent[0].getAction());
        assertTrue(sent[0].getStringExtra(Intent.EXTRA_TEXT).contains("productId=101"));

        a.findViewById(R.id.customer_service).performClick();
        Intent support = shadowOf(a).getNextStartedActivity();
        // Support is reached through the custom goto action with a module URI instead of a class
        // name.
        assertEquals("ixdelin.action.goto", support.getAction());
        assertEquals("yxgapp0001://module.support.main", support.getDataString());
    }
}
