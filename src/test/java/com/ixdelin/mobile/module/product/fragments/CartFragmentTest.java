/*
 * Tests CartFragment inside CartActivity, with items written straight to CartStorage before the
 * screen opens. On open the fragment refreshes prices and stock from the test server, so each test
 * waits for refreshed values in its items list before reading totals, buttons or rows. Rows are
 * reached after a layout pass. Deletions and favorites are checked both in CartStorage and in the
 * server store.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.ProductTestBase;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.activities.CartActivity;
import com.ixdelin.mobile.module.product.activities.OrderConfirmActivity;
import com.ixdelin.mobile.module.product.cart.CartStorage;
import com.ixdelin.mobile.module.product.models.ProductData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart kept on the device: prices and stock refreshed from the server, selection,
 * quantity, edit mode with delete and move to favorites, and checkout.
 */
public class CartFragmentTest extends ProductTestBase {

    /**
     * Stores a valid, checked item with stock control on and a local stock of 99, so any lower
     * stock seen later comes from the server refresh. Freight template "61" and needPost mark it
     * as an item to be shipped.
     */
    private void put(String id, long price, int count) {
        ProductData d = new ProductData();
        d.setId(id);
        d.setTitle("item " + id);
        d.setPrice(price);
        d.setCount(count);
        d.setValid(true);
        d.setChecked(true);
        d.setStockControl(1);
        d.setStock(99);
        d.setCustomAttrKey("");
        d.setFreightId("61");
        d.setNeedPost(true);
        CartStorage.getInstance(app).addItem(d);
    }

    /**
     * Returns the fragment that CartActivity attached to fragment_container during setup.
     */
    private CartFragment open() throws Exception {
        CartActivity a = Robolectric.buildActivity(CartActivity.class).setup().get();
        return (CartFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * ListView children exist only after layout, so layout runs first. i is a visible child
     * position, not an adapter position.
     */
    private static View row(CartFragment f, int i) {
        layout(f.getActivity());
        return f.listView.getChildAt(i);
    }

    private static String total(CartFragment f) {
        return ((TextView) f.getView().findViewById(R.id.total_pay)).getText().toString();
    }

    @Test
    public void refreshesPricesSelectsChangesQuantityAndChecksOut() throws Exception {
        signIn("2001");
        put("101", 1000, 2);
        put("102", 1190, 1);
        CartFragment f = open();
        // Product 101's price refreshes from 1000 to 1290. The total is 2 × 12.90 + 1 × 11.90 =
        // 37.70, shown as ¥37.7.
        waitFor(() -> f.items.get(0).getPrice() == 1290);
        assertEquals("Total: ¥37.7", total(f));

        // Adding one to 101 gives 3 × 12.90 + 11.90 = 50.60, and the new count is written through
        // to CartStorage.
        row(f, 0).findViewById(R.id.add_btn).performClick();
        assertEquals(3, CartStorage.getInstance(app).getItems().get(0).getCount());
        assertEquals("Total: ¥50.6", total(f));
        ((CheckBox) row(f, 1).findViewById(R.id.checkbox)).setChecked(false);
        // Unchecking 102 leaves 3 × 12.90 = 38.70. The checkout label counts units of checked
        // items, 3 here.
        assertEquals("Total: ¥38.7", total(f));
        assertEquals("Check out (3)", ((TextView) f.getView().findViewById(R.id.pay_button)).getText().toString());

        f.getView().findViewById(R.id.pay_button).performClick();
        assertEquals(OrderConfirmActivity.class.getName(), shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editModeMovesCheckedItemsToFavoritesAndDeletesTheRest() throws Exception {
        signIn("2001");
        put("101", 1290, 1);
        put("104", 3600, 1);
        CartFragment f = open();
        waitFor(() -> f.items.size() == 2);
        // The edit toggle shows editLayout with the favorite and delete buttons.
        f.editText.performClick();
        assertEquals(View.VISIBLE, f.editLayout.getVisibility());
        ((CheckBox) row(f, 1).findViewById(R.id.checkbox)).setChecked(false);

        // Only the checked 101 is favored and removed from the cart, and the unchecked 104
        // remains.
        f.getView().findViewById(R.id.fav_button).performClick();
        waitFor(() -> f.items.size() == 1);
        assertNotNull(server.store.first("favors", Store.obj("memId", "2001", "favorId", "101")));
        assertEquals("104", CartStorage.getInstance(app).getItems().get(0).getId());

        ((CheckBox) row(f, 0).findViewById(R.id.checkbox)).setChecked(true);
        f.getView().findViewById(R.id.delete_button).performClick();
        // Deleting asks for confirmation. After the positive button, the main looper is idled so
        // the posted updates run before the empty cart and the hidden edit toggle are checked.
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(cart().isEmpty());
        assertEquals(View.GONE, f.editText.getVisibility());
    }

    @Test
    public void anEmptyCartOffersNoCheckout() throws Exception {
        CartFragment f = open();
        layout(f.getActivity());
        // With no stored items, the pay bar and edit toggle are gone, the empty view shows and the
        // pay button is disabled.
        assertEquals(View.GONE, f.payLayout.getVisibility());
        assertEquals(View.GONE, f.editText.getVisibility());
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.empty).getVisibility());
        assertFalse(f.getView().findViewById(R.id.pay_button).isEnabled());
    }

    @Test
    public void quantitiesAboveTheStockAreCutToItAndCanNotGrow() throws Exception {
        // A server stock of 2 cuts the stored count of 5 down to 2 during the refresh. The plus
        // button then refuses with the no-more toast.
        server.store.update("products", "102", Store.obj("stock", 2));
        put("102", 1190, 5);
        CartFragment f = open();
        waitFor(() -> f.items.get(0).getCount() == 2);
        row(f, 0).findViewById(R.id.add_btn).performClick();
        assertEquals(f.getString(R.string.activity_cart_no_more), ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) row(f, 0).findViewById(R.id.product_count)).getText().toString());
    }

    @Test
    public void inEditModeSelectAllEnablesFavoriteAndDelete() throws Exception {
        signIn("2001");
        put("101", 1290, 1);
        CartFragment f = open();
        waitFor(() -> f.items.size() == 1);
        f.editText.performClick();
        ((CheckBox) row(f, 0).findViewById(R.id.checkbox)).setChecked(false);
        // In edit mode, with nothing checked, delete is disabled. The select-all checkbox checks
        // every row and enables both actions.
        assertFalse(f.getView().findViewById(R.id.delete_button).isEnabled());

        f.editCheckBox.performClick();
        assertTrue(f.getView().findViewById(R.id.delete_button).isEnabled());
        assertTrue(f.getView().findViewById(R.id.fav_button).isEnabled());
    }

    @Test
    public void theToolbarComesBackAfterRecreation() {
        // recreate tears down and rebuilds the activity. Idling the looper lets posted setup run
        // before the action bar is checked.
        CartActivity a = Robolectric.buildActivity(CartActivity.class).setup().recreate().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.junit.Assert.assertNotNull(a.getSupportActionBar());
    }
}
