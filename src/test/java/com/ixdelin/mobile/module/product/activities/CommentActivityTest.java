/*
 * Posts reviews for two products of order 401 and checks the server side. The order is first moved
 * to status 4 so it can be reviewed, and a member signs in. Two ProductData rows go in through the
 * intent, and the rating and text of each row are filled in through the laid-out list. Pressing
 * confirm must store both comments, move the order to status 5, and finish the screen with
 * RESULT_OK.
 */
package com.ixdelin.mobile.module.product.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.ixdelin.mobile.module.product.ProductTestBase;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.models.ProductData;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reviewing the products of a received order; the order then counts as reviewed (5).
 */
public class CommentActivityTest extends ProductTestBase {

    /**
     * Builds only what the review rows show, an id and a title. The price and count are fixed
     * values that no assertion here reads.
     */
    private static ProductData bought(String id, String title) {
        ProductData d = new ProductData();
        d.setId(id);
        d.setTitle(title);
        d.setPrice(1290);
        d.setCount(1);
        return d;
    }

    @Test
    public void reviewsOfEachProductArePostedAndTheOrderIsReviewed() throws Exception {
        // Status 4 is the received state, the precondition for reviewing; the screen is expected
        // to move the order on to 5.
        server.store.update("orders", "401", Store.obj("status", 4));
        signIn("2001");
        ArrayList<ProductData> products = new ArrayList<>();
        products.add(bought("101", "Red apples 1kg"));
        products.add(bought("104", "Green tea 250g"));
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class, new Intent()
                .putExtra("intent_order_id_key", "401").putExtra("intent_order_bill_num", "B1700000000401")
                .putExtra("intent_product_data_key", products)).setup().get();
        // Without layout the ListView has no child rows, and the getChildAt calls below would
        // return null.
        layout(a);
        ListView list = (ListView) a.findViewById(R.id.comment_list);
        ((RatingBar) list.getChildAt(0).findViewById(R.id.item_comment_rate)).setRating(5);
        ((EditText) list.getChildAt(0).findViewById(R.id.item_comment_edit)).setText("Sweet");
        ((RatingBar) list.getChildAt(1).findViewById(R.id.item_comment_rate)).setRating(2);
        ((EditText) list.getChildAt(1).findViewById(R.id.item_comment_edit)).setText("Too bitter");

        a.findViewById(R.id.comment_confirm).performClick();
        // The order reaching status 5 on the server marks the end of posting, so it is safe to
        // query the comments after this point.
        waitFor(() -> server.store.get("orders", "401").get("status").getAsInt() == 5);
        // The five-star rating on product 101 is stored as type 2, and two such rows are expected
        // for that product afterwards. The two-star rating on product 104 is stored as type 0, as
        // checked below.
        assertEquals(2, server.store.find("comments", Store.obj("productId", 101, "type", 2), null).size());
        assertEquals("Too bitter", server.store.first("comments", Store.obj("productId", 104)).get("content").getAsString());
        assertEquals(0, server.store.first("comments", Store.obj("productId", 104)).get("type").getAsInt());
        // The screen finishes only after a successful post, so finishing plus RESULT_OK confirms
        // the caller is told the reviews went through.
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
