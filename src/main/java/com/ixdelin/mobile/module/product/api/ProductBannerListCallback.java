/*
 * Adapts the Retrofit callback of ProductApiManager.getProductListByCategoryBanner to the manager.
 * Both outcomes go to shared manager methods, which call the caller's ResponseCallback.
 */
package com.ixdelin.mobile.module.product.api;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.models.Product;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProductBannerListCallback implements Callback<MaxResponse<Product>> {
    final ProductApiManager manager;
    /**
     * This is a raw type. The caller's callback must accept a MaxResponse of Product.
     */
    final ResponseCallback callback;

    ProductBannerListCallback(ProductApiManager manager, ResponseCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }


    @Override
    public void onFailure(Call<MaxResponse<Product>> call, Throwable t) {
        manager.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<MaxResponse<Product>> call, Response<MaxResponse<Product>> response) {
        // 4xx and 5xx replies also land here, and handleResponse turns them into onFailure.
        manager.handleResponse(response, callback);
    }
}
