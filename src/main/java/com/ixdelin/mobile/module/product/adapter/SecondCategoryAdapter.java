/*
 * Lays out a category page as a RecyclerView: an optional first row holds a pager of banner
 * categories, and one row follows for each second-level category. Both the row count and the view
 * type depend on whether bannerCategories is non-empty, and binding shifts category indices by the
 * same one-row offset. Binding the banner row wires in a CategoryBannerAdapter, a
 * BannerPageListener, a gesture-based tap handler and a Timer that advances the page every five
 * seconds. currentPosition is the shared page index that these helpers read and write, and setData
 * swaps both lists and redraws.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.models.SecondCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class SecondCategoryAdapter extends RecyclerView.Adapter {
    Context context;
    List<SecondCategory> bannerCategories;
    /**
     * Index of the banner page now shown. BannerPageListener and CategoryBannerAutoScrollTask write it,
     * and BannerGestureListener and CategoryBannerScrollRunnable read it.
     */
    int currentPosition;
    private List<SecondCategory> categories;
    /**
     * Only one timer is kept, and binding the banner row again cancels the previous one first.
     */
    private Timer autoScrollTimer;

    public SecondCategoryAdapter(Context context, List<SecondCategory> bannerCategories, List<SecondCategory> categories) {
        this.context = context;
        // Null lists become empty lists, so getItemCount and the index math never meet null.
        if (bannerCategories != null) {
            this.bannerCategories = bannerCategories;
        } else {
            this.bannerCategories = new ArrayList<>();
        }
        if (categories != null) {
            this.categories = categories;
        } else {
            this.categories = new ArrayList<>();
        }
    }

    public CategoryViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 0:
                //头部
                view = inflater.inflate(R.layout.mproduct_item_type_model_banner, parent, false);
                break;

            case 1:
                //二级分类
                view = inflater.inflate(R.layout.mproduct_item_second_category, parent, false);
                break;
        }
        // The same viewType is passed on, so the holder looks up only the child views of that row
        // type.
        return new CategoryViewHolder(this,view, viewType);
    }

    public void bindViewHolder(CategoryViewHolder holder, int pos) {
        int viewType = getItemViewType(pos);
        // offset is 1 when the banner row takes position 0, so list position 3 maps to categories
        // index 2. Without banners, list position and index are the same.
        int offset = 0;
        if (bannerCategories != null && bannerCategories.size() > 0) {
            offset = 1;
        }
        switch (viewType) {
            case 0:
                // A new pager adapter is made on every bind, so the pages always match the current
                // bannerCategories.
                CategoryBannerAdapter adapter = new CategoryBannerAdapter(context, bannerCategories);
                holder.pager.setAdapter(adapter);
                holder.indicator.setCount(bannerCategories.size());
                holder.indicator.setCurrent(0);
                // With zero or one banner there is nothing to page between, so the indicator is
                // hidden.
                if (bannerCategories.size() <= 1) {
                    holder.indicator.setVisibility(View.GONE);
                } else {
                    holder.indicator.setVisibility(View.VISIBLE);
                }

                holder.pager.clearOnPageChangeListeners();
                holder.pager.addOnPageChangeListener(new BannerPageListener(this,holder));

                //手势检测
                GestureDetector gestureDetector = new GestureDetector(context, new BannerGestureListener(this));
                holder.pager.setOnTouchListener(new CategoryBannerTouchListener(this,gestureDetector));

                // Cancelling before replacing keeps a second bind from leaving two timers that
                // both advance currentPosition.
                if (autoScrollTimer != null) {
                    autoScrollTimer.cancel();
                }
                autoScrollTimer = new Timer();
                // The first advance comes after 5000 ms and then every 5000 ms. The task runs on
                // the timer thread and posts the page change back to the pager.
                autoScrollTimer.schedule(new CategoryBannerAutoScrollTask(this,holder),
                        5000, 5000);
                break;

            case 1:
                final SecondCategory category = categories.get(pos - offset);
                Picasso.with(context).load(ImageUrlUtils.buildUrl(category.getIcon()))
                        .placeholder(R.mipmap.def_item).into(holder.icon);
                holder.name.setText(category.getName());
                holder.itemView.setOnClickListener(new CategoryClickListener(this,category));
                break;
        }
    }

    /**
     * Applies the same null-to-empty rule as the constructor, then notifyDataSetChanged recomputes
     * the row count and view types.
     */
    public void setData(List<SecondCategory> bannerCategories, List<SecondCategory> categories) {
        if (bannerCategories != null) {
            this.bannerCategories = bannerCategories;
        } else {
            this.bannerCategories = new ArrayList<>();
        }
        if (categories != null) {
            this.categories = categories;
        } else {
            this.categories = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 3 banners and 10 categories give 11 rows, and no banners give 10.
        return ((bannerCategories != null && bannerCategories.size() != 0) ? 1 : 0) + categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the banner row (type 0) only when banners exist. Every other row is a
        // category row (type 1).
        return (bannerCategories != null && bannerCategories.size() != 0)
                ? (position == 0 ? 0 : 1) : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CategoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
            autoScrollTimer = null;
        }
    }
}
