/*
 * Vertical index strip that draws '#' and A to Z one below another and maps touches to letters.
 * setListView and setTextView must be called before the first touch. While a finger is down or
 * moving, the touched letter is shown in the text view, and the list jumps to that letter's
 * section. The section index comes from the SectionIndexer found inside the list's header-wrapping
 * adapter.
 */
package com.ixdelin.mobile.module.circle.widgets;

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

import com.ixdelin.mobile.module.circle.ColorResources;
import com.ixdelin.mobile.module.common.util.DisplayUtils;

public class SideBar extends View
{
    /**
     * Order matters: index i is drawn in row i and picked by a touch in that row.
     */
    private char[] letters;

    private TextView textView;

    private ListView listView;

    /**
     * Looked up on the first touch and cached, so a later adapter swap on the list is not seen.
     */
    private SectionIndexer indexer = null;

    /**
     * Field initializers run after the View constructor, so getContext() is already set here.
     */
    private int itemHeight = DisplayUtils.dpToPx(getContext(), 15);

    public SideBar(Context context)
    {
        super(context);

        initLetters();
    }

    public SideBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initLetters();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        initLetters();
    }

    private void initLetters()
    {
        this.letters = new char[]{'#', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O',
                'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(ColorResources.text_color_gray));
        paint.setTextSize(DisplayUtils.dpToPx(getContext(), 12));
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        // Integer division before the float widening; a 25 px wide bar centres at 12.
        float widthCenter = getMeasuredWidth() / 2;

        for (int i = 0; i < letters.length; i++)
        {
            String letter = String.valueOf(letters[i]);

            // Row i's text baseline is at (i + 1) * itemHeight, so the first letter sits fully
            // inside the top row.
            float posY = itemHeight + i * itemHeight;

            canvas.drawText(letter, widthCenter, posY, paint);
        }

        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        super.onTouchEvent(event);
        // The cast binds to getY() before the division; with itemHeight 45, y = 100.7 gives 100 /
        // 45 = 2, which is 'B'.
        int itemIndex = (int) event.getY() / itemHeight;

        int MAX_INDEX = letters.length - 1;

        // Touches dragged below the last row or above the bar are clamped, so letters[itemIndex]
        // stays in range.
        if (itemIndex >= letters.length)
        {
            itemIndex = MAX_INDEX;
        }
        else if (itemIndex < 0)
        {
            itemIndex = 0;
        }

        // Up, cancel and any other action hide the preview letter.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
        {
            textView.setVisibility(VISIBLE);
            textView.setText("" + letters[itemIndex]);

            if (indexer == null)
            {
                // Requires the list's adapter to be a HeaderViewListAdapter whose wrapped adapter
                // implements SectionIndexer; otherwise this cast throws.
                indexer = (SectionIndexer) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
            }

            // The char widens to its int code, which is what the indexer receives as the section.
            int position = indexer.getPositionForSection(letters[itemIndex]);

            // -1 means no position for this letter, so the list keeps its place; otherwise the
            // list's header rows come before it.
            if (position != -1)
            {
                listView.setSelection(position + listView.getHeaderViewsCount());
            }
        }
        else
        {
            textView.setVisibility(INVISIBLE);
        }

        // Returning true for every action keeps this view receiving the rest of the gesture.
        return true;
    }

    public void setListView(ListView listView)
    {
        this.listView = listView;
    }

    public void setTextView(TextView textView)
    {
        this.textView = textView;
    }

}
