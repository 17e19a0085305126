/*
 * Application start-up. In environments 200 or 300 it switches the libraries to debug and UAT
 * settings before the base onCreate runs. It then refreshes the account and starts IM. Without a
 * stored account id it starts an anonymous login, whose reply AppConfigCallback saves. With an id
 * it fetches the user, and UserInfoCallback merges the reply into the stored account.
 */
package com.ixdelin.mobile.appmaker;

import android.util.Log;

import com.dalvomex.DalvoMex;
import com.dalvomex.TestUtils;
import com.dalvomex.im.IMUtils;
import com.dalvomex.im.ParrotLog;
import com.ixdelin.mobile.appmaker.api.AccountClient;
import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ServerConfig;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.yxg.app.R;

public class AppMakerApplication extends CommonApplication {

    private void fetchUserInfo(String accountId) {
        ToastUtils.log("start getUserInfo");
        AccountClient.getInstance().getUser(accountId, new UserInfoCallback(this));
    }

    private void initNetwork() {
        String accountId = AccountManager.getInstance().getAccountId(this);
        if (accountId == null) {
            //匿名登录
            fetchAnonymousConfig();
        } else {
            //刷新用户信息
            fetchUserInfo(accountId);
        }
    }

    private void fetchAnonymousConfig() {
        // The login request is sent only when this resource value is at least 1000; below that,
        // nothing is requested and no account is stored.
        Integer account = getResources().getInteger(R.integer.account);
        if (account >= 1000)
            AccountClient.getInstance().login(null, 4, null, null, null, new AppConfigCallback(this));
    }

    @Override
    public void onCreate() {
        if (ServerConfig.environment == 200 || ServerConfig.environment == 300) {
            TestUtils.debug();
            TestUtils.useCnUatEnv();
            IMUtils.useUat();
            ParrotLog.setEnable(false);
            DalvoMex.setLogLevel(Log.VERBOSE);
            ToastUtils.setDebugEnabled(true);
        }

        // The debug settings are applied before this call, so they are already in effect while the
        // base initialization runs.
        super.onCreate();

        initNetwork();

        CommonApplication.getInstance().initIm();
    }

}
