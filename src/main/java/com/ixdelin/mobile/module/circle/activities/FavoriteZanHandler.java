/*
 * Applies a successful zan creation. It builds a local Zan with the server-assigned id and the
 * current user's id and nickname, and appends it to the circle. It then shows the zan area,
 * rebinds the names and marks the toolbar icon as selected. Errors are ignored.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.view.View;

import com.dalvomex.social.DataHandler;
import com.dalvomex.social.HermsException;
import com.ixdelin.mobile.module.circle.ResourceDrawables;
import com.ixdelin.mobile.module.circle.models.User;
import com.ixdelin.mobile.module.circle.models.Zan;

class FavoriteZanHandler extends DataHandler<String> {

    final FavoriteClickListener parent;

    FavoriteZanHandler(FavoriteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String zanId) {
        User zanUser = new User();
        zanUser.setId(parent.activity.currentUserId);
        zanUser.setNickname(com.ixdelin.mobile.module.common.util.AccountManager.getInstance().getNickName(parent.activity));

        Zan zan = new Zan();
        zan.setObjectId(zanId);
        zan.setShuoId(parent.activity.circleId);
        zan.setUser(zanUser);

        parent.activity.circle.getZans().add(zan);
        parent.activity.zansArea.setVisibility(View.VISIBLE);
        parent.activity.bindZanNames(parent.activity.zansText, parent.activity.circle.getZans());
        // Storing the same object that was added lets CancelZanHandler remove it from getZans()
        // later. It also makes the next tap delete the zan rather than create another.
        parent.activity.myZan = zan;
        parent.activity.zanButton.setBackgroundResource(ResourceDrawables.ic_favorite_selected_toolbar);
    }

    @Override
    public void onError(HermsException e) {

    }
}
