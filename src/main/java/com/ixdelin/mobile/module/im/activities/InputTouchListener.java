/*
 * Touch listener for the message input that acts only when the finger is lifted: it locks the
 * content height if emojiLayout is currently VISIBLE, posts a ScrollToBottomRunnable built from
 * this listener to run 200 ms later, and then asks the activity to unlock the content height after
 * a delay.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.MotionEvent;
import android.view.View;

import com.ixdelin.mobile.module.common.util.ToastUtils;

class InputTouchListener implements View.OnTouchListener {

    final ChatActivity activity;

    InputTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
            if (activity.emojiLayout.getVisibility() == View.VISIBLE) {
                ToastUtils.show("mInputView touch mEmojiSelectArea visible");
                activity.lockContentHeight();
            }
            ToastUtils.show("MotionEvent.ACTION_UP");
            view.postDelayed(new ScrollToBottomRunnable(this), 200);
            ToastUtils.show("mInputView touch unlockContentHeightDelayed delay");
            activity.unlockContentHeightDelayed();

        }
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }
}
