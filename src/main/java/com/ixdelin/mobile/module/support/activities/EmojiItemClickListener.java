/*
 * Handles taps on an emoji grid cell: a cell whose adapter item is null deletes from the chat
 * input field, and any other cell inserts its item string as an emoji. Each listener is bound to
 * one page's adapter, so a position is looked up on that page only.
 */
package com.ixdelin.mobile.module.support.activities;

import android.view.View;
import android.widget.AdapterView;

import com.ixdelin.mobile.module.common.adapter.EmojiAdapter;
import com.ixdelin.mobile.module.common.util.EmojiImageLoader;

class EmojiItemClickListener implements AdapterView.OnItemClickListener {

    final ChatActivity activity;
    final EmojiAdapter adapter;

    EmojiItemClickListener(ChatActivity activity, EmojiAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter.getItem(position) == null) {
            EmojiImageLoader.getInstance(activity);
            EmojiImageLoader.deleteEmoji(activity.inputEditText);
        } else {
            EmojiImageLoader.getInstance(activity);
            EmojiImageLoader.insertEmoji(activity.inputEditText, (String) adapter.getItem(position));
        }
    }
}
