/*
 * Binds order line entries to list rows showing an image, title, quantity, price, attribute text
 * and an optional label. The backing list may hold either ProductData or Item objects. getView
 * inflates a row only once and caches its child views in a ViewHolder stored as the view's tag. On
 * reuse it fills those same views from whichever model type sits at that position.
 */
package com.ixdelin.mobile.module.order.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.order.DrawableResources;
import com.ixdelin.mobile.module.order.IdResources;
import com.ixdelin.mobile.module.order.R;
import com.ixdelin.mobile.module.order.OrderStringResources;
import com.ixdelin.mobile.module.product.models.Item;
import com.ixdelin.mobile.module.product.models.ProductData;

import java.util.ArrayList;

public class OrderProductAdapter extends BaseAdapter {

    private Context context;
    /**
     * Wildcard-typed so one adapter accepts a list of ProductData or of Item; the reference is
     * kept as given, not copied.
     */
    private ArrayList<?> items;

    public OrderProductAdapter(Context context, ArrayList<?> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are inflated and looked up only for a fresh row; a recycled row brings its
        // holder back through the tag set below, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.morder_item_order_product, parent
                    , false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(IdResources.item_order_product_icon);
            holder.title = (TextView) convertView.findViewById(IdResources.item_order_product_title);
            holder.no = (TextView) convertView.findViewById(IdResources.item_order_product_no);
            holder.price = (TextView) convertView.findViewById(IdResources.item_order_product_price);
            holder.label = (TextView) convertView.findViewById(IdResources.product_label);
            holder.attr = (TextView) convertView.findViewById(IdResources.item_order_product_attr);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String imgUrl;
        String title;
        int quantity;
        long price;
        String props;
        // Starts empty because only ProductData supplies a label, so Item rows always end up with
        // the label view hidden.
        String label = "";
        Object object = items.get(position);
        if (object instanceof ProductData) {
            ProductData productData = (ProductData) object;
            imgUrl = productData.getImageUrl();
            title = productData.getTitle();
            quantity = productData.getCount();
            // ProductData's price is multiplied by its count: a price of 1250 with count 3 gives
            // 3750 before centsToYuan formats it. Item's price is used as given, with no
            // multiplication.
            price = productData.getPrice() * productData.getCount();
            props = productData.getAttrContent();
            label = productData.getLabel();
        } else if (object instanceof Item) {
            Item item = (Item) object;
            imgUrl = item.getCoverIcon();
            title = item.getTitle();
            quantity = item.getCount();
            price = item.getPrice();
            props = item.getCustomAttrInfo();
        } else {
            return null;
        }
        // Receives the full URL built from the relative image path, the def_item drawable and the
        // row's icon view.
        Picasso.with(context).load(ImageUrlUtils.toFullUrl(imgUrl)).placeholder(DrawableResources.def_item).into(holder
                .icon);
        holder.title.setText(title);
        holder.no.setText(String.format(context.getString(OrderStringResources
                .activity_my_order_product_no), quantity));
        // Set visible on every bind so the row shows a price whatever state the reused view was
        // in.
        holder.price.setVisibility(View.VISIBLE);
        holder.price.setText(String.format(context.getString(OrderStringResources
                .activity_my_order_product_price), DisplayUtils.centsToYuan(price)));
        // Runs after setText so it works on the already formatted price text.
        DisplayUtils.replaceMoneyUnitInView(holder.price);
        holder.attr.setText(props);
        // The label is switched in both directions so a reused row never keeps a label from an
        // earlier position.
        if (TextUtils.isEmpty(label)) {
            holder.label.setVisibility(View.GONE);
        } else {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(label);
        }
        return convertView;
    }

}
