/*
 * Drives the after-sale flow as member 2001 against the seeded server. A received order's product
 * opens the apply screen, the apply screen leads to the return screen, and submitting there stores
 * a request. A fresh AfterSaleActivity then shows the item blocked and the request on the progress
 * tab. The list helper must run before any view holder is read, and each test checks the screens
 * and the server's stored records.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.account.AccountTestBase;
import com.ixdelin.mobile.module.account.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * After-sale service: a received order's item applied for with a photo, sent back
 * to the seller, then followed on the progress tab and its detail.
 */
public class AfterSaleTest extends AccountTestBase {

    /**
     * Returns a tab's laid-out RecyclerView once data has arrived. Tab 0 keeps a search header at
     * position 0, so it waits for more than one item; the progress tab waits for any item.
     */
    private RecyclerView list(AfterSaleActivity a, int tab) throws Exception {
        // Runs pending main-thread work so the tabs' fragments are attached before getFragments is
        // indexed.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = a.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView r = (RecyclerView) f.getView().findViewById(R.id.recycler_view);
        waitFor(() -> r.getAdapter().getItemCount() > (tab == 0 ? 1 : 0));
        // Without an explicit measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        r.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 480, 2000);
        return r;
    }

    @Test
    public void anItemIsAppliedForWithAPhotoAndItsProgressFollowed() throws Exception {
        signIn("2001");
        AfterSaleActivity a = Robolectric.buildActivity(AfterSaleActivity.class).setup().get();
        RecyclerView orders = list(a, 0);
        View order = orders.findViewHolderForAdapterPosition(1).itemView;
        // Position 1 is the first order, after the search header.
        assertTrue(texts(order).containsAll(java.util.Arrays.asList("Order no. B1700000000401", "Red apples 1kg", "x2")));
        ((ViewGroup) order.findViewById(R.id.item_sale_products)).getChildAt(0).findViewById(R.id.sale_btn).performClick();
        Intent apply = shadowOf(a).getNextStartedActivity();

        AfterSaleApplyDetailActivity d = Robolectric.buildActivity(AfterSaleApplyDetailActivity.class, apply).setup().get();
        d.findViewById(R.id.add_btn).performClick();
        d.findViewById(R.id.add_btn).performClick();
        // Two taps leave the quantity at 2, matching the x2 ordered.
        assertEquals(2, d.saleService.getProductNum());
        // A real PNG is written so that the picked path names a readable image file.
        File photo = new File(app.getCacheDir(), "broken.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Imitates the image picker returning one path, under request code 2 and the select_result
        // extra.
        d.onActivityResult(2, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        d.findViewById(R.id.btn_next).performClick();
        Intent[] back = new Intent[1];
        // The next screen starts only after asynchronous work, so the intent is polled. The
        // one-element array lets the lambda store it.
        waitFor(() -> (back[0] = shadowOf(d).getNextStartedActivity()) != null);

        AfterSaleReturnActivity r = Robolectric.buildActivity(AfterSaleReturnActivity.class, back[0]).setup().get();
        r.findViewById(R.id.btn_submit).performClick();
        waitFor(r::isFinishing);
        assertEquals(r.getString(R.string.ac_activity_after_sale_return_type_submit_success), ShadowToast.getTextOfLatestToast());
        // The stored request must carry the chosen quantity and the one photo, and it must mark
        // order 401's first item with status 1.
        JsonObject service = server.store.first("saleServices", Store.obj("memberId", 2001));
        assertEquals(2, service.get("productNum").getAsInt());
        assertEquals(1, service.getAsJsonArray("applyPicture").size());
        assertEquals("1", server.store.get("orders", "401").getAsJsonArray("items").get(0).getAsJsonObject().get("saleServiceStatus").getAsString());

        AfterSaleActivity again = Robolectric.buildActivity(AfterSaleActivity.class).setup().get();
        View item = list(again, 0).findViewHolderForAdapterPosition(1).itemView;
        // Once a request exists, the same item's button is disabled on a fresh screen.
        assertFalse(item.findViewById(R.id.sale_btn).isEnabled());
        RecyclerView progress = list(again, 1);
        View row = progress.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row).contains("Waiting for review"));
        row.performClick();
        AfterSaleProgressDetailActivity p = Robolectric.buildActivity(AfterSaleProgressDetailActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        // The request number is generated with the stored record, so it is read from the server
        // rather than written out.
        assertTrue(texts(p.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "Request no. " + service.get("applyNumber").getAsString(), "Red apples 1kg", "Not reviewed yet")));
    }

    @Test
    public void aRequestWithoutPhotosOpensItsDetail() throws Exception {
        signIn("2001");
        AfterSaleActivity a = Robolectric.buildActivity(AfterSaleActivity.class).setup().get();
        ((ViewGroup) list(a, 0).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_sale_products)).getChildAt(0).findViewById(R.id.sale_btn).performClick();
        AfterSaleApplyDetailActivity d = Robolectric.buildActivity(AfterSaleApplyDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // An empty grant array answers the storage request with nothing granted. The flow then
        // goes on without photos.
        d.onRequestPermissionsResult(101, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, new int[0]);
        d.findViewById(R.id.btn_next).performClick();
        AfterSaleReturnActivity r = Robolectric.buildActivity(AfterSaleReturnActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        r.findViewById(R.id.btn_submit).performClick();
        waitFor(r::isFinishing);

        AfterSaleActivity again = Robolectric.buildActivity(AfterSaleActivity.class).setup().get();
        list(again, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        AfterSaleProgressDetailActivity p = Robolectric.buildActivity(AfterSaleProgressDetailActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        // With no photos, the detail hides its picture grid.
        assertEquals(View.GONE, p.findViewById(R.id.problem_grid).getVisibility());
    }

    @Test
    public void aSearchKeepsOnlyMatchingOrders() throws Exception {
        signIn("2001");
        AfterSaleActivity a = Robolectric.buildActivity(AfterSaleActivity.class).setup().get();
        RecyclerView orders = list(a, 0);
        // The search box lives in the header's view holder at position 0.
        android.widget.EditText search = (android.widget.EditText) orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.search_content);
        search.setText("pears");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // A count of 1 means only the header is left, so no order matches pears. Searching apples
        // brings back the one order, giving 2.
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        search.setText("apples");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> orders.getAdapter().getItemCount() == 2);
    }
}
