/*
 * Handles the search key on the add-friend search box. It reads the keyword from the activity's
 * searchEdit and sends it to the people or the group fragment, depending on the activity's
 * currentPage, which the page-change listener keeps up to date. After the search it hides the soft
 * keyboard.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;

class AddFriendEditorActionListener implements TextView.OnEditorActionListener {

    final AddFriendActivity activity;

    AddFriendEditorActionListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean consume = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = activity.searchEdit.getText().toString();
            if (!TextUtils.isEmpty(keyword)) {
                if (activity.currentPage == 0) {
                    // On the people page, an all-digit keyword shorter than three characters, such
                    // as "12", is rejected with a toast and the event is not consumed; "123" or
                    // "ab" passes.
                    if (TextUtils.isDigitsOnly(keyword) && keyword.length() < 3){
                        ToastUtils.show(activity.context, R.string.activity_add_friend_search_toast);
                        return false;
                    }
                    activity.peopleFragment.searchPersons(keyword);
                } else {
                    activity.groupFragment.searchGroups(keyword);
                }
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
                // True is returned only after a search has started; an empty keyword or any other
                // action id leaves consume false.
                consume = true;
            }
        }
        return consume;
    }
}
