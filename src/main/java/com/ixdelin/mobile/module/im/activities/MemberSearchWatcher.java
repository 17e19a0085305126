/*
 * Filters the contact list as the user types: each text change rebuilds the list from the
 * activity's full members list and sets a new adapter.
 */
package com.ixdelin.mobile.module.im.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ixdelin.mobile.module.im.adapter.ContactListAdapter;
import com.ixdelin.mobile.module.im.models.Member;

import java.util.ArrayList;
import java.util.List;

class MemberSearchWatcher implements TextWatcher {

    final ContractListActivity activity;
    final EditText searchInput;

    MemberSearchWatcher(ContractListActivity activity, EditText searchInput) {
        this.activity = activity;
        this.searchInput = searchInput;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        List<Member> members = new ArrayList<>();

        // 从完整好友列表中筛选昵称包含输入内容的成员
        for (Member member : activity.members) {
            // String.contains is case-sensitive, and empty input matches every member, so clearing
            // the box shows the whole list again.
            if (member.getNickName().contains(s)) {
                members.add(member);
            }
        }

        activity.friendListView.setAdapter(new ContactListAdapter(activity.context, members));
        // Focus is put back on the search box after the adapter swap.
        searchInput.requestFocus();

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
