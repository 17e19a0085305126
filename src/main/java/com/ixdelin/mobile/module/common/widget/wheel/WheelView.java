/*
 * Draws a vertical picker from a WheelTextAdapter. The current item sits at the vertical centre
 * between two lines, with up to visibleItems / 2 + 1 neighbours on each side fading with distance.
 * A touch drag builds up a pixel offset, and each half item height dragged steps currentItem by
 * one through setCurrentItem. setCurrentItem clamps the index to the adapter's range and notifies
 * the changing listeners. Lifting the finger resets the offset, so the current row snaps back to
 * the centre.
 */
package com.ixdelin.mobile.module.common.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.ixdelin.mobile.module.common.widget.wheel.adapter.WheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the adapter's items stacked around the current one, which sits between
 * two lines in the middle. Dragging moves the current item one row per item height; every change
 * is told to the changing listeners.
 */
public class WheelView extends View {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * The row height is 36dp in pixels. It is used for measuring, for drawing and for the size of
     * a drag step.
     */
    private final int itemHeight;
    private WheelTextAdapter<?> adapter;
    /**
     * The number of rows the view asks for in height.
     */
    private int visibleItems = 5;
    private int currentItem;
    /**
     * The previous touch Y, so each move adds only the change since the last event.
     */
    private float lastY;
    /**
     * How far the rows are shifted from rest during a drag, in pixels, with positive values moving
     * them down. onTouchEvent keeps it within about half a row and sets it back to 0 on release.
     */
    private float offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textPaint.setColor(Color.BLACK);
        linePaint.setColor(Color.LTGRAY);
    }

    public void setViewAdapter(WheelTextAdapter<?> adapter) {
        this.adapter = adapter;
        offset = 0;
        // Re-applies the current index so it is clamped to the new adapter's range, and listeners
        // hear if it moves. With an empty adapter the index is left unchanged.
        setCurrentItem(currentItem);
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to the item (kept within the adapter's range); listeners hear of a real change only.
     */
    public void setCurrentItem(int index) {
        // With no adapter or no items, nothing is clamped or notified and no redraw is asked for.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // Clamps the index into 0..count-1. For example, with 10 items, 12 becomes 9 and -3
        // becomes 0.
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterating a copy lets a listener add listeners during the callback without a
            // ConcurrentModificationException.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is itemHeight times visibleItems, such as 5 rows of 36dp = 180dp,
        // fitted to the parent's spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        // The two lines sit half a row above and below the centre, framing the current item.
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, linePaint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, linePaint);
        if (adapter == null) {
            return;
        }
        // Only the horizontal gravity bits count. Anything that is not LEFT or RIGHT is drawn
        // centred.
        int gravity = adapter.getTextGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
        float x;
        if (gravity == Gravity.LEFT) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            x = getPaddingLeft();
        } else if (gravity == Gravity.RIGHT) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            x = getWidth() - getPaddingRight();
        } else {
            textPaint.setTextAlign(Paint.Align.CENTER);
            x = getWidth() / 2f;
        }
        // One row beyond the visible half is drawn on each side, so rows sliding in during a drag
        // are already painted. With visibleItems 5, i runs from -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            // Row i sits i row heights from the centre, moved by the current drag offset.
            float y = center + i * itemHeight + offset;
            // Opacity drops by 50 per row from the centre, with a floor of 60: 255, 205, 155, 105,
            // then 60.
            textPaint.setAlpha(Math.max(60, 255 - Math.abs(i) * 50));
            // Subtracting half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(adapter.getItemText(index).toString(), x, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    // Keeps a parent such as a scroll view from taking over the drag once it
                    // starts.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down shows earlier items; each item height dragged moves one row.
                while (offset > itemHeight / 2f && currentItem > 0) {
                    // With itemHeight 72px, an offset of 80 steps one item back and leaves an
                    // offset of 8, so the rows keep following the finger.
                    offset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                // Dragging up past half a row steps to later items, stopping at the last index.
                while (offset < -itemHeight / 2f && adapter != null && currentItem < adapter.getItemsCount() - 1) {
                    offset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the offset snaps the current row back to the centre. No fling or
                // animation follows.
                offset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
