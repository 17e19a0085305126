/*
 * Picks which screen a push notification opens and passes that screen the push's data. getActivity
 * decodes the intent as a chat message first. If that fails, it reads the "custom" JSON and
 * "itemtitle" extras into instance fields and maps the numeric type to an activity class.
 * startIntent later reads those same fields to add extras and flags before handing the intent to
 * the superclass. The fields link the two calls, so startIntent's extras reflect whatever
 * getActivity last parsed on this instance.
 */
package com.ixdelin.mobile.appmaker.receivers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalvomex.MLPushBroadcastReceiver;
import com.dalvomex.im.entity.Message;
import com.ixdelin.mobile.appmaker.activities.MainActivity;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

public class PushBroadcastReceiver extends MLPushBroadcastReceiver {

    private Context context;

    /**
     * Holds the chat message decoded by getActivity. When it is non-null, getActivity routes to
     * the chat screen and startIntent adds the sender's group and user ids.
     */
    private Message pushMessage;

    /**
     * -1 means no "custom" type has been read, which routes to MainActivity. It is assigned only
     * when the "custom" JSON yields an int "type"; otherwise it keeps its earlier value.
     */
    private int pushType = -1;
    /**
     * Holds "where" from the custom JSON. Whenever it is non-null, startIntent forwards it as
     * extra "id", together with itemTitle as "title".
     */
    private String where;
    private String itemTitle;


    // Loads an activity class by name; returns null if it cannot be loaded.
    private Class<? extends Activity> loadActivityClass(String path) {
        Class<? extends Activity> activityClass = null;
        try {
            Class<?> clz = Class.forName(path);
            if (clz != null) {
                // Gets the class by building an instance through its no-argument constructor, so
                // that constructor runs here. A non-public constructor or an abstract class ends
                // in a caught exception and a null result.
                activityClass = ((Activity) clz.newInstance()).getClass();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return activityClass;
    }

    @Override
    protected Class<? extends Activity> getActivity(Intent intent) {
        ToastUtils.log("getActivity intent : " + intent);
        // A non-null chat message skips all extras parsing and sends the user to the chat screen.
        pushMessage = Message.fromPushIntent(intent);
        Class<? extends Activity> activityClass = null;
        if (pushMessage != null) {
            activityClass = loadActivityClass("com.ixdelin.mobile.module.im.activities.ChatActivity");
        } else {
            if (intent != null && intent.getExtras() != null) {
                Set<String> keys = intent.getExtras().keySet();
                for (String key : keys) {
                    ToastUtils.log("getActivity key : " + key);
                    ToastUtils.log("getActivity value : " + intent.getStringExtra(key));
                    // "custom" must be a JSON object string with an int "type" and a string
                    // "where". If "type" parses but "where" is missing, pushType is already set
                    // while where keeps its old value. Malformed JSON is only printed.
                    if (key.equals("custom")) {
                        try {
                            JSONObject jsonObject = new JSONObject(intent.getStringExtra(key));
                            pushType = jsonObject.getInt("type");
                            where = jsonObject.getString("where");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (key.equals("itemtitle")) {
                        itemTitle = intent.getStringExtra(key);
                    }
                }
            }
            // For example, custom {"type":2,"where":"15"} selects ProductDetailActivity, and
            // startIntent then adds id "15". Type 9, or a type whose class fails to load, falls
            // back to MainActivity.
            if (pushType < 0) {
                activityClass = MainActivity.class;
            } else {
                switch (pushType) {
                    case 0:
                        activityClass = MainActivity.class;
                        break;
                    case 1:
                        //ProductsActivity
                        activityClass = loadActivityClass("com.ixdelin.mobile.module.product.activities.ProductsActivity");
                        break;
                    case 2:
                        //ProductDetailActivity
                        activityClass = loadActivityClass("com.ixdelin.mobile.module.product.activities.ProductDetailActivity");
                        break;
                    case 3:
                        //ReserveDetailActivity
                        activityClass = loadActivityClass("com.ixdelin.mobile.module.reverse.activities.ReserveDetailActivity");
                        break;
                    case 4:
                        //CouponActivity
                        activityClass = loadActivityClass("com.ixdelin.mobile.module.coupon.activities.CouponActivity");
                        break;
                    case 5:
                        //ArticleViewActivity
                        activityClass = loadActivityClass("com.ixdelin.mobile.module.cms.activities.ArticleViewActivity");
                        break;
                }
                if (activityClass == null) {
                    activityClass = MainActivity.class;
                }
            }
        }
        return activityClass;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Logs every extra before delegating. Extras that are not Strings print as null, because
        // getStringExtra returns null for other types.
        if (intent != null && intent.getExtras() != null) {
            Set<String> keys = intent.getExtras().keySet();
            for (String key : keys) {
                ToastUtils.log("onReceive key : " + key);
                ToastUtils.log("onReceive value : " + intent.getStringExtra(key));
            }
        }
        this.context = context;
        super.onReceive(context, intent);
    }

    @Override
    protected void startIntent(Context context, Intent intent) {
        if (intent == null) intent = new Intent();
        // setFlags drops any flags the intent already had and keeps only CLEAR_TOP, then NEW_TASK
        // is added. Android needs NEW_TASK to start an activity from a receiver's non-Activity
        // context.
        intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        // Uses the values getActivity stored on this instance. "title" may be null when no
        // "itemtitle" extra arrived.
        if (where != null) {
            intent.putExtra("id", where);
            intent.putExtra("title", itemTitle);
        }
        // Adds the chat sender's ids from the message as group_id and user_id.
        if (pushMessage != null) {
            intent.putExtra("group_id", pushMessage.getFrom().getGid());
            intent.putExtra("user_id", pushMessage.getFrom().getId());
        }
        super.startIntent(context, intent);
    }
}
