/*
 * Process-wide application object that sets up the backend SDK, the HTTP stack and the IM
 * connection, and holds the UI hooks that incoming messages update. onCreate initializes the SDK,
 * builds the OkHttp client and Retrofit, then loads address data. Only after that does it publish
 * the singleton. initIm later starts an asynchronous IM login; LoginHandler then sets loggedIn and
 * registers messageHandler. MessageHandler reads the listener fields and unreadView to update
 * badges. NicknameCallback ends in showNotification.
 */
package com.ixdelin.mobile.module.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;

import com.dalvomex.MLInstallation;
import com.dalvomex.DalvoMex;
import com.dalvomex.im.IMSocketService;
import com.dalvomex.im.MLParrot;
import com.dalvomex.im.SimpleDataHandler;
import com.dalvomex.im.entity.Message;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.AddressDbHelper;
import com.ixdelin.mobile.module.common.util.HttpLogger;
import com.ixdelin.mobile.module.common.util.LogLevel;
import com.ixdelin.mobile.module.common.util.ServerConfig;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 模块通用的Application
 */
public class CommonApplication extends MultiDexApplication {
    /**
     * Null until onCreate finishes, because it is assigned as the last step there.
     */
    private static CommonApplication instance;
    private Retrofit retrofit;
    private OkHttpClient httpClient;
    /**
     * One Retrofit proxy per service interface, created on first request.
     */
    private final HashMap<Class, Object> serviceCache = new HashMap<>();

    /**
     * Package-visible so LoginHandler can set it to true after the IM login succeeds.
     */
    boolean loggedIn;

    View unreadView;

    /**
     * These listeners and unreadView are read directly by MessageHandler on each incoming message;
     * any of them may be null.
     */
    MessageListener messageListener;

    BadgeListener friendBadgeListener;
    BadgeListener strangerBadgeListener;

    /**
     * Raised by one for each notification shown and passed as the notification's number.
     */
    public int notificationCount;

    public static CommonApplication getInstance() {
        return instance;
    }

    public CommonApplication() {

    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The SDK must be initialized before initIm reads the current installation from it.
        DalvoMex.Options options = new DalvoMex.Options();
        options.appId = getString(CommonResourceIds.app_id);
        options.clientKey = getString(CommonResourceIds.rest_api_key);
        options.serverRegion = "CN";
        options.analyticsEnable = true;
        options.autoTrackStrategy = 1;
        options.serverUrl = ServerConfig.leapApiBaseUrl;
        DalvoMex.initialize(getApplicationContext(), options);

        // Must run before any getService call, since that uses the retrofit field built here.
        initNetwork();

        loggedIn = false;

        // Imports the bundled province resource into the address database on every process start.
        AddressDbHelper.getInstance(this).importData(getResources().openRawResource(ValueRes.province), AddressDbHelper.DB_NAME, AddressDbHelper.TABLE_NAME);
        instance = this;
    }

    private void initNetwork() {
        HttpLogger httpLogger = new HttpLogger();
        httpLogger.setLevel(LogLevel.BASIC);
        // The logger is an application interceptor and so sees each call once. SessionInterceptor
        // is a network interceptor, so it adds headers only to requests that reach the network,
        // not to responses served from the 10 MiB cache.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(httpLogger)
                .cache(new Cache(new File(getCacheDir(), "HttpResponseCache"), 10 * 1024 * 1024))
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(new SessionInterceptor(this))
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.apiBaseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Example: two calls with the same interface return the same proxy instance, and
     * retrofit.create runs only once.
     */
    public <T> T getService(Class<T> tClass) {
        if (!serviceCache.containsKey(tClass)) {
            T service = retrofit.create(tClass);
            serviceCache.put(tClass, service);
        }
        return (T) serviceCache.get(tClass);
    }

    /**
     * A single instance is kept so that offMessage removes exactly the handler that onMessage
     * registered.
     */
    private SimpleDataHandler<Message> messageHandler = new MessageHandler(this);

    /**
     * Uses the text body by default; for media types 1 and 2 the body is replaced by a fixed
     * resource string, each prefixed with the nickname.
     */
    public void showNotification(Message message, String nickname) {
        String content = nickname + "：" + message.getContent().getBody();
        if (message.getContent().getMedia() == 1) {
            content = nickname + "：" + getString(CommonResourceIds.mim_activity_notification_pic);
        } else if (message.getContent().getMedia() == 2) {
            content = nickname + "：" + getString(CommonResourceIds.mim_activity_notification_audio);
        }
        try {
            Class clazz;
            // The chat screens are loaded by class name at runtime; if the class is absent, the
            // catch below skips the notification.
            if (message.getFrom() != null && message.getFrom().fromStranger()) {
                clazz = Class.forName("com.ixdelin.mobile.module.support.activities.ChatActivity");
            } else {
                clazz = Class.forName("com.ixdelin.mobile.module.im.activities.ChatActivity");
            }
            Intent intent = new Intent(this, clazz);
            intent.putExtra("group_id", message.getFrom().getGid());
            intent.putExtra("user_id", message.getFrom().getId());
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so tapping opens
            // the chat of the latest sender.
            PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setContentTitle(getString(CommonResourceIds.new_messge))
                    .setContentText(content)
                    .setContentIntent(pIntent)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(DrawableRes.ic_notification)
                    .setAutoCancel(true)
                    .setNumber(++notificationCount);
            builder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;
            Notification notification = builder.build();
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The fixed id makes each new message replace the previous notification;
            // cancelNotification removes it by the same id.
            notificationManager.notify(1234, notification);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public void setFriendBadgeListener(BadgeListener badgeListener) {
        this.friendBadgeListener = badgeListener;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Logs in to IM only when at least one of the three integer resources is below 1000 and an
     * account id is stored. Login is asynchronous, and reconnection attempts are effectively
     * unlimited.
     */
    public void initIm() {
        int im = getResources().getInteger(IntegerRes.im);
        int support = getResources().getInteger(IntegerRes.support);
        int live = getResources().getInteger(IntegerRes.live);
        String accountId = AccountManager.getInstance().getAccountId(this);
        if ((im < 1000 || support < 1000 || live < 1000) && !TextUtils.isEmpty(accountId)) {
            String installationId = MLInstallation.getCurrentInstallation().getInstallationId();
            IMSocketService.Options options = MLParrot.getInstance().getBaseOptions();
            options.app(getString(CommonResourceIds.app_id)).key(getString(CommonResourceIds.rest_api_key)).client(accountId).install(installationId).enableReconnection(Integer.MAX_VALUE);
            MLParrot.getInstance().initWithCustomOptions(options);
            MLParrot.getInstance().login(new LoginHandler(this));

        }
    }

    public void setStrangerBadgeListener(BadgeListener strangerBadgeListener) {
        this.strangerBadgeListener = strangerBadgeListener;
    }

    public void startMessageListening() {
        MLParrot.getInstance().onMessage(messageHandler);
    }

    public void stopMessageListening() {
        MLParrot.getInstance().offMessage(messageHandler);
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Uses the same id as showNotification.
     */
    public void cancelNotification() {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(1234);
    }

    /**
     * Only tells the listener to hide its badge; the recent flags set by MessageHandler are not
     * touched here.
     */
    public void clearFriendBadge() {
        if (friendBadgeListener != null)
            friendBadgeListener.onBadgeChanged(false);

    }

    public void clearStrangerBadge() {
        if (strangerBadgeListener != null)
            strangerBadgeListener.onBadgeChanged(false);
    }

    /**
     * MessageHandler makes this view visible for friend, group and stranger messages.
     */
    public void setUnreadView(View unreadView) {
        this.unreadView = unreadView;
    }

    public View getUnreadView() {
        return unreadView;
    }
}
