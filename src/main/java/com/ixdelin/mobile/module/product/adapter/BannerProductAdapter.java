/*
 * Feeds a RecyclerView whose first row, when any banners exist, is an auto-scrolling ViewPager of
 * banner products, followed by one row per product. Position 0 is the banner row and each later
 * position is shifted back by one into the product list; with no banners, positions map straight
 * to products. The banners list and currentPage are shared with the listener and timer classes in
 * this package, which read and update them as pages change, taps land or the timer fires. The
 * timer started on each banner bind is cancelled on the next banner bind and when the adapter is
 * detached from its RecyclerView.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.widget.ProductTagItem;
import com.ixdelin.mobile.module.product.Color;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.models.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class BannerProductAdapter extends RecyclerView.Adapter {

    Context context;

    /**
     * Package-visible so BannerTapListener and BannerAutoScrollTask can read it; never null after
     * construction or setData.
     */
    List<Product> banners;

    private List<Product> products;

    private Timer autoScrollTimer;

    /**
     * Index of the banner shown, written by the page-change listener and the timer task and read
     * by the tap listener.
     */
    int currentPage;

    /**
     * Null lists are replaced by empty ones so getItemCount and binding never see null.
     */
    public BannerProductAdapter(Context context,List<Product> banners,List<Product> products) {
        this.context = context;
        if(banners!=null) {
            this.banners = banners;
        }else{
            this.banners = new ArrayList<>();
        }
        if(products!=null) {
            this.products = products;
        }else{
            this.products = new ArrayList<>();
        }
    }
    /**
     * View type 0 inflates the banner layout and 1 the product layout; getItemViewType returns
     * only these two.
     */
    public BannerViewHolder createBannerViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = null;
        switch (viewType){
            case 0:
                view = inflater.inflate(R.layout.mproduct_item_type_model_banner, parent, false);
                break;
            case 1:
                view = inflater.inflate(R.layout.mproduct_item_type_model_product, parent,false);
                break;
        }
        return new BannerViewHolder(this,view,viewType);
    }

    public void bindBannerViewHolder(BannerViewHolder bannerViewHolder, int position) {
        int viewType = getItemViewType(position);
        // With banners the product rows start at adapter position 1, so positions must be shifted
        // down by one to index products.
        int offset = (banners != null && banners.size() > 0) ? 1 : 0;
        switch (viewType){
            case 0:
                // A new pager adapter is built on every bind, so the pager always shows the
                // current banner list.
                final ProductBannerPagerAdapter bannerPagerAdapter = new ProductBannerPagerAdapter(context,banners);
                bannerViewHolder.pager.setAdapter(bannerPagerAdapter);
                bannerViewHolder.indicator.setCount(banners.size());
                bannerViewHolder.indicator.setCurrentPosition(0);
                // The dot indicator is hidden when there is only one banner, or none.
                if (banners.size() > 1) {
                    bannerViewHolder.indicator.setVisibility(View.VISIBLE);
                } else {
                    bannerViewHolder.indicator.setVisibility(View.GONE);
                }

                // Removing old listeners first keeps a rebound holder from stacking one
                // page-change listener per bind.
                bannerViewHolder.pager.clearOnPageChangeListeners();
                bannerViewHolder.pager.addOnPageChangeListener(new BannerPageChangeListener(this, bannerViewHolder));

                // The detector reports confirmed single taps to BannerTapListener;
                // BannerTouchListener feeds it every touch on the pager.
                final GestureDetector detector = new GestureDetector(context, new BannerTapListener(this));
                bannerViewHolder.pager.setOnTouchListener(new BannerTouchListener(this, detector));

                // restart the auto-scroll, one page every 5 seconds
                if (autoScrollTimer != null) {
                    // Cancelling the previous timer keeps a rebind from leaving two tasks that
                    // each advance currentPage.
                    autoScrollTimer.cancel();
                }

                autoScrollTimer = new Timer();
                // First tick comes 5000 ms after binding, then every 5000 ms, on the Timer's own
                // background thread.
                autoScrollTimer.schedule(new BannerAutoScrollTask(this, bannerViewHolder), 5000, 5000);
                break;
            case 1:
                // Example: with banners, position 1 maps to products[0]; without banners, offset
                // is 0 and position 1 maps to products[1].
                final Product product = products.get(position - offset);
                Picasso.with(context)
                        .load(ImageUrlUtils.getImageUrl(product.getCoverIcon()))
                        .placeholder(R.drawable.def_item)
                        .into(bannerViewHolder.productImage);
                bannerViewHolder.titleText.setText(product.getTitle());
                bannerViewHolder.priceText.setText(String.format(context.getString(Strings.product_price), DisplayUtils.centsToYuan(product.getPrice())));
                DisplayUtils.replaceMoneyUnitInView(bannerViewHolder.priceText);
                if(product.getTag()!=null&&!product.getTag().isEmpty()) {
                    bannerViewHolder.subtitleTags.setVisibility(View.VISIBLE);
                    List<ProductTagItem> items = new ArrayList<>();
                    for(String tag:product.getTag()){
                        // At most the first two tags are shown; later ones are skipped.
                        if(items.size()<2){
                            items.add(new ProductTagItem(tag, context.getResources().getColor(Color.color_primary)));
                        }
                    }
                    bannerViewHolder.subtitleTags.setTags(items, " ");
                }else{
                    bannerViewHolder.subtitleTags.setVisibility(View.GONE);
                }
                // A positive count is formatted into the comment string; zero or less shows the
                // no-comment text instead.
                if (product.getCommentNum() > 0) {
                    bannerViewHolder.commentCountText.setText(String.format(context.getString(Strings.product_comment_count),product.getCommentNum()));
                } else {
                    bannerViewHolder.commentCountText.setText(context.getString(Strings.product_no_comment));
                }

                bannerViewHolder.sellCountText.setText(
                        String.format(
                                context.getString(Strings.product_sell_count),
                                DisplayUtils.formatCount(product.getBaseSaleCount() + product.getSaleCount())
                        ));
                bannerViewHolder.rootView.setOnClickListener(new BannerProductClickListener(this, product));

                bannerViewHolder.labelText.setVisibility(View.VISIBLE);
                // Subscript codes 1, 2, 3 and 4 pick the hot, panic-buy, recommend and special
                // labels and colours; any other value hides the label.
                switch (product.getSubscript()) {
                    case 1:
                        bannerViewHolder.labelText.setText(Strings.product_subscript_hot);
                        bannerViewHolder.labelText.setBackgroundColor(context.getResources().getColor(Color.hot_sale));
                        break;
                    case 3:
                        bannerViewHolder.labelText.setText(Strings.product_subscript_recommend);
                        bannerViewHolder.labelText.setBackgroundColor(context.getResources().getColor(Color.recommend));
                        break;
                    case 4:
                        bannerViewHolder.labelText.setText(Strings.product_subscript_special);
                        bannerViewHolder.labelText.setBackgroundColor(context.getResources().getColor(Color.special_offer));
                        break;
                    case 2:
                        bannerViewHolder.labelText.setText(Strings.product_subscript_panic);
                        bannerViewHolder.labelText.setBackgroundColor(context.getResources().getColor(Color.scare_buying));
                        break;
                    default:
                        bannerViewHolder.labelText.setVisibility(View.GONE);
                        break;
                }

                break;
        }
    }

    /**
     * Same null handling as the constructor, then a full refresh, which rebinds the banner row and
     * so restarts its timer.
     */
    public void setData(List<Product> banners,List<Product> products){
        if(banners!=null) {
            this.banners = banners;
        }else{
            this.banners = new ArrayList<>();
        }
        if(products!=null) {
            this.products = products;
        }else{
            this.products = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the banner block only when banners exist, e.g. 3 banners and 5
        // products give 6 rows.
        return banners==null||banners.size()==0?products.size():products.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // Without banners every row is a product row (1); with banners only position 0 is the
        // banner row (0).
        return banners==null||banners.size()==0?1:position==0?0:1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBannerViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBannerViewHolder((BannerViewHolder)holder,position);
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
