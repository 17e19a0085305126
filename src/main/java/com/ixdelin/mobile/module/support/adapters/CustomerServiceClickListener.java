/*
 * Opens a chat screen with one customer-service entry when its row is tapped. It copies that
 * entry's id, icon, name and online flag into a new Member and passes it to ChatActivity as the
 * "member" extra.
 */
package com.ixdelin.mobile.module.support.adapters;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.support.activities.ChatActivity;
import com.ixdelin.mobile.module.support.models.CustomerService;
import com.ixdelin.mobile.module.support.models.Member;

class CustomerServiceClickListener implements View.OnClickListener {
    final CustomerServiceAdapter adapter;
    final CustomerService service;

    CustomerServiceClickListener(CustomerServiceAdapter adapter, CustomerService service) {
        this.adapter = adapter;
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context both builds the intent and starts the activity, so the chat opens
        // over whatever screen hosts the list.
        Intent intent = new Intent(adapter.context, ChatActivity.class);
        Member member = new Member();
        member.setId(service.getObjectId());
        member.setIcon(service.getIcon());
        member.setNickName(service.getName());
        member.setOnline(service.isOnline());
        intent.putExtra("member", member);
        adapter.context.startActivity(intent);
    }
}
