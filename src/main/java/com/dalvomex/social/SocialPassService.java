/*
 * Client for the socialpass account endpoints. Each method checks its string arguments and posts
 * them as a small JSON body to a path under the base URL's /maxsocial/socialpass, with
 * SessionHeaders.buildHeaders(). It returns the parsed JSON reply from PoetRestClient. Fields are
 * set once in the constructor, and every call blocks the caller.
 */
package com.dalvomex.social;

import com.dalvomex.social.thirdparty.internal.JSONBuilder;
import com.dalvomex.social.thirdparty.internal.PoetRequest;
import com.dalvomex.social.thirdparty.internal.PoetRestClient;
import com.dalvomex.social.thirdparty.internal.PoetUtils;

import org.json.JSONObject;

public class SocialPassService extends Service {
    private String baseUrl;
    private PoetRestClient restClient;

    public SocialPassService(String baseUrl) {
        this.baseUrl = baseUrl;
        this.restClient = new PoetRestClient();
    }

    /**
     * The phone number is sent under the key mobilePhone, the same key loginByMobile uses for it.
     */
    public JSONObject getSmsCode(String phoneNumber) throws HermsException {
        PoetUtils.assertNotNull(phoneNumber, "phoneNumber");

        final String url = String.format("%s/maxsocial/socialpass/smsCode", baseUrl);
        final JSONObject body = new JSONBuilder().putAlways("mobilePhone", phoneNumber).build();
        final PoetRequest request = PoetRequest.newBuilder().url(url).post(body).headers(SessionHeaders.buildHeaders())
                                               .build();
        return restClient.requestJSONObject(request);
    }

    /**
     * Sends username and password as given in the JSON body; register builds an identical body and
     * differs only in its path.
     */
    public JSONObject login(String username, String password) throws HermsException {
        PoetUtils.assertNotNull(username, "username");
        PoetUtils.assertNotNull(password, "password");

        final String url = String.format("%s/maxsocial/socialpass/login", baseUrl);
        final JSONObject body = new JSONBuilder().putAlways("username", username)
                                                 .putAlways("password", password)
                                                 .build();
        final PoetRequest request = PoetRequest.newBuilder().url(url).post(body).headers(SessionHeaders.buildHeaders())
                                               .build();
        return restClient.requestJSONObject(request);
    }

    /**
     * Posts the phone number under mobilePhone, as getSmsCode does, together with the smsCode, to
     * the loginByMobile path.
     */
    public JSONObject loginByMobile(String phoneNumber, String smsCode) throws HermsException {
        PoetUtils.assertNotNull(phoneNumber, "phoneNumber");
        PoetUtils.assertNotNull(smsCode, "smsCode");

        final String url = String.format("%s/maxsocial/socialpass/loginByMobile", baseUrl);
        final JSONObject body = new JSONBuilder().putAlways("mobilePhone", phoneNumber)
                                                 .putAlways("smsCode", smsCode)
                                                 .build();
        final PoetRequest request = PoetRequest.newBuilder().url(url).post(body).headers(SessionHeaders.buildHeaders())
                                               .build();
        return restClient.requestJSONObject(request);
    }

    /**
     * Same body as login, sent to the register path instead.
     */
    public JSONObject register(String username, String password) throws HermsException {
        PoetUtils.assertNotNull(username, "username");
        PoetUtils.assertNotNull(password, "password");

        final String url = String.format("%s/maxsocial/socialpass/register", baseUrl);
        final JSONObject body = new JSONBuilder().putAlways("username", username)
                                                 .putAlways("password", password)
                                                 .build();
        final PoetRequest request = PoetRequest.newBuilder().url(url).post(body).headers(SessionHeaders.buildHeaders())
                                               .build();
        return restClient.requestJSONObject(request);
    }

}
