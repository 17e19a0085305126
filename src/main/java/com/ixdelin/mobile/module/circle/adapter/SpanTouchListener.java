/*
 * Touch handler that fires the ClickableSpan under the finger in a TextView. It maps the touch
 * point to a character offset and looks for spans at that offset.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class SpanTouchListener implements View.OnTouchListener {

    private final CommentAdapter owner;

    SpanTouchListener(CommentAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TextView widget = (TextView) v;
        CharSequence text = widget.getText();
        // The text is wrapped in a new Spannable so getSpans works even on plain text; spans
        // already on Spanned text are copied across.
        Spannable buffer = Spannable.Factory.getInstance()
                .newSpannable(text);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Moves the touch point into layout coordinates by removing the padding and adding the
            // scroll offset.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off,
                    ClickableSpan.class);

            // DOWN over a span is consumed as well, so the view keeps getting the gesture and UP
            // can reach the span; onClick fires only on UP.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP)
                    link[0].onClick(widget);
                return true;
            }
        }
        return false;
    }
}
