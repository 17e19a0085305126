/*
 * Holds a product list for a CartManager, which it keeps as a fixed, package-visible owner; the
 * list stays null until setProducts is called.
 */
package com.ixdelin.mobile.module.order.util;

import com.ixdelin.mobile.module.order.models.ProductData;

import java.util.List;

public class ProductListHolder {
    final CartManager owner;
    private List<ProductData> products;

    public ProductListHolder(CartManager cartManager) {
        this.owner = cartManager;
    }

    public List<ProductData> getProducts() {
        return products;
    }

    public void setProducts(List<ProductData> products) {
        this.products = products;
    }
}
