/*
 * Builds one center-cropped ImageView per SecondCategory from its banner icon, for the banner
 * pager that SecondCategoryAdapter places at the top of its list. Each page view is also the
 * pager's key object, so isViewFromObject is an identity check and destroyItem just removes the
 * view it is given. The list reference is stored as passed, so getCount follows later changes to
 * the caller's list.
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
import com.ixdelin.mobile.module.product.models.SecondCategory;

import java.util.List;

/**
 * 显示在商品分类页头部的自动滚动页卡适配器
 **/
public class CategoryBannerAdapter extends PagerAdapter {
    private Context context;
    private List<SecondCategory> categories;

    public CategoryBannerAdapter(Context context,List<SecondCategory>categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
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
        // position indexes categories directly, and the pager only asks for 0 to getCount()-1, so
        // the list must not shrink without notifyDataSetChanged.
        String bannerIconUrl = categories.get(position).getBannerIcon();
        Picasso.with(context).load(ImageUrlUtils.buildUrl(bannerIconUrl)).placeholder(R.mipmap.def_item).into(banner);
        container.addView(banner);
        return banner;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE rebuilds all pages on notifyDataSetChanged, so new banner icons
        // replace the old ones.
        return POSITION_NONE;
    }

}
