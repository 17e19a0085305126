/*
 * Activity that receives Wechat SDK callbacks: the intent it is started or resumed with goes to
 * the SDK, which calls back onResp. Login responses are checked against the state saved by
 * WechatAuthProvider.login and then exchanged for tokens on a background thread. Share responses
 * are reported directly. Every outcome goes to the listener held in WechatAuthProvider's static
 * field, and the activity finishes once the response is handled.
 */
package com.dalvomex.social.thirdparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalvomex.social.EventListener;
import com.dalvomex.social.HermsException;
import com.dalvomex.social.MLHermes;
import com.dalvomex.social.thirdparty.auth.WechatAuthProvider;
import com.dalvomex.social.thirdparty.platform.Platform;
import com.dalvomex.social.thirdparty.platform.WechatPlatform;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;
    private WechatPlatform  platform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the Wechat platform to be registered with MLHermes, and the cast assumes the
        // WECHAT entry is a WechatPlatform.
        platform = (WechatPlatform) MLHermes.getPlatform(Platform.Type.WECHAT);
        wxApi = WXAPIFactory.createWXAPI(this, platform.getAppId(), false);
        // Dispatches the launching intent to onReq or onResp, with this activity as the handler.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return the new one, so the SDK parses this
        // response rather than the one the activity was created with.
        setIntent(intent);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        EventListener listener = WechatAuthProvider.eventListener;
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp r = (SendAuth.Resp) resp;
            switch (r.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    String expectedState = WechatAuthProvider.requestState;
                    // The saved state is cleared before the comparison, so at most one response
                    // can match it. A repeated response then finds null and is rejected.
                    WechatAuthProvider.requestState = null;
                    if (expectedState == null || !expectedState.equals(r.state)) {
                        if (listener != null) {
                            listener.onError(new HermsException("OAuth state mismatch."));
                        }
                        finish();
                        break;
                    }
                    String authCode = r.code;
                    WechatAuthProvider provider = new WechatAuthProvider(platform);
                    // The token exchange does network I/O, so it runs on a new thread. This branch
                    // does not finish the activity, because AccessTokenTask finishes it after the
                    // request.
                    new Thread(new AccessTokenTask(this, provider, authCode, listener)).start();
                    break;
                // An errCode of -2 is reported as a cancellation rather than an error.
                case -2:
                    if (listener != null) {
                        listener.onCancel();
                    }
                    finish();
                    break;
                default:
                    if (listener != null) {
                        listener.onError(new HermsException(r.errCode, "Unknown error."));
                    }
                    finish();
                    break;
            }
        } else if (resp instanceof SendMessageToWX.Resp) {
            SendMessageToWX.Resp r = (SendMessageToWX.Resp) resp;
            switch (r.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    if (listener != null) {
                        listener.onSuccess();
                    }
                    break;
                case -2:
                    if (listener != null) {
                        listener.onCancel();
                    }
                    break;
                default:
                    if (listener != null) {
                        listener.onError(new HermsException(r.errCode, "Unknown error."));
                    }
                    break;
            }
            // Share responses finish the activity after whichever branch reported them.
            finish();
        } else {
            // Any other response type only closes the activity.
            finish();
        }
    }
}
