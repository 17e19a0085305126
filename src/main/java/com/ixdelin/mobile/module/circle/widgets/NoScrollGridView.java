/*
 * Grid that asks for its full height by measuring against a very large AT_MOST bound, so every row
 * is laid out and it can sit inside a scrolling parent without scrolling itself. With exactly one
 * column it is also offered only two thirds of its width.
 */
package com.ixdelin.mobile.module.circle.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by two because a measure spec keeps the mode in its top two
        // bits, so the size must fit in the remaining bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        if (getNumColumns() == 1){
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, 900 px becomes 600 px; the parent's mode is kept unchanged.
            width = width * 2 / 3;
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, mode);
            super.onMeasure(widthMeasureSpec, expandSpec);
        }else {
            super.onMeasure(widthMeasureSpec, expandSpec);
        }
    }
}
