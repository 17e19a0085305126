/*
 * Handles a tap on a radio row. It first hides the soft keyboard. Only if the adapter has an
 * OptionSelectListener does it report the position, record that option as selected and redraw, so
 * the check moves.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class RadioClickListener implements View.OnClickListener {
    final RadioOptionAdapter adapter;
    final int position;

    RadioClickListener(RadioOptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final InputMethodManager imm = (InputMethodManager) adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        if (adapter.listener != null) {
            adapter.listener.onSelect(position);
            adapter.selected = adapter.options[position];
            adapter.notifyDataSetChanged();
        }
    }
}
