package com.ixdelin.mobile.module.common.util;

import android.content.Context;
import android.widget.TextView;

/**
 * Lays out a chat bubble's text: at most 60% of the screen wide.
 */
public class ViewUtil {

    public static void setup(Context context, TextView textView) {
        textView.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels * 3 / 5);
        textView.requestLayout();
    }

    public static void refreshLayout(Context context, TextView textView) {
        setup(context, textView);
    }
}
