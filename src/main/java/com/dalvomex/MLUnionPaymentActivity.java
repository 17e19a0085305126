/*
 * Runs one UnionPay payment: startPayment passes the tn extra to UPPayAssistEx, and
 * onActivityResult maps the returned pay_result onto the callback stored in UnionPayUtils,
 * reporting the id extra on success.
 */
package com.dalvomex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalvomex.exception.MLCancelException;
import com.dalvomex.exception.MLException;
import com.unionpay.UPPayAssistEx;

/**
 * Activity of displaying payment UI.
 */
public class MLUnionPaymentActivity extends Activity {

	public static final String EXTRA_ID = "id";

	public static final String EXTRA_TN = "tn";

	private String payId;

	/**
	 * Clears the static callback after use, so each payment reports at most once.
	 */
	private void deliverResult(String data, MLException exception) {
		if (UnionPayUtils.callback != null) {
			UnionPayUtils.callback.internalDone(data, exception);
			UnionPayUtils.callback = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// With no result data, nothing is delivered and the activity stays open.
		if (data != null) {
			String result = data.getExtras().getString("pay_result");
			if ("success".equalsIgnoreCase(result)) {
				deliverResult(payId, null);
			} else if ("fail".equalsIgnoreCase(result)) {
				deliverResult(null, new MLPayException("Pay failed"));
			} else if ("cancel".equalsIgnoreCase(result)) {
				deliverResult(null, new MLCancelException());
			} else {
				deliverResult(null, new MLPayException(-1, "Unknown error."));
			}
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			startPayment();
		} else {
			payId = savedInstanceState.getString(EXTRA_ID);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(EXTRA_ID, payId);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent comes first, so startPayment reads the new extras, not the old ones.
		setIntent(intent);
		startPayment();
	}

	private void startPayment() {
		Bundle data = getIntent().getExtras();
		if (data != null) {
			String tn = data.getString(EXTRA_TN);
			payId = data.getString(EXTRA_ID);
			String mode = MLPayManager.isSandbox() ? "01" : "00";

			try {
				UPPayAssistEx.startPay(this, null, null, tn, mode);
			} catch (SecurityException e) {
				// The failure goes to the callback, and the activity is finished.
				deliverResult(null, new MLException(e));
				finish();
			}
		}
	}
}
