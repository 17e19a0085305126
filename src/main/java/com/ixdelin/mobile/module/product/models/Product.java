/*
 * Holds one product record as read-only data. Every field is private and exposed only through a
 * getter, with no setters or constructor, so values can arrive only by reflective deserialization
 * and otherwise keep Java defaults (null, 0, false). List getters return the very list the field
 * holds, so a caller that modifies icons, tag, the attribute lists or categories changes the
 * product itself.
 */
package com.ixdelin.mobile.module.product.models;

import java.util.List;

/**
 * A product as the server sends it. Prices are in cents; tag holds the tag names.
 */
public class Product {
    private String id;
    private String title;
    private long price;
    private long originalPrice;
    private String coverIcon;
    /**
     * Stays null, not empty, when nothing filled it, so callers iterating it need a null check.
     */
    private List<String> icons;
    private String bannerIcon;
    private int priorityBanner;
    private int stock;
    private int stockControl;
    /**
     * saleCount and baseSaleCount are separate counters; nothing in this class adds them together.
     */
    private int saleCount;
    private int baseSaleCount;
    private int commentNum;
    private List<String> tag;
    private int subscript;
    private String serialNumber;
    private String detail;
    private String description;
    private String customService;
    /**
     * customAttr and customAttrs hold different element types, and their getters differ only by a
     * trailing s, so check which one a caller needs.
     */
    private List<CustomAttr> customAttr;
    private List<ProductAttrs> customAttrs;
    private String freightId;
    /**
     * Filled independently of freightId; neither value is derived from the other here.
     */
    private Freight freight;
    private boolean needPost;
    private boolean integralExchangePermit;
    private int integralExchangeScale;
    private boolean valid;
    private boolean expire;
    /**
     * Same null rule as the other lists: absent data leaves null.
     */
    private List<Category> categories;

    /**
     * A category the product belongs to.
     */
    public static class Category {
        private String name;

        public String getName() {
            return name;
        }
    }

    public String getBannerIcon() {
        return bannerIcon;
    }

    public int getBaseSaleCount() {
        return baseSaleCount;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getCoverIcon() {
        return coverIcon;
    }

    public List<CustomAttr> getCustomAttr() {
        return customAttr;
    }

    public List<ProductAttrs> getCustomAttrs() {
        return customAttrs;
    }

    public String getCustomService() {
        return customService;
    }

    public String getDescription() {
        return description;
    }

    public String getDetail() {
        return detail;
    }

    public Freight getFreight() {
        return freight;
    }

    public String getFreightId() {
        return freightId;
    }

    public List<String> getIcons() {
        return icons;
    }

    public String getId() {
        return id;
    }

    public int getIntegralExchangeScale() {
        return integralExchangeScale;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public long getPrice() {
        return price;
    }

    public int getPriorityBanner() {
        return priorityBanner;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getStock() {
        return stock;
    }

    public int getStockControl() {
        return stockControl;
    }

    public int getSubscript() {
        return subscript;
    }

    public List<String> getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpire() {
        return expire;
    }

    public boolean isIntegralExchangePermit() {
        return integralExchangePermit;
    }

    public boolean isNeedPost() {
        return needPost;
    }

    public boolean isValid() {
        return valid;
    }
}
