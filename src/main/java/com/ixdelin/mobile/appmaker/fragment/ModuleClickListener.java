/*
 * Handles a tap on a row of MoreFragment's module list. It loads the row's activity class by name
 * and starts it with the module, title and content as extras. It then clears the unread state for
 * the IM or support entry. It reads MoreFragment's modules, context, imIndex and supportIndex
 * directly, so those must be set before any click.
 */
package com.ixdelin.mobile.appmaker.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.util.ImMessageTimestamps;

class ModuleClickListener implements AdapterView.OnItemClickListener {

    final MoreFragment owner;

    ModuleClickListener(MoreFragment owner){
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String activityClassFullName = owner.modules.get(position).getActivityClassFullName();
        try {
            // An unknown class name is only printed: nothing opens and the badge handling below is
            // skipped.
            Class<?> activityClass = Class.forName(activityClassFullName);
            Intent intent = new Intent(owner.context, activityClass);
            intent.putExtra("module", owner.modules.get(position).getModule());
            intent.putExtra("title", owner.modules.get(position).getTitle());
            intent.putExtra("content", owner.modules.get(position).getContent());
            owner.startActivity(intent);
            // Opening IM clears the friend badge. The shared unread view is then hidden if a
            // support entry also exists, or else only when support recents are off. For example,
            // with imIndex 2 and supportIndex -1, tapping row 2 hides it only if
            // isSupportRecentEnabled is false.
            if (position == owner.imIndex) {
                CommonApplication.getInstance().clearFriendBadge();
                if (owner.supportIndex != -1) {
                    CommonApplication.getInstance().getUnreadView().setVisibility(View.GONE);
                } else {
                    if (!ImMessageTimestamps.isSupportRecentEnabled(owner.context)) {
                        CommonApplication.getInstance().getUnreadView().setVisibility(View.GONE);
                    }
                }
            } else if (position == owner.supportIndex) {
                CommonApplication.getInstance().clearStrangerBadge();
                if (owner.imIndex != -1) {
                    CommonApplication.getInstance().getUnreadView().setVisibility(View.GONE);
                } else {
                    if (!ImMessageTimestamps.isImRecentEnabled(owner.context)) {
                        CommonApplication.getInstance().getUnreadView().setVisibility(View.GONE);
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
