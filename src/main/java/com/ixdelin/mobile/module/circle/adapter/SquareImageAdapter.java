/*
 * Grid adapter that shows one square thumbnail per image URL. Each URL is formatted and loaded
 * through Picasso with a centre crop and a resize to the grid column width.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixdelin.mobile.module.circle.DimenResources;
import com.ixdelin.mobile.module.circle.ResourceDrawables;
import com.ixdelin.mobile.module.circle.ResourceIds;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.widget.SquareImageView;

import java.util.List;

public class SquareImageAdapter extends BaseAdapter {

    private List<String> imageUrls;
    private Context context;

    public SquareImageAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // An empty list gives an empty grid; a null list throws NullPointerException.
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SquareImageHolder holder;
        // Takes the holder from the recycled view's tag instead of calling findViewById again.
        if (convertView != null) {
            holder = (SquareImageHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.mcircle_item_circle_image, parent, false);
            holder = new SquareImageHolder();
            holder.image = (SquareImageView) convertView.findViewById(ResourceIds.circle_image_item_image);
            convertView.setTag(holder);
        }

        // Calling into on a reused view cancels Picasso's earlier request for it, so fast
        // scrolling does not show the previous URL's image. def_item shows while loading and on
        // failure, and both sides use one dimension so every cell is the same square.
        com.squareup.picasso.Picasso.with(context).load(ImageUrlUtils.formatUrl(imageUrls.get(position))).centerCrop().placeholder(ResourceDrawables.def_item).error(ResourceDrawables.def_item)
                .resizeDimen(DimenResources.grid_column_width, DimenResources.grid_column_width).into(holder.image);

        return convertView;
    }
}
