/*
 * Keeps the editable last option in step with its field. After each change, the typed text
 * replaces the option at position, or the default content string does when the field is empty.
 * That value is then reported to the listener and becomes selected.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixdelin.mobile.module.product.Strings;

class OptionTextWatcher implements TextWatcher {
    final RadioOptionAdapter adapter;
    final int position;

    OptionTextWatcher(RadioOptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            adapter.options[position] = adapter.context.getString(Strings.receipt_dialog_content_default);
        } else
            adapter.options[position] = s.toString();
        adapter.listener.onSelect(position);
        // selected is set to the new value so the next bind still finds an equal option and keeps
        // the row checked and editable.
        adapter.selected = adapter.options[position];
    }
}
