/*
 * Checks how a WeChat sign-in answer reaches the app. The intent the SDK starts is resolved
 * through the manifest to WXEntryActivity. The activity is then built from that intent twice, once
 * with no error code and once with error code 0. Both times it finishes, and the first leaves the
 * login not marked as succeeded.
 */
package com.ixdelin.mobile.appmaker.wxapi;

import android.content.Intent;

import com.ixdelin.mobile.module.account.api.SocialLoginApi;
import com.ixdelin.mobile.module.common.activities.StandInTest;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat answers a sign-in at <package>.wxapi.WXEntryActivity, which hands a granted code to
 * the login; a refused sign-in hands none. It closes after either.
 */
public class WXEntryActivityTest extends StandInTest {

    @Test
    public void weChatsAnswerReachesTheLogin() {
        // Under Robolectric a started activity is recorded rather than run, so the SDK's request
        // can be read back as an intent.
        WXAPIFactory.createWXAPI(app, "wx", false).sendReq(new SendAuth.Req());
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals("com.yxg.app.wxapi.WXEntryActivity", answer.getComponent().getClassName());
        // targetActivity is set only for an activity-alias, so this shows the manifest maps the
        // answer's name onto WXEntryActivity.
        assertEquals(WXEntryActivity.class.getName(), app.getPackageManager().resolveActivity(answer, 0).activityInfo.targetActivity);

        // Clearing the stored code first means the refused case starts with none.
        SocialLoginApi.getInstance().setAuthCode(null);
        WXEntryActivity refused = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertTrue(refused.isFinishing());
        assertFalse(SocialLoginApi.getInstance().isWechatAuthSucceeded());

        // The same intent now carries error code 0.
        WXEntryActivity granted = Robolectric.buildActivity(WXEntryActivity.class, answer.putExtra("_wxapi_err_code", 0)).setup().get();
        assertTrue(granted.isFinishing());
    }
}
