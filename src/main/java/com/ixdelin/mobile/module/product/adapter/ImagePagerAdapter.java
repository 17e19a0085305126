/*
 * Supplies ViewPager pages for a list of image URLs, each a center-cropped ImageView loaded by
 * Picasso. A tap on a page opens the full-screen viewer through ImageClickListener. The URL list
 * is kept as an ArrayList so it can be put straight into the viewer's intent.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    Context context;
    ArrayList<String> urls;

    public ImagePagerAdapter(Context context, List<String> urls) {
        this.context = context;
        // The list passed in must be an ArrayList, or this cast throws ClassCastException.
        this.urls = (ArrayList<String>) urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String url = urls.get(position);
        Picasso.with(context).load(ImageUrlUtils.getImageUrl(url)).into(imageView);
        // The listener captures this page's position so the viewer opens on the tapped image.
        imageView.setOnClickListener(new ImageClickListener(ImagePagerAdapter.this, position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
