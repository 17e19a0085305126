/*
 * Opens WebViewActivity with the agreement text held in RegisterActivity.pendingText and the
 * registration title.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.common.activities.WebViewActivity;

class AgreementClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    AgreementClickListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(this.activity, WebViewActivity.class);
        // pendingText is filled by AppConfigCallback; if that reply has not arrived or has failed,
        // whatever pendingText held before is passed.
        intent.putExtra("intent_key_content", this.activity.pendingText);
        intent.putExtra("intent_key_title", this.activity.getString(StringResourceIds.fragment_login_register_title));
        this.activity.startActivity(intent);
    }
}
