/*
 * Supplies ViewPager pages for a list of banners. Each page is a center-cropped ImageView whose
 * picture Picasso loads from the banner URL after ImageUrlUtils.getImageUrl, showing a placeholder
 * until the image arrives. The object returned by instantiateItem is the ImageView itself, and
 * isViewFromObject and destroyItem both rely on that.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.models.Banner;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private Context context;
    private List<Banner> banners;

    public BannerPagerAdapter(Context context, List<Banner> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // The banner list must be non-null; an empty list yields no pages.
        return banners.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String url = banners.get(position).getUrl();
        Picasso.with(context).load(ImageUrlUtils.getImageUrl(url)).placeholder(R.drawable.def_item_details).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    /**
     * POSITION_NONE tells ViewPager that every page is stale, so notifyDataSetChanged destroys and
     * re-instantiates all pages instead of keeping the old images.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
