/*
 * Supplies one full-page image view per URL in the viewer's images list to a ViewPager. Each page
 * is built fresh in instantiateItem, loaded by Picasso and removed from the container in
 * destroyItem. The view itself is the page key, so isViewFromObject compares by identity. A tap on
 * a page closes the viewer, and a long-press offers to save the image.
 */
package com.ixdelin.mobile.module.common.activities;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.DrawableRes;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.widget.PreviewImageView;

public class ImageSlidePagerAdapter extends PagerAdapter {

    final ImageSlideViewerActivity activity;

    public ImageSlidePagerAdapter(ImageSlideViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // activity.images must be set before the pager asks for a count.
        return activity.images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PreviewImageView imageView = new PreviewImageView(activity.context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setOnLongClickListener(new ImageLongClickListener(this));
        String url = activity.images.get(position);
        // The same drawable serves as the placeholder while loading and as the error image; fit()
        // waits until the view is measured before resizing.
        Picasso.with(activity.context)
                .load(ImageUrlUtils.buildImageUrl(url))
                .error(DrawableRes.def_item_details)
                .placeholder(DrawableRes.def_item_details)
                .centerInside()
                .fit()
                .into(imageView);
        imageView.setOnClickListener(new ImageClickListener(this));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
