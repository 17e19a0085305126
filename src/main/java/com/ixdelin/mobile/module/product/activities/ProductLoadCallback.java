/*
 * Handles the reply to a product detail fetch for ProductDetailActivity. On success it swaps the
 * progress bar for the content and bottom bar, stores and binds the product, hides unavailable
 * sections and logs a product view with its category names. On failure it hides the progress bar
 * and either closes the screen or shows a server error toast.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.analytics.AnalyticsLogger;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.Product;
import com.ixdelin.mobile.module.product.cart.CategoryNameUtil;

import java.util.List;

class ProductLoadCallback implements ResponseCallback<Product> {
    final ProductDetailActivity activity;

    ProductLoadCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Product result) {
        ToastUtils.log("fetchProductData product : " + result);
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.contentScroll.setVisibility(View.VISIBLE);
        this.activity.bottomLayout.setVisibility(View.VISIBLE);
        // Stored on the activity before bindProduct, which takes no argument, and before the
        // category names are read from it.
        this.activity.mProduct = result;
        this.activity.bindProduct();
        this.activity.hideUnavailableSections(this.activity.mProduct);
        List<String> categories = CategoryNameUtil.extractNames(this.activity.mProduct.getCategories());
        AnalyticsLogger.logViewProductList(this.activity, this.activity.productId, this.activity.mProduct.getTitle(), categories);
    }

    @Override
    public void onFailure(Throwable error) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Error code 651: the product does not exist
        if (error.getMessage() != null && error.getMessage().contains(String.valueOf(651))) {
            ToastUtils.show(this.activity, R.string.activity_product_detail_product_not_exist);
            this.activity.finish();
            return;
        }
        // Any other failure keeps the activity open and only shows a toast.
        ToastUtils.show(this.activity, R.string.activity_product_detail_server_error);
    }
}
