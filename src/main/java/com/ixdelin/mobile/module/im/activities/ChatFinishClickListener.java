/*
 * Leaves the chat screen on click by finishing the ChatActivity it holds.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

/**
 * 关闭退出页面点击事件
 */
class ChatFinishClickListener implements View.OnClickListener {

    final ChatActivity activity;

    ChatFinishClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
