/*
 * Holds one banner entry that BannerResponse builds from either a product or a category. isProduct
 * tells the two kinds apart, and priority decides the order of the banner list. A product banner
 * sets only id, priority, url, isProduct and title, so its category fields keep their defaults of
 * 0 or false.
 */
package com.ixdelin.mobile.module.product.models;

public class Banner {
    private String id;
    private String title;
    private String url;
    /**
     * Sort key: BannerResponse orders banners by ascending priority.
     */
    private int priority;
    /**
     * True for banners built from a product, false for those built from a category.
     */
    private boolean isProduct;
    /**
     * parent, seq, isRecommend, secondCount and isAllCategory are filled only for category
     * banners.
     */
    private int parent;
    private int seq;
    private boolean isRecommend;
    private int secondCount;
    private boolean isAllCategory;

    public String getId() {
        return id;
    }

    public int getParent() { return parent; }

    public int getPriority() {
        return priority;
    }

    public int getSecondCount() { return secondCount; }

    public int getSeq() { return seq; }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAllCategory() { return isAllCategory; }

    public boolean isProduct() {
        return isProduct;
    }

    public boolean isRecommend() { return isRecommend; }

    public void setAllCategory(boolean isAllCategory) { this.isAllCategory = isAllCategory; }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * setIsProduct and setProduct both write isProduct, so either one can be called.
     */
    public void setIsProduct(boolean isProduct) { this.isProduct = isProduct; }

    public void setParent(int parent) { this.parent = parent; }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setProduct(boolean isProduct) {
        this.isProduct = isProduct;
    }

    public void setRecommend(boolean isRecommend) { this.isRecommend = isRecommend; }

    public void setSecondCount(int secondCount) { this.secondCount = secondCount; }

    public void setSeq(int seq) { this.seq = seq; }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Lists all ten fields, quoting the three string fields.
        return "Banner{" +
                "id='" + id + '\'' +
                ", url='" + url + '\'' +
                ", priority=" + priority +
                ", isProduct=" + isProduct +
                ", title='" + title + '\'' +
                ", parent=" + parent +
                ", isRecommend=" + isRecommend +
                ", isAllCategory=" + isAllCategory +
                ", seq=" + seq +
                ", secondCount=" + secondCount +
                '}';
    }
}
