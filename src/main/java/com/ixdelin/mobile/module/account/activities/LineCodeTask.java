/*
 * Draws a Code 128 barcode for VipActivity off the main thread and shows it in lineCodeView. It
 * holds the activity weakly, so a finished activity is not kept alive. It also shares the loaded
 * flag with QrCodeTask: whichever task finishes first sets loaded, and the second one hides
 * the progress bar.
 */
package com.ixdelin.mobile.module.account.activities;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.ixdelin.mobile.module.account.qrcode.BarcodeBitmap;

import java.lang.ref.WeakReference;

class LineCodeTask extends AsyncTask {
    private WeakReference<VipActivity> activityRef;

    public LineCodeTask(VipActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    protected Bitmap loadBitmap(String... params) {
        // The first execute argument is the text encoded; the bitmap is 500 by 120.
        return BarcodeBitmap.createCode128(params[0], 500, 120);
    }

    protected void showBitmap(Bitmap bitmap) {
        VipActivity activity = activityRef.get();
        // A cleared reference means the activity is gone, so the bitmap is dropped.
        if (activity == null) {
            return;
        }
        activity.lineCodeView.setImageBitmap(bitmap);
        if (activity.loaded) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.loaded = true;
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadBitmap((String) objects[0]);
    }

    @Override
    protected void onPostExecute(Object o) {
        showBitmap((Bitmap) o);
    }
}
