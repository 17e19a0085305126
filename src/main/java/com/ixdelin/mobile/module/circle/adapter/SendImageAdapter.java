/*
 * Backs the image grid of the send-post screen, with one tile per picked image path plus a final
 * add tile. getView decodes each path into a 60dp thumbnail once and stores it in the shared
 * LruCache, keyed by path. The listeners it attaches work on the adapter's context, list and
 * cache: DeleteImageClickListener removes entries, and AddImageClickListener calls back into
 * SendCircleActivity.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixdelin.mobile.module.circle.ResourceDrawables;
import com.ixdelin.mobile.module.circle.ResourceIds;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class SendImageAdapter extends BaseAdapter {

    /**
     * Must be a SendCircleActivity, because AddImageClickListener casts it to one.
     */
    Context context;
    List<String> imageList;
    /**
     * Thumbnail cache keyed by image path; DeleteImageClickListener recycles and evicts entries
     * from it.
     */
    LruCache<String, Bitmap> bitmapCache;

    public SendImageAdapter(Context context, List<String> imageList, LruCache<String, Bitmap> bitmapCache) {
        this.context = context;
        this.imageList = imageList;
        this.bitmapCache = bitmapCache;
    }

    @Override
    public int getCount() {
        // One extra slot holds the add tile. With 3 images, positions 0 to 2 are images and
        // position 3 is the add tile.
        return imageList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the add drawable's resource id for the last slot and the path string for every
        // other slot.
        return imageList == null || imageList.size() == position ? ResourceDrawables.ic_single_add : imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageItemHolder holder;
        if (convertView != null) {
            holder = (ImageItemHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.mcircle_item_send_circle, parent, false);
            holder = new ImageItemHolder();
            holder.image = (ImageView) convertView.findViewById(ResourceIds.send_circle_src);
            holder.deleteButton = (ImageView) convertView.findViewById(ResourceIds.send_circle_del);
            convertView.setTag(holder);
        }

        if (imageList == null || imageList.size() == position) {
            com.squareup.picasso.Picasso.with(context).load(ResourceDrawables.ic_single_add).into(holder.image);
            holder.deleteButton.setVisibility(View.GONE);
            holder.image.setOnClickListener(new AddImageClickListener(this));
        } else {
            final String filePath = imageList.get(position);
            // Decoding runs on the calling thread and only on a cache miss, so an evicted entry,
            // or one that failed to decode, is decoded again on the next bind.
            if (bitmapCache.get(filePath) == null) {
                // Paths ending in .ixdelin are read as local files; anything else is parsed as a
                // content URI.
                if (imageList.get(position).endsWith(".ixdelin")) {
                    File lastFile = new File(filePath);
                    bitmapCache.put(filePath, ImageUtils.getPortraitBitmap(lastFile.getAbsolutePath(), DisplayUtils.dpToPx(context, 60), DisplayUtils.dpToPx(context, 60)));
                } else {
                    try {
                        // The full-size bitmap read here is handed with its URI to ImageUtils,
                        // which produces the 60dp thumbnail that gets cached.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(filePath));
                        bitmapCache.put(filePath, ImageUtils.getPortraitBitmapFromUri(context, Uri.parse(filePath), bitmap, DisplayUtils.dpToPx(context, 60), DisplayUtils.dpToPx(context, 60)));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // If decoding failed, the cache has no entry and the image view is cleared with null.
            holder.image.setImageBitmap(bitmapCache.get(imageList.get(position)));
            // Clears a listener left on a recycled view that last showed the add tile, so tapping
            // an image does not open the picker.
            holder.image.setOnClickListener(null);
            holder.deleteButton.setVisibility(View.VISIBLE);
            // The captured position stays current because every removal calls notifyDataSetChanged
            // and rebinds.
            holder.deleteButton.setOnClickListener(new DeleteImageClickListener(this, position, filePath));
        }
        return convertView;
    }
}
