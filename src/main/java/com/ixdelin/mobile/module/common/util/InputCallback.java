package com.ixdelin.mobile.module.common.util;

/**
 * The outcome of DialogUtil.showInputDialog. OK gives onConfirm with the text, then onClear when
 * it is empty or onInput when not; cancel gives onCancel.
 */
public interface InputCallback {
    default void onConfirm(String text) {
    }

    default void onInput(String text) {
    }

    default void onClear() {
    }

    default void onCancel() {
    }
}
