/*
 * Click handler on a searched group's page. It opens an input dialog for the join message with an
 * empty hint and empty starting text, and passes the answer to SearchedGroupApplyInputCallback.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.widget.InputDialog;

class SearchedGroupApplyClickListener implements View.OnClickListener {

    final SearchedGroupActivity activity;
    final String groupId;

    SearchedGroupApplyClickListener(SearchedGroupActivity activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void onClick(View view) {
        InputDialog.show(activity.context, activity.getString(R.string.activity_userinfo_send_invatation_request_info),
                "", "", new SearchedGroupApplyInputCallback(this));
    }
}
