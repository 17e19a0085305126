/*
 * Hands receipt verification and subscription lookups to the shared DalvoMex.executor. Each one is
 * a ReceiptCommand built and run on the worker thread, and results go only to the callback.
 */
package com.dalvomex;

import com.dalvomex.sdk.ReceiptCommand;

import org.json.JSONObject;

public final class MLReceiptManager {

	private MLReceiptManager() {
	}

	public static void verifyReceiptInBackground(MLReceipt receipt, VerifyReceiptCallback callback) {
		DalvoMex.executor.execute(new Runnable() {
			private VerifyReceiptCallback callback;
			private MLReceipt receipt;

			// Copies the arguments into the Runnable's own fields and returns it, so the anonymous
			// object can be set up and passed to execute in one expression.
			public Runnable init(MLReceipt receipt, VerifyReceiptCallback callback) {
				this.receipt = receipt;
				this.callback = callback;
				return this;
			}

			@Override
			public void run() {
				ReceiptCommand.create(receipt, callback).execute();
			}
		}.init(receipt, callback));
	}
	

	public static void getSubscriptionInBackground(String platform , String requestId , RequestCallback<JSONObject> callback){
		DalvoMex.executor.execute(new Runnable() {
			private RequestCallback<JSONObject> callback;
			private String platform;
			private String requestId;

			public Runnable init(String platform, String requestId , RequestCallback<JSONObject> callback) {
				this.platform = platform;
				this.requestId = requestId;
				this.callback = callback;
				return this;
			}

			@Override
			public void run() {
				ReceiptCommand.create(platform, requestId, callback ).execute();
			}
		}.init(platform , requestId , callback));
	}
}
