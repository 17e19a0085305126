/*
 * A serializable line item that Gson reads and writes. Each field's JSON key is fixed by
 * @SerializedName, and here each key equals the field name, so renaming a field in code leaves the
 * wire format unchanged. Order holds its items as a list of this type.
 */
package com.ixdelin.mobile.module.product.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets an Order, which is Serializable and holds a List of this type, be
 * serialized together with its items. No serialVersionUID is declared, so Java derives one from
 * the class shape, and adding or removing fields changes it.
 */
public class Item implements Serializable {

    @SerializedName("productId")
    private int productId;
    @SerializedName("count")
    private int count;
    @SerializedName("price")
    private long price;
    @SerializedName("title")
    private String title;
    @SerializedName("categories")
    private String categories;
    @SerializedName("coverIcon")
    private String coverIcon;
    @SerializedName("customAttrKey")
    private String customAttrKey;
    @SerializedName("customAttrInfo")
    private String customAttrInfo;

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

    public long getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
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

    public void setPrice(long price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Quotes the string fields and leaves categories out of the printed text.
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
                '}';
    }
}
