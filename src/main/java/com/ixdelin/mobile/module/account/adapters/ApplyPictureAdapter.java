/*
 * Shows each picture path of an after-sale request as an image in a grid, resolving the path to a
 * full URL and letting Picasso load it with a placeholder.
 */
package com.ixdelin.mobile.module.account.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The photos sent with an after-sale request, loaded from their URLs.
 */
public class ApplyPictureAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> pictures;
    private final GridView gridView;

    public ApplyPictureAdapter(Context context, List<String> pictures, GridView gridView) {
        this.context = context;
        this.pictures = pictures;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing; getItem and getView are only
        // reached for positions below this count.
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the stored GridView rather than the parent argument, without
            // attaching, so its layout params come from the grid.
            convertView = LayoutInflater.from(context).inflate(R.layout.maccount_item_apply_picture, gridView, false);
        }
        Picasso.with(context).load(ImageUrlUtils.getImageUrl(pictures.get(position)))
                .placeholder(R.drawable.def_item).into((ImageView) convertView.findViewById(R.id.pic));
        return convertView;
    }
}
