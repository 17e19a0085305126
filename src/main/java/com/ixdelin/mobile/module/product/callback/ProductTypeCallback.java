/*
 * Declares a callback with one method, onProductType, that receives a single ProductType value.
 */
package com.ixdelin.mobile.module.product.callback;

import com.ixdelin.mobile.module.product.models.ProductType;

public interface ProductTypeCallback {
    void onProductType(ProductType type);
}
