package com.dalvomex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dalvomex.exception.MLCancelException;
import com.dalvomex.exception.MLException;
import com.google.gson.JsonObject;
import com.unionpay.StandInPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;

import stubserver.StubServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying a bill as PayActivity and FillMoneyActivity do it, through MLPayManager against the
 * in-process stand-in server: the backend makes a charge, the channel's stand-in leaves it unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MLPayManagerTest {
    private StubServer server;
    private Activity activity;
    private final Object[] got = new Object[2];
    private final PayCallback callback = new PayCallback() {
        @Override
        public void done(String payId, MLException e) {
            got[0] = payId == null ? "" : payId;
            got[1] = e;
        }
    };

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        DalvoMexTest.initialize(server, false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static MLPayParam bill(String billNum, int fee, MLPayParam.Channel channel) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("appid", "yxgapp0001");
        extras.put("orderType", 0);
        MLPayParam param = new MLPayParam();
        param.setSubject("Order " + billNum);
        param.setBillNum(billNum);
        param.setTotalFee(fee);
        param.setChannel(channel);
        param.setExtras(extras);
        return param;
    }

    @Test
    public void unionPayChargeGoesToTheChannelAndStaysUnpaid() throws Exception {
        MLPayManager.doPayInBackground(activity, bill("B100", 1250, MLPayParam.Channel.UNION_APP), callback);
        Intent pay = null;
        for (long end = System.currentTimeMillis() + 10000; pay == null && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            pay = shadowOf(activity).getNextStartedActivity();
        }
        JsonObject charge = server.store.first("charges", Store.obj("billNum", "B100"));
        assertEquals(MLUnionPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(charge.get("tn").getAsString(), pay.getStringExtra(MLUnionPaymentActivity.EXTRA_TN));
        assertEquals(1250, charge.get("totalFee").getAsInt());
        assertEquals(0, charge.getAsJsonObject("extras").get("orderType").getAsInt());

        MLUnionPaymentActivity payScreen = Robolectric.buildActivity(MLUnionPaymentActivity.class, pay).setup().get();
        ShadowActivity.IntentForResult toChannel = shadowOf(payScreen).getNextStartedActivityForResult();
        assertEquals(StandInPayActivity.class.getName(), toChannel.intent.getComponent().getClassName());
        StandInPayActivity channel = Robolectric.buildActivity(StandInPayActivity.class, toChannel.intent).setup().get();
        shadowOf(payScreen).receiveResult(toChannel.intent, shadowOf(channel).getResultCode(), shadowOf(channel).getResultIntent());
        MLQueryManagerTest.await(got);

        assertTrue(got[1] instanceof MLCancelException);
        assertTrue(payScreen.isFinishing());
        assertFalse(server.store.first("charges", Store.obj("billNum", "B100")).get("paid").getAsBoolean());
    }

    @Test
    public void weChatAndAlipayBillsAreChargedAndReportedUnpaid() throws Exception {
        MLPayManager.doPayInBackground(activity, bill("B200", 990, MLPayParam.Channel.WECHAT_APP), callback);
        MLQueryManagerTest.await(got);
        assertEquals(MLPayException.NOT_PAID, ((MLException) got[1]).getCode());
        assertEquals("WX_APP", server.store.first("charges", Store.obj("billNum", "B200")).get("channel").getAsString());

        got[0] = got[1] = null;
        MLPayManager.doPayInBackground(activity, bill("B201", 990, MLPayParam.Channel.ALIPAY_APP), callback);
        MLQueryManagerTest.await(got);
        assertEquals(MLPayException.NOT_PAID, ((MLException) got[1]).getCode());
    }

    @Test
    public void refusesABillWithoutAmount() throws Exception {
        MLPayManager.doPayInBackground(activity, bill("B300", 0, MLPayParam.Channel.UNION_APP), callback);
        MLQueryManagerTest.await(got);
        assertTrue(got[1] instanceof MLPayException);
        assertNull(server.store.first("charges", Store.obj("billNum", "B300")));
    }
}
