/*
 * Copies the review text of one comment row into CommentFormAdapter.contents after each edit and
 * refreshes the row's character counter. Each watcher stays bound to the position and holder of
 * the row it was created for.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixdelin.mobile.module.common.util.ToastUtils;

class CommentTextWatcher implements TextWatcher {
    final CommentFormAdapter adapter;
    final int position;
    final CommentFormViewHolder holder;

    CommentTextWatcher(CommentFormAdapter adapter, int position, CommentFormViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ToastUtils.show("position / s : " + position + "  / " + s);
        // The text is stored after every change, so contents holds the current text even if the
        // row is never redrawn.
        adapter.contents[position] = s.toString();
        // For example, 12 characters show "12/140". The counter only reports the length and does
        // not limit the input.
        holder.countText.setText(s.toString().length() + "/140");
    }
}
