/*
 * Keeps index and count in fields so each setter can redraw the whole "index/count" text. The
 * index is shown exactly as passed, with no offset added.
 */
package com.ixdelin.mobile.module.product.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the current page of a pager as "index/count", index counted from 1.
 */
public class NumberIndicator extends TextView {
    private int itemCount;
    /**
     * Starts at 0, so setting only the count shows "0/count".
     */
    private int index;

    public NumberIndicator(Context context) {
        super(context);
    }

    public NumberIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        setText(index + "/" + itemCount);
    }

    public void setIndex(int index) {
        this.index = index;
        setText(index + "/" + itemCount);
    }
}
