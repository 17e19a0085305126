/*
 * On finger lift in the chat input, pins the content height first if the emoji panel is showing.
 * It then schedules a scroll to the newest message after 200 ms and the height unlock after 100
 * ms.
 */
package com.ixdelin.mobile.module.support.activities;

import android.view.MotionEvent;
import android.view.View;

import com.ixdelin.mobile.module.common.util.ToastUtils;

class InputTouchListener implements View.OnTouchListener {

    final ChatActivity activity;

    InputTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            if (activity.emojiLayout.getVisibility() == View.VISIBLE) {
                ToastUtils.log("mInputView touch mEmojiSelectArea visible");
                activity.lockContentHeight();
            }
            ToastUtils.log("MotionEvent.ACTION_UP");
            v.postDelayed(new ScrollToBottomTask(this), 200);
            ToastUtils.log("mInputView touch unlockContentHeightDelayed delay");
            activity.unlockContentHeightDelayed();
        }
        // Returning false leaves the touch to the EditText, so focus and the keyboard behave
        // normally.
        return false;
    }

}
