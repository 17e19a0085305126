/*
 * Item-click handler for an EmojiAdapter-backed list: every click first calls
 * EmojiImageLoader.hideKeyboard, then a null item calls deleteEmoji on the send field and any
 * other item is inserted into it as a String.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;
import android.widget.AdapterView;

import com.ixdelin.mobile.module.common.adapter.EmojiAdapter;
import com.ixdelin.mobile.module.common.util.EmojiImageLoader;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener {

    final ChatActivity activity;
    final EmojiAdapter adapter;

    SuggestionItemClickListener(ChatActivity activity, EmojiAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapter.getItem(i) == null) {
            EmojiImageLoader.hideKeyboard(activity);
            EmojiImageLoader.deleteEmoji(activity.sendEdit);

        } else {
            EmojiImageLoader.hideKeyboard(activity);
            // Non-null items must be Strings; any other type fails the cast with
            // ClassCastException.
            EmojiImageLoader.insertEmoji(activity.sendEdit, (String) adapter.getItem(i));
        }
    }
}
