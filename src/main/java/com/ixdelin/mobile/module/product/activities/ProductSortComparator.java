/*
 * Raw Comparator that sorts ProductData by freight id, so that products with the same freight id
 * end up next to each other.
 */
package com.ixdelin.mobile.module.product.activities;

import com.ixdelin.mobile.module.product.models.ProductData;

import java.util.Comparator;

class ProductSortComparator implements Comparator {
    final OrderConfirmActivity activity;

    ProductSortComparator(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    public int compareFreight(ProductData first, ProductData second) {
        return first.getFreightId().compareTo(second.getFreightId());
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments are cast to ProductData, so other element types throw ClassCastException.
        // The first product's freight id must not be null.
        return compareFreight((ProductData) o1, (ProductData) o2);
    }
}
