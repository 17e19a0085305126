/*
 * Adds a fetched user to the chat details member list and then sets the list height to the number
 * of rows its entries need.
 */
package com.ixdelin.mobile.module.im.activities;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.api.ApiCallback;
import com.ixdelin.mobile.module.im.models.Member;

class ChatInfoUserCallback implements ApiCallback<MaxResponse<Member>> {

    final ChatInfoActivity activity;

    ChatInfoUserCallback(ChatInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MaxResponse<Member> object) {

        ToastUtils.debug("fetchUserData onSuccess : " + object);
        if (object.getResults() != null && object.getResults().size() > 0) {
            activity.members.add(object.getResults().get(0));
        }

        // One cell beyond the members is counted, four cells fill a row, and each row takes 96dp;
        // for 5 members itemNum is 6, which gives one full row plus a partial one, so 2 rows and
        // 192dp.
        int itemNum = activity.members.size() + 1;
        int lineNum = itemNum / 4;
        if (itemNum % 4 > 0) {
            lineNum++;
        }
        activity.memberList.getLayoutParams().height = DisplayUtils.dpToPx(activity.context, lineNum * 96);
        activity.memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.debug("fetchUserData onFail : " + throwable);
    }
}
