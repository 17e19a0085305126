/*
 * A vertical index strip of '#' and A to Z that drives a ListView. Each letter occupies a fixed
 * 15dp band; onDraw paints the bands top to bottom, and onTouchEvent maps the touch y to a band.
 * On touch it shows that letter in a separate TextView and jumps the list to that letter's section
 * through the adapter's SectionIndexer. setListView and setTextView must both be called before the
 * first touch, because onTouchEvent uses those fields without checks.
 */
package com.ixdelin.mobile.module.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.im.R;

public class SideBar extends View {

    private char[] letters;
    private int letterHeight;
    private TextView textView;
    private ListView listView;

    private SectionIndexer sectionIndexer = null;

    public SideBar(Context context) {
        super(context);
        initLetters();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLetters();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLetters();
    }

    private void initLetters() {
        // Drawing and hit-testing share this one band height, so changing it moves both together.
        letterHeight = DisplayUtils.dpToPx(getContext(), 15);
        letters = new char[]{'#', 'A', 'B', 'C', 'D', 'E',
                'F', 'G', 'H', 'I', 'J', 'K', 'L',
                'M', 'N', 'O', 'P', 'Q', 'R', 'S',
                'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.text_color_gray));
        paint.setTextSize(DisplayUtils.dpToPx(getContext(), 12));
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        // The integer division happens before widening, so an odd width such as 25 centers at 12.
        float widthCenter = getMeasuredWidth() / 2;
        for (int x = 0; x < letters.length; x++) {
            // Baselines are one band apart, starting one band down: with a 45px band, '#' sits at
            // 45 and 'A' at 90.
            canvas.drawText(String.valueOf(letters[x]), widthCenter, letterHeight + (x * letterHeight), paint);
        }

        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // The y value is truncated before dividing, so y 100 with a 45px band gives index 2, which
        // is 'B'. The checks below clamp the index to the range 0 to 26.
        int i = (int) event.getY() / letterHeight;

        if (i >= letters.length) {
            i = letters.length - 1;
        } else if (i < 0) {
            i = 0;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(letters[i] + "");
            if (sectionIndexer == null) {
                // The indexer is resolved on the first touch and then cached. The list's adapter
                // must be a HeaderViewListAdapter wrapping a SectionIndexer, or these casts throw;
                // an adapter set later is not picked up.
                sectionIndexer = (SectionIndexer) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
            }

            // The letter char widens to int and is passed as the section number. A result of -1
            // leaves the list where it is; otherwise the list's header rows come before it.
            int position = sectionIndexer.getPositionForSection(letters[i]);
            if (position != -1) {
                listView.setSelection(position + listView.getHeaderViewsCount());
            }

        } else {
            // Up, cancel and any other action hide the overlay letter.
            textView.setVisibility(View.INVISIBLE);
        }

        // Consuming every event keeps the later move and up events of the gesture coming to this
        // view.
        return true;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
