/*
 * Reacts to a contact row's checkbox toggling. It stores the state in the adapter's checkedStates,
 * adds or removes the row's member in AddGroupChatActivity's selection, then refreshes the confirm
 * button. Members in initialMemberIds cannot be unchecked: the box is forced back on and the row
 * is treated as checked.
 */
package com.ixdelin.mobile.module.im.activities;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ixdelin.mobile.module.im.models.Member;

class ContactCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ContactAdapter adapter;

    final Member member;

    final CheckBox checkBox;

    final int position;

    ContactCheckedListener(ContactAdapter adapter, Member member, CheckBox checkBox, int position) {
        this.adapter = adapter;
        this.member = member;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (adapter.activity.initialMemberIds.contains(member.getId())){
            checkBox.setChecked(true);
            isChecked = true;
        }
        adapter.checkedStates[position] = isChecked;
        // With multiSelect set, checking a row clears every other row's flag in checkedStates and
        // redraws the list. Only the flags are cleared, not the activity's selected members.
        if (adapter.activity.multiSelect) {
            if (isChecked) {
                for (int i = 0; i < adapter.checkedStates.length; i++) {
                    if (i != position) {
                        adapter.checkedStates[i] = false;
                    }
                }
                adapter.activity.contactAdapter.notifyDataSetChanged();
            }
        }
        if (isChecked) {
            adapter.activity.addSelectedMember(adapter.members.get(position));
        } else {
            adapter.activity.removeSelectedMember(adapter.members.get(position));
        }
        adapter.activity.updateConfirmButton();
    }
}
