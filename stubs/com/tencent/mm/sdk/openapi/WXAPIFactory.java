// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk, served by no registry). Its handle
// plays an installed WeChat that turns sign-in down (the user cancels) and accepts every share; like
// WeChat it answers by starting the app's <package>.wxapi.WXEntryActivity, whose handleIntent hands
// the answer to onResp.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {

    private static final String EXTRA_RESP_TYPE = "_wxapi_resp_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_err_code";
    private static final int ERR_USER_CANCEL = -2;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context);
    }

    private static class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true in this stub, unlike the WeChat SDK, which reports whether WeChat is
            // installed on the device.
            return true;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            String type;
            int errCode;
            if (req instanceof SendAuth.Req) {
                type = "auth";
                errCode = ERR_USER_CANCEL;
            } else if (req instanceof SendMessageToWX.Req) {
                type = "share";
                errCode = BaseResp.ErrCode.ERR_OK;
            } else {
                return false;
            }
            String pkg = context.getPackageName();
            Intent answer = new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity")
                    .putExtra(EXTRA_RESP_TYPE, type).putExtra(EXTRA_ERR_CODE, errCode);
            if (!(context instanceof Activity)) {
                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Where the WeChat SDK hands the request to WeChat, this stub starts the app's own
            // entry activity directly, answering sign-in as cancelled and shares as succeeded.
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            String type = intent == null ? null : intent.getStringExtra(EXTRA_RESP_TYPE);
            if (type == null) {
                return false;
            }
            BaseResp resp = "auth".equals(type) ? new SendAuth.Resp() : new SendMessageToWX.Resp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL);
            handler.onResp(resp);
            return true;
        }
    }
}
