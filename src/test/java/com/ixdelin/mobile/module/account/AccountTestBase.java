package com.ixdelin.mobile.module.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.account.api.SocialLoginApi;
import com.ixdelin.mobile.module.common.activities.StandInTest;
import com.ixdelin.mobile.module.common.util.AccountManager;

import org.junit.Before;

import java.util.ArrayList;
import java.util.List;


/**
 * The account tests' stand-in, reseeded from seed.json for each test on the port the app uses, with no
 * account signed in; the account module's API singletons are dropped so that they are built on this
 * test's application.
 */
public abstract class AccountTestBase extends StandInTest {

    @Before
    public void freshServer() throws Exception {
        seededServer();
        for (Class<?> c : new Class<?>[]{AccountRepository.class, SocialLoginApi.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        AccountManager.getInstance().clearAccount(app);
    }

    /** The texts of all visible TextViews under v, in layout order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The last SMS code the stand-in sent to the phone. */
    protected String smsCode(String phone) {
        return server.store.first("smsCodes", stubserver.Store.obj("phone", phone)).get("code").getAsString();
    }
}
