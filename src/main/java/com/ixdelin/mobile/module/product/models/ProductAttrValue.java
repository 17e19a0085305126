package com.ixdelin.mobile.module.product.models;

/**
 * One choosable value of a CustomAttr: tag is the value's id, val its text.
 */
public class ProductAttrValue {
    private String tag;
    private String val;

    public ProductAttrValue(String tag, String val) {
        this.tag = tag;
        this.val = val;
    }

    public String getTag() {
        return tag;
    }

    public String getVal() {
        return val;
    }
}
