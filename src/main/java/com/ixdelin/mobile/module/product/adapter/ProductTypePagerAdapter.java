/*
 * Pages through a fixed list of ready-made grid views. instantiateItem adds the grid at a position
 * to the container and returns that view as the page key. isViewFromObject matches the key by
 * identity, and destroyItem removes the view again.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

public class ProductTypePagerAdapter extends PagerAdapter {

    private List<GridView> views;

    public ProductTypePagerAdapter(final List<GridView> views) {
        this.views = views;

    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page when
        // notifyDataSetChanged runs, so changes to the grid list show up.
        return PagerAdapter.POSITION_NONE;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
