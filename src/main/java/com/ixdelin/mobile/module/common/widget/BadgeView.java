/*
 * A TextView styled as a white-on-red rounded pill that starts hidden. setTargetView wraps the
 * target in a new FrameLayout holding both views, so the badge's own FrameLayout parameters place
 * it over the target. setBadgeCount shows or hides the badge, and the gravity and margin setters
 * change those same parameters afterwards.
 */
package com.ixdelin.mobile.module.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A red count badge laid over a target view.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        // Top-right corner of the frame by default; setBadgeGravity and setBadgeMargin cast these
        // parameters back to FrameLayout.LayoutParams, so they must stay of that type.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.TOP));
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // e.g. at density 2.0 the corner radius is 16 pixels.
        background.setCornerRadius(dp(8));
        setBackgroundDrawable(background);
        setVisibility(View.GONE);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 4dp at density 1.5 is 6.0 + 0.5, giving 6; at 2.75 it is
        // 11.0 + 0.5, giving 11.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Puts the target and this badge in a frame that takes the target's place. */
    public void setTargetView(View target) {
        // Detaches the badge from any earlier frame first, because a view can have only one
        // parent.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // A target with no parent leaves the badge detached, so it is not shown.
        if (parent == null) {
            return;
        }
        // The frame goes in at the target's index with the target's layout parameters, so the
        // parent lays the frame out as it did the target.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        // Inside the frame the target wraps its content; its original size now belongs to the
        // frame.
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(this);
        parent.addView(frame, index, params);
    }

    /** Shows the count, or hides the badge for 0 or less. */
    public void setBadgeCount(int count) {
        // The text is set even for 0 or less, though the badge is then hidden.
        setText(String.valueOf(count));
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /** Margins in dp. */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dp(left), dp(top), dp(right), dp(bottom));
        setLayoutParams(params);
    }
}
