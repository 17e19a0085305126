package com.ixdelin.mobile.module.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * The emoji panel under a chat input. It takes the place of the soft keyboard: it watches the
 * window for the keyboard (shown when the visible frame is more than 100dp short of the root view),
 * keeps the keyboard's last height as its own and tells a PanelStateListener when the keyboard or
 * the panel opens or closes.
 */
public class EmojiLayout extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    private PanelStateListener listener;
    private boolean keyboardShowing;
    private int keyboardHeight;
    private final int minKeyboardHeight;

    public EmojiLayout(Context context) {
        this(context, null);
    }

    public EmojiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        minKeyboardHeight = dp(100);
        keyboardHeight = dp(250);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnKeyBoardListener(PanelStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        getWindowVisibleDisplayFrame(frame);
        int covered = getRootView().getHeight() - frame.bottom;
        boolean showing = covered > minKeyboardHeight;
        if (showing != keyboardShowing) {
            keyboardShowing = showing;
            if (showing) {
                keyboardHeight = covered;
                if (listener != null) listener.onSoftKeyboardShown(covered);
            } else if (listener != null) {
                listener.onSoftKeyboardHidden();
            }
        }
    }

    /**
     * The panel's height: the keyboard's last height, 250dp until the keyboard has been seen.
     */
    public int getCurrentHeight() {
        return keyboardHeight;
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public boolean isKeyboardOpen() {
        return isKeyboardShowing();
    }

    public boolean isKeyboardVisible() {
        return isKeyboardShowing();
    }

    /**
     * Opens the panel at the keyboard's height, or closes it, and tells the listener.
     */
    public void setVisibility(boolean open) {
        if (open) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                params.height = getCurrentHeight();
                setLayoutParams(params);
            }
            setVisibility(View.VISIBLE);
            if (listener != null) listener.onPanelOpened(getCurrentHeight());
        } else {
            setVisibility(View.GONE);
            if (listener != null) listener.onPanelClosed();
        }
    }
}
