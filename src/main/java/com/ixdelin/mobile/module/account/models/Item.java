/*
 * Describes one line of an order: the product, quantity, price, title, cover image, custom
 * attribute key and text, category text and after-sale status. @SerializedName binds every field
 * to a JSON key with the same spelling, so renaming a Java field keeps the wire format. Being
 * Serializable lets an Order that holds a list of these be written with Java serialization;
 * without it, writing such an Order would fail.
 */
package com.ixdelin.mobile.module.account.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Item implements Serializable {

    @SerializedName("productId")
    private int productId;
    @SerializedName("count")
    private int count;
    /**
     * Price is a long while count is an int, and nothing in this class multiplies them. A caller
     * that computes price times count gets a long result, because the int count is promoted.
     */
    @SerializedName("price")
    private long price;
    @SerializedName("title")
    private String title;
    @SerializedName("coverIcon")
    private String coverIcon;
    @SerializedName("customAttrKey")
    private String customAttrKey;
    @SerializedName("customAttrInfo")
    private String customAttrInfo;
    @SerializedName("categories")
    private String categories;
    @SerializedName("saleServiceStatus")
    private String saleServiceStatus;
    @SerializedName("id")
    private int id;

    public String getCategories() {
        return categories;
    }

    public int getCount() {
        return count;
    }

    public String getCoverIcon() {
        return coverIcon;
    }

    public String getCustomAttrInfo() {
        return customAttrInfo;
    }

    public String getCustomAttrKey() {
        return customAttrKey;
    }

    public int getId() {
        return id;
    }

    public long getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public String getSaleServiceStatus() {
        return saleServiceStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCoverIcon(String coverIcon) {
        this.coverIcon = coverIcon;
    }

    public void setCustomAttrInfo(String customAttrInfo) {
        this.customAttrInfo = customAttrInfo;
    }

    public void setCustomAttrKey(String customAttrKey) {
        this.customAttrKey = customAttrKey;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSaleServiceStatus(String saleServiceStatus) {
        this.saleServiceStatus = saleServiceStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Concatenates every field in declaration order. Null strings print as the text null, so a
     * partly filled item still produces readable output.
     */
    @Override
    public String toString() {
        return "Item{" +
                "productId=" + productId +
                ", count=" + count +
                ", price=" + price +
                ", title='" + title + '\'' +
                ", coverIcon='" + coverIcon + '\'' +
                ", customAttrKey='" + customAttrKey + '\'' +
                ", customAttrInfo='" + customAttrInfo + '\'' +
                ", categories='" + categories + '\'' +
                ", saleServiceStatus='" + saleServiceStatus + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
