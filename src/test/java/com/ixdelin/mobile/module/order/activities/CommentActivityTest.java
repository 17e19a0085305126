/*
 * Opens the review screen with a fixed list of two products for a freshly stored order of status
 * 4, fills each row's rating bar and text, then submits. The first test waits on the server for
 * status 5, two stored comments and an OK result. The second checks that a missing text is caught
 * and nothing is sent.
 */
package com.ixdelin.mobile.module.order.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.ixdelin.mobile.module.order.OrderTestBase;
import com.ixdelin.mobile.module.order.R;
import com.ixdelin.mobile.module.product.models.ProductData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reviewing the products of a received order posts one review each and marks the order reviewed;
 * each product needs stars and text.
 */
public class CommentActivityTest extends OrderTestBase {

    /**
     * Products 101 and 104 fill rows 0 and 1 in that order. The bill number, "B" plus the id,
     * matches the one order() stores, so comments can be found by it.
     */
    private CommentActivity open(String orderId) {
        ArrayList<ProductData> products = new ArrayList<>();
        for (String[] p : new String[][]{{"101", "Red apples 1kg"}, {"104", "Green tea 250g"}}) {
            ProductData d = new ProductData();
            d.setId(p[0]);
            d.setTitle(p[1]);
            d.setCount(1);
            products.add(d);
        }
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class, new Intent()
                .putExtra("intent_order_id_key", orderId).putExtra("intent_order_bill_num", "B" + orderId)
                .putExtra("intent_product_data_key", products)).setup().get();
        // Without a layout pass the ListView has no child rows for review to reach.
        layout(a);
        return a;
    }

    /**
     * Reaches the row through getChildAt, so row must be one the list has laid out.
     */
    private static void review(CommentActivity a, int row, int stars, String text) {
        ListView list = (ListView) a.findViewById(R.id.comment_list);
        ((RatingBar) list.getChildAt(row).findViewById(R.id.item_comment_rate)).setRating(stars);
        ((EditText) list.getChildAt(row).findViewById(R.id.item_comment_edit)).setText(text);
    }

    @Test
    public void eachProductIsReviewedAndTheOrderBecomesReviewed() throws Exception {
        String id = order(4, 1);
        CommentActivity a = open(id);
        review(a, 0, 5, "Sweet");
        // One star is accepted as long as there is text.
        review(a, 1, 1, "Stale");
        a.findViewById(R.id.comment_confirm).performClick();
        waitFor(() -> status(id) == 5);
        assertEquals(2, server.store.find("comments", Store.obj("billNum", "B" + id), null).size());
        // Finds the second row's review by its product id.
        assertEquals("Stale", server.store.first("comments", Store.obj("productId", 104)).get("content").getAsString());
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void aProductWithoutTextPostsNothing() throws Exception {
        String id = order(4, 1);
        CommentActivity a = open(id);
        review(a, 0, 5, "Sweet");
        // The second product gets stars but no text.
        review(a, 1, 4, "");
        a.findViewById(R.id.comment_confirm).performClick();
        // The toast is checked at once, without waiting, because the missing text is caught before
        // any request is made.
        assertEquals(a.getString(R.string.activity_comment_failed), ShadowToast.getTextOfLatestToast());
        // Even the first, valid row posts nothing, and the order keeps status 4.
        assertEquals(0, server.store.find("comments", Store.obj("billNum", "B" + id), null).size());
        assertEquals(4, status(id));
    }
}
