/*
 * Holds one second-level category and its embedded products as read-only data, set only by
 * reflective deserialization. getProducts returns the held list itself, which stays null rather
 * than empty when the data carried none, so callers must check for null.
 */
package com.ixdelin.mobile.module.product.models;

import java.util.List;

/**
 * A second-level category with up to productNum of its products embedded.
 */
public class SecondCategory {
    private int id;
    private String name;
    private String icon;
    private String bannerIcon;
    private int seq;
    private boolean recommend;
    private boolean banner;
    private List<Product> products;

    public String getBannerIcon() {
        return bannerIcon;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Product> getProducts() {
        return products;
    }

    public int getSeq() {
        return seq;
    }

    public boolean isBanner() {
        return banner;
    }

    public boolean isRecommend() {
        return recommend;
    }
}
