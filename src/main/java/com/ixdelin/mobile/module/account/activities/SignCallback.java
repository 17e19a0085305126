/*
 * Handles the reply to a sign-in-for-points request on MyPointsActivity by writing into the
 * activity's fields and views. A successful reply updates the points, the cached account value and
 * the display. An error whose message mentions "signed" only switches the button to its signed,
 * disabled state.
 */
package com.ixdelin.mobile.module.account.activities;

import com.ixdelin.mobile.module.account.AccountColorResources;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.SpanUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class SignCallback implements ApiCallback<ResponseBody> {
    final MyPointsActivity activity;

    SignCallback(final MyPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final Throwable t) {
        // Errors whose message lacks "signed" leave the button as it was, so the user can tap
        // again.
        if (t.getMessage() != null && t.getMessage().contains("signed")) {
            this.activity.signButton.setText(this.activity.getString(StringResourceIds.activity_my_points_signed));
            this.activity.signButton.setBackgroundResource(R.drawable.btn_bg);
            this.activity.signButton.setEnabled(false);
        }
    }

    @Override
    public void onSuccess(final ResponseBody responseBody) {
        try {
            final JSONObject jsonObject = new JSONObject(new String(responseBody.bytes()));
            // getLong throws if "integral" is missing, which skips the cache write; points then
            // keeps its previous value.
            this.activity.points = jsonObject.getLong("integral");
            AccountManager.getInstance().putAccountValue(this.activity, "integral", this.activity.points);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            // The finally block runs even after a parse failure, so the view shows whatever points
            // holds and the button ends up disabled after any reply.
            final String format = String.format(this.activity.getString(StringResourceIds.fragment_account_integral_unit), this.activity.points);
            this.activity.currentPointsView.setText(SpanUtils.getScaledSpan(this.activity, format, AccountColorResources.normal_font_color, 2.5f, 0, format.length() - 1));
            this.activity.signButton.setText(this.activity.getString(StringResourceIds.activity_my_points_signed));
            this.activity.signButton.setBackgroundResource(R.drawable.btn_bg);
            this.activity.signButton.setEnabled(false);
        }
    }
}
