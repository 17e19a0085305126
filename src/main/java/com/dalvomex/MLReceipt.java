/*
 * Turns an in-app purchase receipt into a request object: a subclass supplies the platform name
 * and its receipt JSON, and toJson puts the platform next to a Base64 copy of the receipt text.
 */
package com.dalvomex;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The {@code MLReceipt} represents details of an in-app purchase. Subclasses
 * implement the details of specified platforms.
 */
public abstract class MLReceipt {

	public static final String PLATFORM_GOOGLE_PLAY = "GooglePlay";

	public static final String PLATFORM_AMAZON_STORE = "Amazon";

	abstract String getPlatform();

	abstract JSONObject getReceiptData();

	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			MLLog.i("ML[MLReceipt]", getReceiptData().toString());
			jsonObject.put("platform", getPlatform());
			// getReceiptData is called a second time here.
			jsonObject.put("receipt", Base64.encodeToString(getReceiptData().toString().getBytes(), Base64.DEFAULT));

		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return jsonObject;
	}

}
