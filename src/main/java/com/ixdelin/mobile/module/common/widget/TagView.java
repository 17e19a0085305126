/*
 * Builds one spannable line from a list of tags and sets it as the view's text. Each tag gets a
 * coloured background and white text, and the given separator joins the tags.
 */
package com.ixdelin.mobile.module.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/**
 * A line of tags, each in white on its own colour, with the separator between them.
 */
public class TagView extends TextView {

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<ProductTagItem> tags, String separator) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (ProductTagItem tag : tags) {
            // The separator goes only before the second and later tags, so it never leads or
            // trails the line.
            if (text.length() > 0) {
                text.append(separator);
            }
            int start = text.length();
            // One space on each side widens the coloured background past the text. For example,
            // tags "A" and "B" with separator "," give " A , B ".
            text.append(" ").append(tag.text).append(" ");
            // EXCLUSIVE_EXCLUSIVE keeps the separator appended after this tag out of the tag's
            // colours.
            text.setSpan(new BackgroundColorSpan(tag.color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(Color.WHITE), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }
}
