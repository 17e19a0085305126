package com.ixdelin.mobile.module.common.widget;

/**
 * Told by EmojiLayout when its panel or the soft keyboard opens or closes; heights are in pixels.
 * Each method does nothing unless overridden.
 */
public interface PanelStateListener {
    default void onPanelOpened(int height) {
    }

    default void onPanelClosed() {
    }

    default void onSoftKeyboardShown(int height) {
    }

    default void onSoftKeyboardHidden() {
    }
}
