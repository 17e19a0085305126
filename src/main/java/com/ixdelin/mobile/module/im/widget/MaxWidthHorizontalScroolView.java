/*
 * A horizontal scroll view capped at seven tenths of the screen width: it measures normally, then
 * narrows itself only if the measured result is wider.
 */
package com.ixdelin.mobile.module.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.ixdelin.mobile.module.common.util.DisplayUtils;

public class MaxWidthHorizontalScroolView extends HorizontalScrollView {

    public MaxWidthHorizontalScroolView(Context context) {
        super(context);
    }

    public MaxWidthHorizontalScroolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxWidthHorizontalScroolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Multiplying before dividing keeps integer precision. A 1080px screen gives a cap of 756,
        // so content measured at 900 is cut to 756 while content at 500 stays 500; the height is
        // never changed.
        final int maxWidth = DisplayUtils.getScreenWidth(getContext()) * 7 / 10;
        if (getMeasuredWidth() > maxWidth) {
            setMeasuredDimension(maxWidth, getMeasuredHeight());
        }
    }
}
