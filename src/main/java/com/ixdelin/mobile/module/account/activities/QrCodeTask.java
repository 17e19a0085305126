/*
 * Counterpart of LineCodeTask that renders a 1000 by 1000 QR code from the first execute
 * argument into qrCodeView. Both tasks use the activity's loaded flag as a two-step latch. The
 * progress bar therefore hides only after both images are set, whichever finishes first.
 */
package com.ixdelin.mobile.module.account.activities;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.ixdelin.mobile.module.account.qrcode.BarcodeBitmap;

import java.lang.ref.WeakReference;

class QrCodeTask extends AsyncTask {
    private WeakReference<VipActivity> activityRef;

    public QrCodeTask(VipActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    protected Bitmap loadBitmap(String... params) {
        return BarcodeBitmap.createQrCode(params[0], 1000, 1000);
    }

    protected void showBitmap(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        VipActivity activity = activityRef.get();
        // A cleared reference means the activity is gone, so the bitmap is dropped.
        if (activity == null) {
            return;
        }
        activity.qrCodeView.setImageBitmap(bitmap);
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
