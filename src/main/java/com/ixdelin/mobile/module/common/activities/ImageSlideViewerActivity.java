/*
 * Shows a swipeable full-screen gallery of image URLs passed in the launching intent, starting at
 * a given index, with a page indicator and an option to save an image to external storage.
 * onCreate reads the intent first, then initViews wires the ViewPager, its adapter and the
 * indicator. The adapter's long-press dialog calls back into saveImage.
 */
package com.ixdelin.mobile.module.common.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.ixdelin.mobile.module.common.CommonResourceIds;
import com.ixdelin.mobile.module.common.IdRes;
import com.ixdelin.mobile.module.common.R;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.common.widget.Indicator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

public class ImageSlideViewerActivity extends AppCompatActivity {

    /**
     * Image URLs from the "pics" string-list extra; the adapter reads its size and its items.
     */
    List<String> images;
    /**
     * Set to this activity in onCreate; the adapter uses it to build page views and load images.
     */
    Context context;
    private ViewPager viewPager;
    Indicator indicator;

    /**
     * Start page from the "position" extra, 0 when absent.
     */
    private int position;


    /**
     * Saves the image shown in the view as a JPEG at quality 85 in DCIM/Ixdelin on external
     * storage. A random UUID file name keeps repeated saves from colliding. The view must hold a
     * BitmapDrawable.
     */
    void saveImage(ImageView view) {
        String fileName = UUID.randomUUID().toString();
        String root = Environment.getExternalStorageDirectory().toString();
        String fileUri = root + "/" + Environment.DIRECTORY_DCIM + "/" + "Ixdelin";
        // mkdirs creates the whole DCIM/Ixdelin path when it is missing and does nothing when it
        // already exists.
        new File(fileUri).mkdirs();
        File file = new File(fileUri, fileName + ".jpg");
        OutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
            BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
            drawable.getBitmap().compress(Bitmap.CompressFormat.JPEG, 85, fOut);
            fOut.flush();
            fOut.close();

        } catch (Exception e) {
            // On any failure the stream is closed, the partial file is deleted and the method
            // returns without a toast or a media scan.
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (Exception ignored) {
                }
            }
            file.delete();
            return;
        }
        // Registers the new file with the media store so gallery apps can list it.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
        ToastUtils.show(this, getString(CommonResourceIds.dialog_save_success));
    }

    private void initViews() {
        viewPager = ((ViewPager) findViewById(IdRes.product_detail_view_pager));
        viewPager.setAdapter(new ImageSlidePagerAdapter(this));
        // The pager and the indicator are moved to the start page before the page-change listener
        // is added, so this first move is not reported to it.
        viewPager.setCurrentItem(position);

        indicator = (Indicator) findViewById(IdRes.indicator_layout);
        indicator.setCount(images.size());
        indicator.setCurrentItem(position);
        // With one image or none, the indicator is hidden.
        if (images == null || images.size() <= 1) {
            indicator.setVisibility(View.GONE);
        }

        viewPager.addOnPageChangeListener(new ImagePageChangeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcommon_activity_detail_image_slide);

        context = this;
        images = getIntent().getStringArrayListExtra("pics");
        position = getIntent().getIntExtra("position", 0);
        initViews();
    }
}
