/*
 * Draws one dot per page in a horizontally centred row, with the current page's dot white and the
 * rest gray. setCount changes the measured width, so it requests a layout as well as a redraw.
 * Each setCurrent... variant forwards to setCurrent, which only redraws.
 */
package com.ixdelin.mobile.module.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots for the pages of a pager; the current page's dot is filled.
 */
public class Indicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count;
    private int current;

    public Indicator(Context context) {
        this(context, null);
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 3dp in pixels. Each dot gets a cell 4 radii wide: its own diameter plus
        // one diameter of gap. At density 2 the radius is 6px and the cell is 24px.
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setCurrent(int position) {
        current = position;
        invalidate();
    }

    public void setCurrentIndex(int position) {
        setCurrent(position);
    }

    public void setCurrentItem(int position) {
        setCurrent(position);
    }

    public void setCurrentPage(int position) {
        setCurrent(position);
    }

    public void setCurrentPosition(int position) {
        setCurrent(position);
    }

    public void setPosition(int position) {
        setCurrent(position);
    }

    public void setSelectedPosition(int position) {
        setCurrent(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted width is count cells of 4 radii plus the horizontal padding. For example, 5
        // pages at radius 6px give 120px plus padding, and resolveSize then fits this to the
        // parent's spec.
        int width = (int) (count * radius * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = radius * 4;
        // The first dot's centre comes from centring the whole row in the width, then moving half
        // a cell in. For example, width 200, count 5 and step 24 give (200 - 120) / 2 + 12 = 52.
        float x = (getWidth() - count * step) / 2 + step / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // An index outside 0..count-1 matches no dot, so every dot is drawn gray.
            paint.setColor(i == current ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x + i * step, y, radius, paint);
        }
    }
}
