/*
 * Renders each cart item as a list row and handles the quantity buttons. getView fills a
 * CartViewHolder cached in the row's tag and stores the row position as a tag on the checkbox and
 * both buttons. The adapter is itself the click listener for the buttons and reads that tag back
 * in onClick. Each change mutates the ProductData held in the items list, saves it through
 * CartStorage, notifies the optional OnCartChangedListener and redraws the list. Checkbox changes
 * are handled by CartCheckListener, which reads context, listener and checkedDrawable from this
 * adapter.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.Color;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.cart.CartStorage;
import com.ixdelin.mobile.module.product.models.ProductData;

import java.util.ArrayList;

public class CartAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * These fields are package-private because CartCheckListener reads context, listener and
     * checkedDrawable directly; listener may be null and is checked before every call.
     */
    Context context;
    OnCartChangedListener listener;
    /**
     * The list is held by reference, so onClick edits the caller's ProductData objects in place.
     */
    private ArrayList<ProductData> items;
    Drawable checkedDrawable;

    public CartAdapter(Context context, ArrayList<ProductData> items, OnCartChangedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        checkedDrawable = this.context.getResources().
                getDrawable(R.drawable.ic_pay_selected);
        // mutate gives this drawable its own state, so the color filter does not tint other
        // drawables loaded from the same resource.
        checkedDrawable.mutate();
        checkedDrawable.setColorFilter(
                this.context.getResources().getColor(Color.color_primary),
                PorterDuff.Mode.SRC_ATOP);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CartViewHolder holder;
        // A new row inflates its layout and looks up its views once; a recycled row takes its
        // holder back from the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mproduct_item_product_cart, parent, false);
            holder = new CartViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.image = (ImageView) convertView.findViewById(R.id.product_image);
            holder.title = (TextView) convertView.findViewById(R.id.product_title);
            holder.tip = (TextView) convertView.findViewById(R.id.product_tip);
            holder.price = (TextView) convertView.findViewById(R.id.product_price);
            holder.originalPrice = (TextView) convertView.findViewById(R.id.product_original_price);
            holder.minusButton = (ImageButton) convertView.findViewById(R.id.minus_btn);
            holder.count = (TextView) convertView.findViewById(R.id.product_count);
            holder.attr = (TextView) convertView.findViewById(R.id.product_attr);
            holder.label = (TextView) convertView.findViewById(R.id.product_label);
            holder.addButton = (ImageButton) convertView.findViewById(R.id.add_btn);
            convertView.setTag(holder);
        } else
            holder = (CartViewHolder) convertView.getTag();

        final ProductData data = items.get(position);

        Picasso.with(context).load(ImageUrlUtils.getImageUrl(data.getImageUrl())).placeholder(R.drawable.def_item)
                .into(holder.image);

        holder.title.setText(data.getTitle());
        holder.attr.setText(data.getAttrContent());
        holder.price.setText(String.format(context.getString(Strings.product_price),
                DisplayUtils.centsToYuan(data.getPrice())));
        DisplayUtils.replaceMoneyUnitInView(holder.price);

        // The color is reset on every bind because only the high-stock branch switches it to the
        // hint color, and a recycled row could still carry that color.
        holder.tip.setTextColor(context.getResources().getColor(Color.red));
        // a recycled row may still have the tip hidden
        holder.tip.setVisibility(View.VISIBLE);
        // An invalid item shows a count of 0 and the not-valid tip whatever its stored count is,
        // and onClick ignores its quantity buttons.
        if (data.isValid()) {
            holder.count.setText(String.valueOf(data.getCount()));

            // With stock control set to 1 there are three tiers: stock 0 shows the no-stock text
            // in red, stock 7 shows the stock message with 7 in red, and stock 25 shows the same
            // message in the hint color. Any other stock-control value hides the tip.
            if (data.getStockControl() == 1) {
                if (data.getStock() == 0) {
                    holder.tip.setText(Strings.product_no_stock);
                } else if (data.getStock() < 10) {
                    holder.tip.setText(String.format(context.getString(Strings.activity_product_detail_stock),
                            data.getStock()));
                } else {
                    holder.tip.setTextColor(context.getResources().getColor(Color.normal_hint_color));
                    holder.tip.setText(String.format(context.getString(Strings.activity_product_detail_stock),
                            data.getStock()));
                }
            } else {
                holder.tip.setVisibility(View.GONE);
            }
        } else {
            holder.count.setText(String.valueOf(0));
            holder.tip.setText(Strings.activity_cart_not_valid);
        }

        holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.originalPrice.setText(String.format(
                context.getString(Strings.activity_product_detail_unit_origin),
                DisplayUtils.centsToYuan(data.getOriginalPrice())));
        DisplayUtils.replaceMoneyUnitInView(holder.originalPrice);

        holder.originalPrice.setVisibility(View.GONE);

        // The label color is chosen by comparing the label text with the four localized subscript
        // strings. Text matching none of them gets a transparent background.
        if(TextUtils.isEmpty(data.getLabel())) {
            holder.label.setVisibility(View.GONE);
        }else {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(data.getLabel());
            if(TextUtils.equals(data.getLabel(), context.getResources().getString(Strings.product_subscript_hot))) {
                holder.label.setBackgroundColor(context.getResources().getColor(Color.hot_sale));
            } else if(TextUtils.equals(data.getLabel(), context.getResources().getString(Strings.product_subscript_panic))) {
                holder.label.setBackgroundColor(context.getResources().getColor(Color.scare_buying));
            }else if(TextUtils.equals(data.getLabel(), context.getResources().getString(Strings.product_subscript_recommend))) {
                holder.label.setBackgroundColor(context.getResources().getColor(Color.recommend));
            }else if(TextUtils.equals(data.getLabel(), context.getResources().getString(Strings.product_subscript_special))) {
                holder.label.setBackgroundColor(context.getResources().getColor(Color.special_offer));
            } else {
                holder.label.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            }
        }

        // Positions must be rewritten on every bind because a recycled row's views still hold the
        // position of the item they showed before.
        holder.checkBox.setTag(position);
        holder.minusButton.setTag(position);
        holder.addButton.setTag(position);
        // detach the listener of a recycled row so it does not update the previous item
        holder.checkBox.setOnCheckedChangeListener(null);
        // setChecked runs while no listener is attached, so binding does not save the item or
        // notify anyone. The button drawable is then set to match the checked state.
        holder.checkBox.setChecked(data.isChecked());
        if(data.isChecked()) {
            holder.checkBox.setButtonDrawable(checkedDrawable);
        } else {
            holder.checkBox.setButtonDrawable(R.drawable.ic_pay_normal);
        }
        // The new listener captures this row's item and holder.
        holder.checkBox.setOnCheckedChangeListener(new CartCheckListener(CartAdapter.this, data, holder));
        holder.minusButton.setOnClickListener(this);
        holder.addButton.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position written in getView, unboxed here.
        int pos = (int) v.getTag();

        if (v.getId() == R.id.minus_btn) {
            ProductData data = items.get(pos);
            if (data.isValid()) {
                // The count never drops below 1: at count 1, newnum is 0 and the count stays 1,
                // but the item is still saved and the listener still notified.
                int newnum = data.getCount() - 1;
                data.setCount(newnum >= 1 ? newnum : 1);
                // The item is saved before the listener is told and the list is redrawn, so the
                // row shows the new count.
                CartStorage.getInstance(context).updateItem(items.get(pos));
                if (listener != null)
                    listener.onChanged();
                notifyDataSetChanged();
            }
        } else if (v.getId() == R.id.add_btn) {
            ProductData data = items.get(pos);
            if (data.isValid()) {
                int newnum = data.getCount() + 1;
                // The count is capped only under stock control: at count 5 with stock 5, newnum 6
                // exceeds the stock, so a toast is shown and nothing is saved. Without stock
                // control there is no upper limit.
                if (data.getStockControl() == 1 && newnum > data.getStock()) {
                    ToastUtils.show(context, Strings.activity_cart_no_more);
                    return;
                }
                data.setCount(newnum);
                CartStorage.getInstance(context).updateItem(items.get(pos));
                if (listener != null)
                    listener.onChanged();
                notifyDataSetChanged();
            }
        }
    }
}
