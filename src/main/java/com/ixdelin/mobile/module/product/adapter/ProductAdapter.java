/*
 * Shows products in a RecyclerView in either a list or a grid layout. createHolder picks the row
 * layout from viewMode and captures the Context that bindHolder later uses for strings, colors and
 * resources. toggleViewMode flips the mode and redraws. bindHolder fills one ProductAdapterViewHolder
 * with the cover image, subscript label, up to three tags, prices, the stock or comment count and
 * sales, then attaches a ProductAdapterClickListener for the position.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.widget.ProductTagItem;
import com.ixdelin.mobile.module.product.Color;
import com.ixdelin.mobile.module.product.DrawableResources;
import com.ixdelin.mobile.module.product.IntegerResources;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.models.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter {

    /**
     * These are layout modes, not view types: createHolder ignores its viewType argument, and
     * viewMode alone picks the layout.
     */
    private static final int VIEW_MODE_LIST = 10;
    private static final int VIEW_MODE_GRID = 20;

    /**
     * Package-private fields, reachable from other classes in this package. products is the
     * caller's list, kept by reference.
     */
    List<Product> products;
    Context context;
    private int viewMode;

    public ProductAdapter(List<Product> products) {
        this.products = products;
        viewMode = VIEW_MODE_LIST;
    }

    public ProductAdapterViewHolder createHolder(final ViewGroup parent, int viewType) {
        // context stays null until the first holder is created. bindHolder depends on it, which
        // works because RecyclerView creates a holder before binding one.
        context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        // view would stay null only if viewMode held neither constant; the constructor and
        // toggleViewMode only ever set one of the two.
        View view = null;
        switch (viewMode) {
            case VIEW_MODE_LIST:
                view = inflater.inflate(R.layout.mproduct_item_product, parent, false);
                break;
            case VIEW_MODE_GRID:
                view = inflater.inflate(R.layout.mproduct_item_product_grid, parent, false);
                break;
        }
        return new ProductAdapterViewHolder(view);
    }

    public void toggleViewMode() {
        // Any mode other than grid becomes grid, so the two values alternate.
        if (viewMode == VIEW_MODE_GRID) {
            viewMode = VIEW_MODE_LIST;
        } else {
            viewMode = VIEW_MODE_GRID;
        }
        notifyDataSetChanged();
    }

    public void bindHolder(ProductAdapterViewHolder holder, int position) {
        Product product = products.get(position);
        // A non-empty icon list sends the cover icon URL through the Picasso chain together with
        // def_item. A null or empty list sets def_item on the image view directly.
        if (product.getIcons() != null && !product.getIcons().isEmpty()) {
            Picasso.with(context).load(ImageUrlUtils.getImageUrl(product.getCoverIcon()))
                    .placeholder(DrawableResources.def_item).into(holder.productImage);
        } else {
            Picasso.with(context).cancelRequest(holder.productImage);
            holder.productImage.setImageResource(DrawableResources.def_item);
        }

        // The label is made visible first because the default case may have hidden it on a
        // recycled row. Subscripts 1 to 4 pick the text and background color, and any other value,
        // including 0, hides the label.
        holder.label.setVisibility(View.VISIBLE);
        switch (product.getSubscript()) {
            case 1:
                holder.label.setText(Strings.product_subscript_hot);
                holder.label.setBackgroundColor(context.getResources().getColor(Color.hot_sale));
                break;
            case 2:
                holder.label.setText(Strings.product_subscript_panic);
                holder.label.setBackgroundColor(context.getResources().getColor(Color.scare_buying));
                break;
            case 3:
                holder.label.setText(Strings.product_subscript_recommend);
                holder.label.setBackgroundColor(context.getResources().getColor(Color.recommend));
                break;
            case 4:
                holder.label.setText(Strings.product_subscript_special);
                holder.label.setBackgroundColor(context.getResources().getColor(Color.special_offer));
                break;
            default:
                holder.label.setVisibility(View.GONE);
                break;
        }
        holder.title.setText(product.getTitle());

        // Null or empty tags hide the subtitle. Otherwise only the first three tags are kept, all
        // in the primary color and joined by a space; five tags show the first three.
        if (product.getTag() != null && !product.getTag().isEmpty()) {
            holder.subtitle.setVisibility(View.VISIBLE);
            List<ProductTagItem> tagItems = new ArrayList<>();
            for (String tag : product.getTag()) {
                if (tagItems.size() < 3) {
                    tagItems.add(new ProductTagItem(tag, context.getResources().getColor(Color.color_primary)));
                }
            }
            holder.subtitle.setTags(tagItems, " ");
        } else {
            holder.subtitle.setVisibility(View.GONE);
        }
        // The price is held in cents and is converted by DisplayUtils.centsToYuan before it goes
        // into the product_price format string.
        holder.price.setText(String.format(context.getString(Strings.product_price), DisplayUtils.centsToYuan(product.getPrice())));
        DisplayUtils.replaceMoneyUnitInView(holder.price);
        // An original price of 0 hides the field. Otherwise the price is converted from cents, and
        // the strike-through flag is OR-ed into the existing paint flags so the other flags stay.
        if (product.getOriginalPrice() != 0) {
            holder.originalPrice.setVisibility(View.VISIBLE);
            holder.originalPrice.setText(String.format(context.getString(Strings.activity_product_detail_unit_origin), DisplayUtils.centsToYuan(product.getOriginalPrice())));
            DisplayUtils.replaceMoneyUnitInView(holder.originalPrice);
            holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.originalPrice.setVisibility(View.GONE);
        }
        // With stock control 1 and stock 0, the comment count view shows the out-of-stock text and
        // is always visible. Otherwise it shows the comment count and is visible only when the
        // product_is_show_comment integer resource is 1.
        if (product.getStockControl() == 1 && product.getStock() == 0) {
            holder.commentCount.setText(Strings.product_no_stock);
            holder.commentCount.setVisibility(View.VISIBLE);
        } else {
            holder.commentCount.setText(String.format(context.getString(Strings.product_comment_count), product.getCommentNum()));
            if (context.getResources()
                    .getInteger(IntegerResources.product_is_show_comment) == 1) {
                holder.commentCount.setVisibility(View.VISIBLE);
            } else {
                holder.commentCount.setVisibility(View.GONE);
            }
        }

        // Shown sales add the real and base counts before formatting; for example, 120 sold plus a
        // base of 1000 formats 1120.
        holder.sellCount.setText(String.format(context.getString(Strings.product_sell_count), DisplayUtils.formatCount(product.getSaleCount() + product.getBaseSaleCount())));
        // A new listener on each bind carries the position this row shows now.
        holder.itemLayout.setOnClickListener(new ProductAdapterClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ProductAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
