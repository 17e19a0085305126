package com.ixdelin.mobile.module.product.models;

/**
 * A product tag; selected marks the tags chosen in the search filter.
 */
public class ProductTag {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
