/*
 * Wraps the cart's ProductData list so CartStorage can serialize the whole cart to JSON and read
 * it back as one object.
 */
package com.ixdelin.mobile.module.product.cart;

import com.ixdelin.mobile.module.product.models.ProductData;

import java.util.List;

public class CartItems {

    private List<ProductData> products;

    public List<ProductData> getProducts() {
        return products;
    }

    public void setProducts(List<ProductData> products) {
        this.products = products;
    }
}
