/*
 * Holds a custom product attribute, made of a text label and a list of tag/content values that
 * addVal creates on first use.
 */
package com.ixdelin.mobile.module.product.models;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品的自定义属性，有text字段和多个val字段组成
 */
public class CustomAttr {
    private String text;
    private List<ProductAttrValue> val;

    public void addVal(String tag, String content) {
        // val stays null until the first addVal, so getVal returns null for an attribute with no
        // values.
        if (val == null) {
            val = new ArrayList<>();
        }
        val.add(new ProductAttrValue(tag, content));
    }

    public String getText() {
        return text;
    }

    public List<ProductAttrValue> getVal() {
        return val;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "CustomAttr{" +
                "text='" + text + '\'' +
                ", val=" + val +
                '}';
    }
}
