/*
 * Static entry point. initialize stores the application context and credentials and builds the
 * five managers, which all share one main-thread Handler and one single-thread executor. The
 * manager getters return null until initialize has run. getPlatform lazily builds and caches
 * third-party platform clients from string resources named by each Platform.Type, and
 * showShareDialog opens a share sheet for a ShareItem.
 */
package com.dalvomex.social;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.dalvomex.social.thirdparty.param.ShareItem;
import com.dalvomex.social.thirdparty.platform.Platform;
import com.dalvomex.social.thirdparty.platform.QQPlatform;
import com.dalvomex.social.thirdparty.platform.WechatPlatform;
import com.dalvomex.social.thirdparty.platform.WeiboPlatform;
import com.dalvomex.social.ui.BottomSheetItem;
import com.dalvomex.social.ui.ShareSheetDialogFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MLHermes {
    private static String packageName;
    private static Context context;
    /**
     * Read only when initialize builds the managers, so useServer must be called before initialize
     * to take effect.
     */
    private static String baseUrl = "https://api.social.example/2.0";
    /**
     * Guarded by lock in both cachePlatform and getPlatform. It may hold a null value for a type
     * with no switch case.
     */
    private static final HashMap<Platform.Type, Platform> platforms = new HashMap<>();
    private static final Object lock = new Object();
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so tasks from every manager run one at a time in submission order.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    private static ShuoShuoManager shuoShuoManager;
    private static CommentManager commentManager;
    private static LocationManager locationManager;
    private static RelationManager relationManager;
    private static UserManager userManager;

    /**
     * Pre-fills or replaces the cached client, so getPlatform then returns it without reading
     * resources.
     */
    public static void cachePlatform(Platform.Type type, Platform platform) {
        synchronized (lock) {
            platforms.put(type, platform);
        }
    }

    public static CommentManager getCommentManager() {
        return commentManager;
    }

    public static LocationManager getLocationManager() {
        return locationManager;
    }

    public static Platform getPlatform(Platform.Type type) {
        synchronized (lock) {
            Platform platform = null;
            // Uses containsKey rather than a null check, so a cached null is returned as is
            // instead of being rebuilt.
            if (platforms.containsKey(type)) {
                platform = platforms.get(type);
            } else {
                // Resource ids are looked up by name in the app's package, which requires
                // initialize to have set context and packageName. getIdentifier yields 0 for a
                // missing name, and getString(0) then throws Resources.NotFoundException.
                int appIdResId = context.getResources()
                        .getIdentifier(type.getAppIdKey(), "string", packageName);
                int appSecretResId = context.getResources()
                        .getIdentifier(type.getAppSecretKey(), "string", packageName);
                // WECHAT reads both the id and the secret, while WEIBO and QQ use only the app id.
                // Any other type leaves platform null, and that null is still cached.
                switch (type) {
                    case WEIBO:
                        String weiboAppKey = context.getString(appIdResId);
                        platform = new WeiboPlatform(weiboAppKey);
                        break;
                    case WECHAT:
                        String wechatAppId = context.getString(appIdResId);
                        String wechatAppSecret = context.getString(appSecretResId);
                        platform = new WechatPlatform(wechatAppId, wechatAppSecret);
                        break;
                    case QQ:
                        String qqAppId = context.getString(appIdResId);
                        platform = new QQPlatform(qqAppId);
                        break;
                    default:
                        break;
                }
                platforms.put(type, platform);
            }
            return platform;
        }
    }

    public static RelationManager getRelationManager() {
        return relationManager;
    }

    public static ShuoShuoManager getShuoShuoManager() {
        return shuoShuoManager;
    }

    public static UserManager getUserManager() {
        return userManager;
    }

    public static void initialize(Context context, String appId, String restKey) {
        // Hands on a default timeout of 15000.
        initialize(context, appId, restKey, 15000);
    }

    public static void initialize(Context context, String appId, String restKey, long timeout) {
        ShuoShuoManager localShuoShuoManager;
        CommentManager localCommentManager;
        LocationManager localLocationManager;
        RelationManager localRelationManager;
        UserManager localUserManager;

        // The application context is stored, so the static field does not keep the passed-in
        // Activity or other short-lived context.
        MLHermes.context = context.getApplicationContext();
        packageName = MLHermes.context.getPackageName();
        SessionHeaders.setAppCredentials(appId, restKey);
        localCommentManager = new CommentManager(baseUrl, mainHandler, executor);
        // Only ShuoShuoManager receives the timeout.
        localShuoShuoManager = new ShuoShuoManager(baseUrl, mainHandler, executor, timeout);
        localLocationManager = new LocationManager(baseUrl, mainHandler, executor);
        localRelationManager = new RelationManager(baseUrl, mainHandler, executor);
        localUserManager = new UserManager(baseUrl, mainHandler, executor);
        // The managers are built first and published afterwards. Calling initialize again replaces
        // all five with new instances on the same handler and executor.
        locationManager = localLocationManager;
        shuoShuoManager = localShuoShuoManager;
        commentManager = localCommentManager;
        relationManager = localRelationManager;
        userManager = localUserManager;
    }


    public static void setSessionToken(String sessionToken) {
        SessionHeaders.sessionToken = sessionToken;
    }

    public static void showShareDialog(FragmentActivity fragmentActivity, String tag,
            ShareItem shareItem, EventListener eventListener) {
        // Five fixed entries. ShareItemListener receives the activity, the share item, the
        // callback and the fragment itself.
        List<BottomSheetItem> items = Arrays.asList(
                new BottomSheetItem("微博分享", R.drawable.ml_herms_weibo),
                new BottomSheetItem("QQ 分享", R.drawable.ml_herms_qq),
                new BottomSheetItem("QZone 分享", R.drawable.ml_herms_qzone),
                new BottomSheetItem("微信好友分享", R.drawable.ml_herms_wechat),
                new BottomSheetItem("微信朋友圈分享", R.drawable.ml_herms_timeline)
        );
        ShareSheetDialogFragment fragment = ShareSheetDialogFragment.newInstance(items);
        fragment.setOnItemListener(new ShareItemListener(fragmentActivity, shareItem, eventListener, fragment));
        fragment.show(fragmentActivity.getSupportFragmentManager(), tag);
    }

    public static void useServer(String baseUrl) {
        MLHermes.baseUrl = baseUrl;
    }

}
