/*
 * Runs the socialpass calls off the caller's thread. Each method wraps its arguments, with this
 * manager, in a task, submits it to the executor passed in, and returns at once; the outcome goes
 * to the DataHandler given.
 */
package com.dalvomex.social;

import android.os.Handler;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class UserManager {

    SocialPassService service;
    Handler handler;

    private ExecutorService executor;

    UserManager(String baseUrl, Handler handler, ExecutorService executor) {
        this.service = new SocialPassService(baseUrl);
        this.handler = handler;
        this.executor = executor;
    }

    public void getSmsCodeInBackground(String phoneNumber, DataHandler<Void> handler) {
        executor.execute(new GetSmsCodeTask(this, phoneNumber, handler));
    }

    public void loginByMobileNumberInBackground(String phoneNumber, String smsCode,
                                                DataHandler<JSONObject> handler) {
        // The login and register task constructors take the handler before the credentials, while
        // GetSmsCodeTask takes it last.
        executor.execute(new LoginByMobileTask(this, handler, phoneNumber, smsCode));
    }

    public void loginInBackground(String username, String password, DataHandler<JSONObject> handler) {
        executor.execute(new LoginTask(this, handler, username, password));
    }

    public void registerInBackground(String username, String password, DataHandler<JSONObject> handler) {
        executor.execute(new RegisterTask(this, handler, username, password));
    }

}
