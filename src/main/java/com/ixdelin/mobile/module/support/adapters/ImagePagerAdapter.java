/*
 * Feeds a ViewPager one page per image URL. Each page is an inflated layout whose image Picasso
 * loads to fit the screen and which offers saving on long press. The page view itself is the key
 * returned by instantiateItem, matched by identity in isViewFromObject and removed again in
 * destroyItem.
 */
package com.ixdelin.mobile.module.support.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.support.IdResources;
import com.ixdelin.mobile.module.support.R;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    Context context;
    /**
     * Kept by reference, so the page count follows this list's size each time getCount is called.
     */
    private List<String> imageUrls;

    public ImagePagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.msupport_view_image, container, false);
        ImageView imageView = (ImageView) view.findViewById(IdResources.image);
        // centerInside with a resize to the screen size scales the image to fit whole on screen
        // while keeping its proportions. The placeholder shows until loading finishes.
        Picasso.with(context).load(ImageUrlUtils.getUrl(imageUrls.get(position))).placeholder(R.drawable.multi_default_error).centerInside().resize(DisplayUtils.getScreenWidth(context), DisplayUtils.getScreenHeight(context)).into(imageView);
        imageView.setOnLongClickListener(new ImageLongClickListener(this, imageView));
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
