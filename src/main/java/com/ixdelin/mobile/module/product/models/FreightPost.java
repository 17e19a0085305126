/*
 * Carries an express value, an integer zone code and a list of product-and-count items, with
 * getters, setters and toString only.
 */
package com.ixdelin.mobile.module.product.models;

import java.util.List;

public class FreightPost {
    private int express;
    /**
     * zoneCode is an int, while FreightMode keeps its zone codes as strings, so comparing the two
     * needs a conversion.
     */
    private int zoneCode;
    private List<Item> items;

    /**
     * This nested Item is a different type from the top-level Item in this package. Here productId
     * is a String and there is no price, whereas models.Item has an int productId.
     */
    public static class Item {
        private String productId;
        private int count;

        public int getCount() {
            return count;
        }

        public String getProductId() {
            return productId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        @Override
        public String toString() {
            return "Item{" +
                    "count=" + count +
                    ", productId=" + productId +
                    '}';
        }
    }

    public int getExpress() {
        return express;
    }

    public List<Item> getItems() {
        return items;
    }

    public int getZoneCode() {
        return zoneCode;
    }

    public void setExpress(int express) {
        this.express = express;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setZoneCode(int zoneCode) {
        this.zoneCode = zoneCode;
    }

    @Override
    public String toString() {
        return "FreightPost{" +
                "express=" + express +
                ", zoneCode=" + zoneCode +
                ", items=" + items +
                '}';
    }
}
