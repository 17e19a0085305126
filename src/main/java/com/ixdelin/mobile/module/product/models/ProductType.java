/*
 * Holds one first-level category as read-only data: private fields with getters only, so instances
 * are filled by reflective deserialization and keep Java defaults (0, null, false) for anything
 * absent.
 */
package com.ixdelin.mobile.module.product.models;

/**
 * A first-level product category.
 */
public class ProductType {
    private int id;
    private String title;
    private String icon;
    private String bannerIcon;
    private int priorityBanner;
    /**
     * An absent parent reads as 0, the int default.
     */
    private int parent;
    private int seq;
    private boolean recommend;
    private boolean allCategory;
    private int secondCount;
    private boolean banner;

    public String getBannerIcon() {
        return bannerIcon;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getParent() {
        return parent;
    }

    public int getPriorityBanner() {
        return priorityBanner;
    }

    /**
     * Taken as given from the data, not counted from any list held here.
     */
    public int getSecondCount() {
        return secondCount;
    }

    public int getSeq() {
        return seq;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAllCategory() {
        return allCategory;
    }

    public boolean isBanner() {
        return banner;
    }

    public boolean isRecommend() {
        return recommend;
    }
}
