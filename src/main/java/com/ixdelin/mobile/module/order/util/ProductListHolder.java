/*
 * Holds a product list for a CartStorage, which it keeps as a fixed, package-visible owner; the
 * list stays null until setProducts is called.
 */
package com.ixdelin.mobile.module.order.util;

import com.ixdelin.mobile.module.product.cart.CartStorage;
import com.ixdelin.mobile.module.product.models.ProductData;

import java.util.List;

public class ProductListHolder {
    final CartStorage owner;
    private List<ProductData> products;

    public ProductListHolder(CartStorage owner) {
        this.owner = owner;
    }

    public List<ProductData> getProducts() {
        return products;
    }

    public void setProducts(List<ProductData> products) {
        this.products = products;
    }
}
