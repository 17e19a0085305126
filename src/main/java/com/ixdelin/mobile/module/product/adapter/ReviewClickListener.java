/*
 * Opens ReviewActivity for the adapter's product, passing productId under the "id" extra. The id
 * is read from the adapter at the moment of the click.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.product.activities.ReviewActivity;

class ReviewClickListener implements View.OnClickListener {
    final CommentAdapter adapter;

    ReviewClickListener(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ReviewActivity.class);
        intent.putExtra("id", adapter.productId);
        adapter.context.startActivity(intent);
    }
}
