/*
 * A serializable product entry holding id, title, image URL, prices, count, stock, attribute text,
 * exchange settings, label, freight id and type, plus a checked flag and a need-post flag.
 * Identity is the id, narrowed by customAttrKey when this object has a non-empty key. hashCode
 * uses the id alone, so any two equal objects hash alike. Apart from equals and hashCode, the
 * class is plain getters, setters and toString.
 */
package com.ixdelin.mobile.module.product.models;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ProductData implements Serializable {
    private String id;
    private String imageUrl;
    private String title;
    /**
     * price and originalPrice are long, while count, stock, stockControl and integralExchangeScale
     * are int.
     */
    private long price;
    private int count;
    private long originalPrice;
    private boolean valid;
    private int stock;
    private int stockControl;
    private String customAttrKey;
    private String attrText;
    private String attrContent;
    private boolean integralExchangePermit;
    private int integralExchangeScale;
    private String label;

    /**
     * checked and isNeedPost are kept on the object itself, and neither takes part in equals.
     */
    private boolean checked;
    private String freightId;
    private boolean isNeedPost;//是否需要邮费
    private List<String> type;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance never equals a
        // ProductData.
        if (o == null || getClass() != o.getClass())
            return false;

        ProductData that = (ProductData) o;
        // The branch depends only on this object's key. A with id 5 and no key equals B with id 5
        // and key red, yet B.equals(A) compares red with A's null or empty key and returns false.
        // So the result can depend on which side the call is made from.
        if (TextUtils.isEmpty(customAttrKey)) {
            // id must be non-null on this object, or this line throws NullPointerException.
            return id.equals(that.id);
        } else {
            return id.equals(that.id) && customAttrKey.equals(that.customAttrKey);
        }
    }

    @Override
    public int hashCode() {
        // Uses only id, so entries with the same id and different customAttrKey share a hash; a
        // null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    public String getAttrContent() {
        return attrContent;
    }

    public String getAttrText() {
        return attrText;
    }

    public int getCount() {
        return count;
    }

    public String getCustomAttrKey() {
        return customAttrKey;
    }

    public String getFreightId() {
        return freightId;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIntegralExchangeScale() {
        return integralExchangeScale;
    }

    public String getLabel() {
        return label;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public long getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public int getStockControl() {
        return stockControl;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isIntegralExchangePermit() {
        return integralExchangePermit;
    }

    public boolean isNeedPost() {
        return isNeedPost;
    }

    public boolean isValid() {
        return valid;
    }

    public void setAttrContent(String attrContent) {
        this.attrContent = attrContent;
    }

    public void setAttrText(String attrText) {
        this.attrText = attrText;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCustomAttrKey(String customAttrKey) {
        this.customAttrKey = customAttrKey;
    }

    public void setFreightId(String freightId) {
        this.freightId = freightId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIntegralExchangePermit(boolean integralExchangePermit) {
        this.integralExchangePermit = integralExchangePermit;
    }

    public void setIntegralExchangeScale(int integralExchangeScale) {
        this.integralExchangeScale = integralExchangeScale;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNeedPost(boolean needPost) {
        isNeedPost = needPost;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setStockControl(int stockControl) {
        this.stockControl = stockControl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * type is not printed, and isNeedPost is printed between quotes like the string fields.
     */
    @Override
    @SuppressWarnings("StringBufferReplaceableByString")
    public String toString() {
        return "ProductData{" +
                "id='" + id + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", title='" + title + '\'' +
                ", price=" + price +
                ", count=" + count +
                ", originalPrice=" + originalPrice +
                ", valid=" + valid +
                ", stock=" + stock +
                ", stockControl=" + stockControl +
                ", customAttrKey='" + customAttrKey + '\'' +
                ", attrText='" + attrText + '\'' +
                ", attrContent='" + attrContent + '\'' +
                ", integralExchangePermit=" + integralExchangePermit +
                ", integralExchangeScale=" + integralExchangeScale +
                ", label='" + label + '\'' +
                ", checked=" + checked +
                ", freightId='" + freightId + '\'' +
                ", isNeedPost='" + isNeedPost + '\'' +
                '}';
    }
}
