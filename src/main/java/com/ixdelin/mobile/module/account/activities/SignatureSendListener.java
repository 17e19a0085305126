/*
 * Returns the typed signature to the calling screen with RESULT_OK under "INTENT_KEY_SIGNATURE",
 * then closes the signature screen.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SignatureSendListener implements View.OnClickListener {

    final SignatureActivity activity;

    SignatureSendListener(SignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The text is sent as typed: untrimmed and possibly empty.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("INTENT_KEY_SIGNATURE", activity.signatureInput.getText().toString()));
        activity.finish();
    }
}
