/*
 * Holds the items of a WheelView and supplies their count, their display text and the text's
 * horizontal gravity. WheelView reads all three each time it draws.
 */
package com.ixdelin.mobile.module.common.widget.wheel.adapter;

import android.content.Context;
import android.view.Gravity;

import java.util.List;

/**
 * Items of a WheelView, shown as their text (toString).
 */
public abstract class WheelTextAdapter<T> {
    protected final Context context;
    private final List<T> items;
    /**
     * The default is CENTER. WheelView uses only the horizontal bits, so LEFT or RIGHT move the
     * text.
     */
    private int gravity = Gravity.CENTER;

    protected WheelTextAdapter(Context context, List<T> items) {
        this.context = context;
        // The list is kept by reference, so later changes to it show on the next draw.
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public CharSequence getItemText(int index) {
        // String.valueOf shows a null item as "null" instead of throwing.
        return String.valueOf(items.get(index));
    }

    public void setTextGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setGravity(int gravity) {
        setTextGravity(gravity);
    }

    public int getTextGravity() {
        return gravity;
    }
}
