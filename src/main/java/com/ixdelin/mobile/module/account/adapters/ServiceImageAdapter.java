/*
 * Shows the picked photo paths as previews taken from a shared bitmap cache, followed by one add
 * cell while the list holds fewer than MAX paths. Deleting removes the path from the caller's list
 * and refreshes the grid. The add cell hands control to the activity's image picker, which is left
 * to extend the list.
 */
package com.ixdelin.mobile.module.account.adapters;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.activities.AfterSaleApplyDetailActivity;

import java.util.ArrayList;

/**
 * The photos picked for an after-sale request (previews from the cache, each with a delete
 * button), then an add cell that opens the picker while fewer than 5 are picked.
 */
public class ServiceImageAdapter extends BaseAdapter {

    private static final int MAX = 5;

    private final AfterSaleApplyDetailActivity activity;
    private final ArrayList<String> paths;
    private final LruCache<String, Bitmap> cache;
    private final GridView gridView;

    public ServiceImageAdapter(AfterSaleApplyDetailActivity activity, ArrayList<String> paths,
                               LruCache<String, Bitmap> cache, GridView gridView) {
        this.activity = activity;
        this.paths = paths;
        this.cache = cache;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        // Example: 3 paths give 4 cells (3 previews and the add cell); 5 paths give 5 cells and no
        // add cell.
        return paths.size() < MAX ? paths.size() + 1 : paths.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no path, so it returns null.
        return position < paths.size() ? paths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.maccount_item_service_image, gridView, false);
        }
        ImageView pic = (ImageView) convertView.findViewById(R.id.pic);
        View del = convertView.findViewById(R.id.del);
        if (position < paths.size()) {
            // A path missing from the cache yields null, which clears the image instead of
            // failing.
            pic.setImageBitmap(cache.get(paths.get(position)));
            // Clears the picker listener that a recycled add cell may still carry.
            pic.setOnClickListener(null);
            del.setVisibility(View.VISIBLE);
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by index from the shared list; notifyDataSetChanged then rebinds
                    // every cell, so later cells get listeners with their new positions.
                    paths.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            pic.setImageResource(R.drawable.ic_add_normal);
            del.setVisibility(View.GONE);
            pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.pickImages();
                }
            });
        }
        return convertView;
    }
}
