/*
 * Receives the result of a WeChat sign-in request. onCreate builds the SDK API object from the app
 * id string resource and gives it the launching intent, which the SDK answers through onReq or
 * onResp on this activity. onResp stores a successful auth code in the SocialLoginApi singleton.
 */
package com.ixdelin.mobile.appmaker.wxapi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.SocialLoginApi;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, getString(StringResourceIds.wechat_app_id), false);
        // Passing this activity as handler is what routes the SDK's callbacks to onReq and onResp.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        ToastUtils.log("123");
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK sets an auth code; the screen closes after every answer.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The cast assumes the successful response came from an auth request. Another
                // response type would throw ClassCastException here.
                String code = ((SendAuth.Resp)resp).code;
                SocialLoginApi.getInstance().setAuthCode(code);
                break;
        }
        finish();
    }
}
