/*
 * Toggles the chat screen's emoji area against the soft keyboard. When the area is hidden, it
 * hides any keyboard, shows the area and sizes its pages. When the area is shown, it either hides
 * the keyboard or swaps the area for the keyboard. Content height is locked around each switch and
 * unlocked after a delay so the layout does not jump.
 */
package com.ixdelin.mobile.module.im.activities;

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
    public void onClick(View view) {

        if (activity.emojiLayout.getVisibility() == View.GONE) {
            if (activity.emojiLayout.isKeyboardShowing()) {
                ToastUtils.debug("mEmojiBtn click mEmojiSelectArea GONE keyboard true");
                activity.lockContentHeight();//显示了软件盘，锁定内容高度，防止跳闪。
                KeyboardUtils.hideKeyboard(view);
            }

            activity.emojiLayout.setVisibility(true);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.emojiViewPager.getLayoutParams();
            // The pager takes four fifths of the area height; an area of 600px gives 480px.
            params.height = activity.emojiLayout.getCurrentHeight() * 4 / 5;
            activity.emojiViewPager.setLayoutParams(params);

            for (int i = 0; i < activity.emojiPages.size(); i++) {
                // Three times 40dp is subtracted and the rest is spread as spacing and padding; at
                // 3x density 40dp is 120px, so 480 leaves 120, giving spacing of 40 and 20px
                // padding at top and bottom.
                int pureH = params.height - DisplayUtils.dpToPx(activity, 40) * 3;
                activity.emojiPages.get(i).setVerticalSpacing(pureH / 3);
                activity.emojiPages.get(i).setPadding(0, pureH / 6, 0, pureH / 6);
            }
            activity.scrollToBottom();
            ToastUtils.debug("mEmojiBtn click mEmojiSelectArea GONE");
            activity.unlockContentHeightDelayed();
        } else {
            // With the area visible and the keyboard also up, only the keyboard is hidden and the
            // area stays.
            if (activity.emojiLayout.isKeyboardShowing()) {
                KeyboardUtils.hideKeyboard(activity.sendEdit);//隐藏软件盘
            } else {
                ToastUtils.debug("mEmojiBtn click mEmojiSelectArea VISIBLE keyboard false");
                activity.lockContentHeight();//锁定内容高度，防止跳闪。
                KeyboardUtils.showKeyboard(activity.sendEdit);//显示软件盘
                activity.emojiLayout.setVisibility(View.GONE);
                ToastUtils.debug("mEmojiBtn click mEmojiSelectArea keyboard false");
                activity.unlockContentHeightDelayed();
            }
        }
    }
}
