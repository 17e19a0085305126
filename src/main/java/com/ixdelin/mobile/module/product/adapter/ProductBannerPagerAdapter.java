/*
 * Pages a ViewPager through a list of products, showing one center-cropped ImageView per product
 * with its banner icon. Each page view is also the key object that instantiateItem returns. That
 * is why isViewFromObject compares by identity and destroyItem can cast the key straight back to a
 * View and remove it.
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
import com.ixdelin.mobile.module.product.models.Product;

import java.util.List;

public class ProductBannerPagerAdapter extends PagerAdapter {
    private Context context;
    private List<Product> products;

    public ProductBannerPagerAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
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
    public Object instantiateItem(final ViewGroup container, final int position) {
        final ImageView banner = new ImageView(context);
        banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // ImageUrlUtils builds the full URL from the banner icon path, and that URL goes with the
        // def_item mipmap through the Picasso call chain into the new view.
        String bannerIconUrl = products.get(position).getBannerIcon();
        Picasso.with(context).load(ImageUrlUtils.buildUrl(bannerIconUrl)).placeholder(R.mipmap.def_item).into(banner);
        container.addView(banner);
        return banner;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so a
        // changed product list is redrawn rather than keeping old pages.
        return POSITION_NONE;
    }

}
