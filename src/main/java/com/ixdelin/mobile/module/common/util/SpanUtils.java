/*
 * Wraps a string in a SpannableString and marks one range with a colour from resources, plus a
 * relative text size in applySpan; the other methods return these same results.
 */
package com.ixdelin.mobile.module.common.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * Text with a part [start, end) in a colour resource, and optionally scaled.
 */
public class SpanUtils {

    public static SpannableString highlight(Context context, String text, int colorRes, int start, int end) {
        SpannableString span = new SpannableString(text);
        // The range must satisfy 0 <= start <= end <= text.length(), or setSpan throws;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the colour.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // E.g. "Total 42" with start 6 and end 8 colours "42".
        return span;
    }

    public static SpannableString getColoredText(Context context, String text, int colorRes, int start, int end) {
        return highlight(context, text, colorRes, start, end);
    }

    public static SpannableString applySpan(Context context, String text, int colorRes, float scale, int start, int end) {
        SpannableString span = highlight(context, text, colorRes, start, end);
        // The same range is scaled on top of the colour; a scale of 1.5f draws it at one and a
        // half times the view's text size.
        span.setSpan(new RelativeSizeSpan(scale), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString buildSpan(Context context, String text, int colorRes, float scale, int start, int end) {
        return applySpan(context, text, colorRes, scale, start, end);
    }

    public static SpannableString getScaledSpan(Context context, String text, int colorRes, float scale, int start, int end) {
        return applySpan(context, text, colorRes, scale, start, end);
    }
}
