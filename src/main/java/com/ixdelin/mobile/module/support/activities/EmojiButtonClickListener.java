/*
 * Toggles the emoji panel of a ChatActivity when the emoji button is tapped, keeping it in step
 * with the soft keyboard. Opening the panel hides the keyboard if it is up, sizes the pager and
 * its grids, scrolls to the latest message and releases the content-height lock after a delay.
 * Closing either just hides the keyboard, or hides both keyboard and panel inside the same lock
 * and delayed unlock pair.
 */
package com.ixdelin.mobile.module.support.activities;

import android.view.View;
import android.widget.LinearLayout;

import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.common.widget.KeyboardUtils;

class EmojiButtonClickListener implements View.OnClickListener {
    final ChatActivity activity;

    EmojiButtonClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Panel hidden, so open it; locking the height before the keyboard goes away stops the
        // content from resizing while the panel takes its place.
        if (activity.emojiLayout.getVisibility() == View.GONE) {
            if (activity.emojiLayout.isKeyboardVisible()) {
                ToastUtils.log("mEmojiBtn click mEmojiSelectArea GONE keyboard true");
                activity.lockContentHeight();//显示了表情,锁定内容高度,防止跳闪.
                KeyboardUtils.hideKeyboard(v);//隐藏软件盘
            }
            activity.emojiLayout.setVisibility(true);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.viewPager.getLayoutParams();
            // The pager gets four fifths of the panel height, e.g. a 500 px panel gives a 400 px
            // pager.
            params.height = activity.emojiLayout.getCurrentHeight() * 4 / 5;
            activity.viewPager.setLayoutParams(params);
            for (int i = 0; i < activity.gridViews.size(); i++) {
                // Space left after three 40 dp rows is split into a third between rows and a sixth
                // each for top and bottom padding; with 400 px and 40 dp at 120 px, 40 px remain,
                // giving spacing 13 and padding 6 by integer division.
                int verticalSpace = params.height - DisplayUtils.dpToPx(activity, 40) * 3;
                activity.gridViews.get(i).setVerticalSpacing(verticalSpace / 3);
                activity.gridViews.get(i).setPadding(0, verticalSpace / 6, 0, verticalSpace / 6);
            }

            activity.scrollToBottom();
            ToastUtils.log("mEmojiBtn click mEmojiSelectArea GONE");
            activity.unlockContentHeightDelayed();
        } else {
            // Panel visible with the keyboard up: only the keyboard is hidden, and the panel is
            // left as it is.
            if (activity.emojiLayout.isKeyboardVisible()) {
                KeyboardUtils.hideKeyboard(activity.inputEditText);
            } else {
                ToastUtils.log("mEmojiBtn click mEmojiSelectArea VISIBLE keyboard false");
                activity.lockContentHeight();//锁定内容高度,防止跳闪.
                KeyboardUtils.hideKeyboard(activity.inputEditText);//隐藏软件盘
                activity.emojiLayout.setVisibility(View.GONE);
                ToastUtils.log("mEmojiBtn click mEmojiSelectArea keyboard false");
                activity.unlockContentHeightDelayed();
            }
        }
    }
}
