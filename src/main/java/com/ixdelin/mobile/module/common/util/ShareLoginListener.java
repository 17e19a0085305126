/*
 * Click handler for the share-login dialog. It starts the circle send screen with the share date,
 * then opens the login screen with 10 as the login action. The login activity is therefore started
 * last, after the send screen.
 */
package com.ixdelin.mobile.module.common.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixdelin.mobile.module.common.R;

final class ShareLoginListener implements DialogInterface.OnClickListener {

    final Context context;
    final String shareDate;

    ShareLoginListener(Context context, String shareDate) {
        this.context = context;
        this.shareDate = shareDate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(context.getString(R.string.app_id) + "://module.circle.send"));
        intent.setAction("ixdelin.action.goto");
        intent.putExtra("intent_key_send_share_date", shareDate);
        context.startActivity(intent);
        LoginNavigator.openLoginForAction(context, 10);
    }
}
