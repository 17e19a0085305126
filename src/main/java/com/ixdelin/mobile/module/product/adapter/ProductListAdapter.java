/*
 * Renders one list row per product: cover image, subscript label, title, up to three tags, price,
 * original price, a comment-count or out-of-stock line, and sales. getView reuses rows through a
 * ProductViewHolder stored in the view tag. Every view whose visibility depends on the data is set
 * to visible or gone on each bind, so a recycled row carries over nothing from its previous
 * product.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.widget.ProductTagItem;
import com.ixdelin.mobile.module.common.widget.TagView;
import com.ixdelin.mobile.module.product.Color;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.models.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Product> products;

    public ProductListAdapter(Context context, ArrayList<Product> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        // A new row inflates its layout and looks up its views once; a recycled row takes its
        // holder back from the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mproduct_item_product, parent, false);
            holder = new ProductViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.product_image);
            holder.label = (TextView) convertView.findViewById(R.id.product_label);
            holder.title = (TextView) convertView.findViewById(R.id.product_title);
            holder.tags = (TagView) convertView.findViewById(R.id.product_subtitle);
            holder.price = (TextView) convertView.findViewById(R.id.product_price);
            holder.originalPrice = (TextView) convertView.findViewById(R.id.product_original_price);
            holder.commentCount = (TextView) convertView.findViewById(R.id.product_comment_count);
            holder.sellCount = (TextView) convertView.findViewById(R.id.product_sell_count);
            convertView.setTag(holder);
        }
        else
            holder = (ProductViewHolder) convertView.getTag();

        final Product product = products.get(position);

        // A product with no icons cancels any pending Picasso load on this ImageView, so an image
        // requested for the row's previous product cannot land here later, and then shows the
        // default picture.
        if(product.getIcons() != null && !product.getIcons().isEmpty())
            Picasso.with(context).load(ImageUrlUtils.getImageUrl(product.getCoverIcon()))
                    .placeholder(R.drawable.def_item).into(holder.image);
        else {
            Picasso.with(context).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.def_item);
        }

        // The label is made visible first because the default branch below may have hidden it for
        // an earlier product.
        holder.label.setVisibility(View.VISIBLE);
        // Subscripts 1 to 4 map to the hot, panic, recommend and special texts and colors. Any
        // other value hides the label.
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

        if (product.getTag() != null && !product.getTag().isEmpty()) {
            holder.tags.setVisibility(View.VISIBLE);
            List<ProductTagItem> list = new ArrayList<>();
            // Only the first three tags are kept: a product with five tags shows tags one to
            // three, separated by a space.
            for (String tag : product.getTag()) {
                if (list.size() < 3)
                    list.add(new ProductTagItem(tag, context.getResources().getColor(Color.color_primary)));
            }
            holder.tags.setTags(list, " ");
        } else holder.tags.setVisibility(View.GONE);

        // The stored price is formatted through DisplayUtils.centsToYuan into the price template.
        // replaceMoneyUnitInView runs on the view after its text has been set.
        holder.price.setText(String.format(context.getString(Strings.product_price),
                DisplayUtils.centsToYuan(product.getPrice())));
        DisplayUtils.replaceMoneyUnitInView(holder.price);

        // An original price of 0 hides the field; otherwise it is shown with strike-through.
        if (product.getOriginalPrice() == 0) {
            holder.originalPrice.setVisibility(View.GONE);
        } else {
            holder.originalPrice.setVisibility(View.VISIBLE);
            holder.originalPrice.setText(String.format(
                    context.getString(Strings.activity_product_detail_unit_origin),
                    DisplayUtils.centsToYuan(product.getOriginalPrice())));
            DisplayUtils.replaceMoneyUnitInView(holder.originalPrice);
            holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags()
                    | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // The comment-count view also shows the out-of-stock text, and only when stock control is
        // 1 and stock is 0. In that case it is always visible; otherwise it shows the comment
        // count when the product_is_show_comment integer resource equals 1.
        if (product.getStockControl() == 1 && product.getStock() == 0){
            holder.commentCount.setText(Strings.product_no_stock);
            holder.commentCount.setVisibility(View.VISIBLE);
        } else {
            holder.commentCount.setText(String.format(context.getString(Strings.product_comment_count),
                    product.getCommentNum()));
            if (context.getResources().getInteger(R.integer.product_is_show_comment) == 1) {
                holder.commentCount.setVisibility(View.VISIBLE);
            } else {
                holder.commentCount.setVisibility(View.GONE);
            }
        }

        // The sales figure is the real sale count plus the base sale count: 30 sold plus a base of
        // 100 is passed as 130 to DisplayUtils.formatCount.
        holder.sellCount.setText(String.format(
                context.getString(Strings.product_sell_count),
                DisplayUtils.formatCount(product.getSaleCount() + product.getBaseSaleCount())));

        return convertView;
    }
}
