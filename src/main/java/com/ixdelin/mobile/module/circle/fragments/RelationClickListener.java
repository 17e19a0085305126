/*
 * On click, asks the MLHermes relation manager for the relation between fragment.userId and the
 * shown user, passing the reply to UserRelationHandler. It does nothing while the user id is
 * empty.
 */
package com.ixdelin.mobile.module.circle.fragments;

import android.text.TextUtils;
import android.view.View;

import com.dalvomex.social.MLHermes;

class RelationClickListener implements View.OnClickListener {
    final UserHomeFragment fragment;

    RelationClickListener(UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(fragment.user.getId())) {
            MLHermes.getRelationManager().getRelation(fragment.userId, fragment.user.getId(), new UserRelationHandler
                    (this));
        }
    }
}
