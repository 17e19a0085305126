/*
 * Lets the user pick up to a set number of pictures from the device's media store, or take one
 * with the camera. onCreate reads the options, loads every image path into images and seeds
 * selected from the preselected list. The grid adapter draws from both lists, while toggle and
 * updateCommit keep selected, the grid's marks and the button's label in step. The commit button
 * and a saved camera photo both end in finishWith, which returns RESULT_OK with a list of paths.
 */
package com.ixdelin.mobile.module.common.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.ixdelin.mobile.module.common.IdRes;
import com.ixdelin.mobile.module.common.R;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;

/**
 * A grid of the device's pictures, newest first, with a camera cell first when asked. Tapping
 * picks or unpicks a picture up to the count; the button returns the picked paths as
 * "select_result". A photo taken returns at once with the picked ones.
 */
public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";
    /**
     * Private request code; only a result that carries it is treated as a camera photo.
     */
    private static final int REQUEST_CAMERA = 100;

    /**
     * Image paths in media-store order; with the camera cell shown, grid position p displays
     * images.get(p - 1).
     */
    final ArrayList<String> images = new ArrayList<>();
    /**
     * Paths in the order they were picked; the grid's marks and the button's label both read from
     * it.
     */
    ArrayList<String> selected = new ArrayList<>();
    boolean showCamera;
    int maxCount;
    private Button commit;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcommon_activity_image_selector);
        // These defaults match MultiImageSelector's, so a launch without extras shows the camera
        // and allows 9 pictures.
        showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        maxCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        ArrayList<String> origin = getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        // Preselected paths are added without checking maxCount: given 10 with a maximum of 9,
        // toggle refuses every addition until one path is removed.
        if (origin != null) {
            selected.addAll(origin);
        }
        // Only the DATA column is queried, so index 0 is the file path, and DATE_ADDED DESC puts
        // the newest first. A null cursor leaves the grid with just the camera cell, if that is
        // shown.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
            cursor.close();
        }
        commit = (Button) findViewById(IdRes.commit);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled while nothing is picked, so a click here returns at least
                // one path.
                finishWith(selected);
            }
        });
        GridView grid = (GridView) findViewById(IdRes.grid);
        adapter = new ImageGridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the camera cell only when showCamera is set. Every other position
                // maps through getItem; for example, position 3 with the camera shown toggles
                // images.get(2).
                if (showCamera && position == 0) {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                } else {
                    toggle((String) adapter.getItem(position));
                }
            }
        });
        updateCommit();
    }

    void toggle(String path) {
        // A picked path can always be removed, even at the limit. At the limit a new path is
        // refused with a toast, and neither the grid nor the label is redrawn.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            ToastUtils.show(this, R.string.mcommon_image_select_limit);
            return;
        } else {
            selected.add(path);
        }
        // Redrawing makes getView set the check marks and masks again from selected.
        adapter.notifyDataSetChanged();
        updateCommit();
    }

    private void updateCommit() {
        // With 2 picked out of 9, the label reads the done text followed by (2/9).
        commit.setText(getString(R.string.mcommon_image_select_done) + "(" + selected.size() + "/" + maxCount + ")");
        commit.setEnabled(!selected.isEmpty());
    }

    void finishWith(ArrayList<String> paths) {
        // The list goes back unchanged, and the caller reads it under EXTRA_RESULT.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, or a reply without extras, is ignored and the grid stays open.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // The bitmap is read from the "data" extra because the camera intent was started
            // without an output file.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            // A random name in the cache directory keeps successive photos from overwriting one
            // another.
            File file = new File(getCacheDir(), UUID.randomUUID() + ".jpg");
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            } catch (Exception e) {
                // On failure the stream is closed again so the file is not left open; an error
                // from that second close is ignored.
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception ignored) {
                    }
                }
                ToastUtils.logError("camera photo not saved: " + e);
                // A photo that could not be saved leaves the activity open with the current picks.
                return;
            }
            // A copy leaves selected itself unchanged; the new photo is appended after the earlier
            // picks and the whole list is returned at once.
            ArrayList<String> paths = new ArrayList<>(selected);
            paths.add(file.getAbsolutePath());
            finishWith(paths);
        }
    }

    private class ImageGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One extra cell for the camera when it is shown.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // Only called for non-camera positions, where the shift by one maps a grid position
            // back into images.
            return images.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so both branches set every visibility to undo whatever a previous
            // use left behind.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.mcommon_item_select_image, parent, false);
            }
            ImageView image = (ImageView) convertView.findViewById(IdRes.image);
            View check = convertView.findViewById(IdRes.checkmark);
            View mask = convertView.findViewById(IdRes.mask);
            if (showCamera && position == 0) {
                image.setImageResource(android.R.drawable.ic_menu_camera);
                check.setVisibility(View.GONE);
                mask.setVisibility(View.GONE);
            } else {
                String path = (String) getItem(position);
                boolean picked = selected.contains(path);
                // fit waits for the ImageView's measured size and centerCrop fills it, cropping
                // whatever overflows.
                Picasso.with(MultiImageSelectorActivity.this).load(new File(path)).fit().centerCrop().into(image);
                check.setVisibility(picked ? View.VISIBLE : View.GONE);
                mask.setVisibility(picked ? View.VISIBLE : View.GONE);
            }
            return convertView;
        }
    }
}
