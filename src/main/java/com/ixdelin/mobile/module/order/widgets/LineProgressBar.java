/*
 * A ProgressBar drawn as one 5-pixel-tall stroked rectangle whose width tracks its own progress
 * field, coloured from OrderColorRes.color_primary_selected.
 */
package com.ixdelin.mobile.module.order.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ProgressBar;
import com.ixdelin.mobile.module.order.OrderColorRes;

public class LineProgressBar extends ProgressBar {

    private static final int[] EMPTY_STATE_SET = new int[0];
    private int progress = 1;
    private Paint paint = new Paint(Paint.DITHER_FLAG);

    public LineProgressBar(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.0F);
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(OrderColorRes.color_primary_selected));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer math, multiplying first: a width of 1080 at progress 37 gives 1080*37/100 = 399.
        canvas.drawRect(0.0F, 0.0F, getWidth() * progress / 100, 5.0F, paint);
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
