/*
 * Turns a confirmed single tap on the banner pager into navigation. The banner at the pager's
 * current page is looked up in the fragment's banner list, and its kind decides the target:
 * product detail, the full category list, a product list or a second-level category screen.
 * ProductFragment.initBanner attaches this listener through a GestureDetector.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ixdelin.mobile.module.product.activities.ProductAllTypeActivity;
import com.ixdelin.mobile.module.product.activities.ProductDetailActivity;
import com.ixdelin.mobile.module.product.activities.ProductsActivity;
import com.ixdelin.mobile.module.product.activities.SecondCategoryActivity;
import com.ixdelin.mobile.module.product.models.Banner;

class BannerGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ProductFragment fragment;

    BannerGestureListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Intent intent;
        // The pager's current item index is used directly as an index into banners, so the pager's
        // pages and the list must line up; an empty list would throw here.
        Banner banner = fragment.banners.get(fragment.bannerPager.getCurrentItem());
        if(banner.isProduct()) {
            intent = new Intent(fragment.context, ProductDetailActivity.class);
            intent.putExtra("id", banner.getId());
            fragment.startActivity(intent);
        } else if(banner.isAllCategory()){ //所有商品分类
            intent = new Intent(fragment.context, ProductAllTypeActivity.class);
            intent.putExtra("title", banner.getTitle());
            fragment.startActivity(intent);
        }
        else{   //分类
            // A category banner with a second-level count below 1 goes straight to its product
            // list; any other category banner opens the subcategory screen. Both intents carry the
            // same five extras, including banner=true.
            if (banner.getSecondCount() < 1){
                intent = new Intent(fragment.context, ProductsActivity.class);
                intent.putExtra("title", banner.getTitle());
                // Here the id extra is put through Integer.valueOf, while the product branch
                // passes getId()'s value unchanged.
                intent.putExtra("id", Integer.valueOf(banner.getId()));
                intent.putExtra("recommend", banner.isRecommend());
                intent.putExtra("banner", true);
                intent.putExtra("seq", banner.getSeq());
                fragment.startActivity(intent);
            }
            else {
                intent = new Intent(fragment.context, SecondCategoryActivity.class);
                intent.putExtra("title", banner.getTitle());
                intent.putExtra("id", Integer.valueOf(banner.getId()));
                intent.putExtra("recommend", banner.isRecommend());
                intent.putExtra("banner", true);
                intent.putExtra("seq", banner.getSeq());
                fragment.startActivity(intent);
            }
        }
        // Returning true marks the tap as consumed, whichever branch ran.
        return true;
    }
}
