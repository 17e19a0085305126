package com.ixdelin.mobile.module.common.widget;

/**
 * One tag of a TagView: its text and colour.
 */
public class ProductTagItem {
    public final String text;
    public final int color;

    public ProductTagItem(String text, int color) {
        this.text = text;
        this.color = color;
    }
}
