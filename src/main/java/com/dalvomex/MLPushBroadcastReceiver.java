package com.dalvomex;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives an opened push notification and starts the activity that getActivity picks for it,
 * with the push's extras.
 */
public abstract class MLPushBroadcastReceiver extends BroadcastReceiver {

    /**
     * The broadcast the SDK's push client sends when a push notification is opened; the app's
     * receiver is registered for it in the manifest.
     */
    public static final String ACTION_PUSH_OPEN = "com.dalvomex.push.intent.OPEN";

    /**
     * The activity to open for the push intent.
     */
    protected abstract Class<? extends Activity> getActivity(Intent intent);

    @Override
    public void onReceive(Context context, Intent intent) {
        Class<? extends Activity> activity = getActivity(intent);
        if (activity == null) {
            return;
        }
        Intent target = new Intent(context, activity);
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent != null && intent.getExtras() != null) {
            target.putExtras(intent.getExtras());
        }
        startIntent(context, target);
    }

    protected void startIntent(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
