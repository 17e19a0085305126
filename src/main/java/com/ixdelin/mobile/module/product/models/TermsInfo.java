package com.ixdelin.mobile.module.product.models;

/**
 * One service term of a product, parsed from the product's customService JSON text.
 */
public class TermsInfo {
    private String title;
    private String text;

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }
}
