/*
 * Binds each Favor to a recycled row. The list-wide favorType only chooses the price format, while
 * the runtime class of each item decides the rest. A FavorProduct shows its comment count and
 * hides the subtitle, and a FavorReserve shows its subtitle and no comment. An invalid item then
 * has its comment text replaced.
 */
package com.ixdelin.mobile.module.account.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.common.models.Favor;
import com.ixdelin.mobile.module.common.models.FavorProduct;
import com.ixdelin.mobile.module.common.models.FavorReserve;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Rows of a favourites list, products (type 1) or reservations (type 0): picture, title, price, and
 * the comment count or subtitle; an item no longer valid says so.
 */
public class FavorAdapter extends BaseAdapter {

    private final Context context;
    private final List<Favor> favors;
    /**
     * 1 picks the product price format; any other value picks the reservation one.
     */
    private final int favorType;

    public FavorAdapter(Context context, List<Favor> favors, int favorType) {
        this.context = context;
        this.favors = favors;
        this.favorType = favorType;
    }

    @Override
    public int getCount() {
        return favors.size();
    }

    @Override
    public Object getItem(int position) {
        return favors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.maccount_item_favor, parent, false);
        }
        Favor favor = favors.get(position);
        Picasso.with(context).load(ImageUrlUtils.getImageUrl(favor.getPic()))
                .placeholder(R.drawable.def_item).into((ImageView) convertView.findViewById(R.id.favor_icon));
        ((TextView) convertView.findViewById(R.id.favor_title)).setText(favor.getTitle());
        TextView subtitle = (TextView) convertView.findViewById(R.id.favor_subtitle);
        TextView comment = (TextView) convertView.findViewById(R.id.favor_comment);
        TextView price = (TextView) convertView.findViewById(R.id.favor_price);
        // Price is stored in hundredths: 2590 is passed as 25.9 to the product or reservation
        // price string, picked by favorType and not by the item's class.
        price.setText(String.format(context.getString(favorType == 1 ? R.string.favor_item_product_price
                : R.string.favor_item_reserve_price), favor.getPrice() / 100.0));
        // Both branches set the subtitle visibility and the comment text, because a recycled row
        // still holds the values of the item it showed before.
        if (favor instanceof FavorProduct) {
            subtitle.setVisibility(View.GONE);
            comment.setText(String.format(context.getString(R.string.favor_item_comment), ((FavorProduct) favor).getCommentNum()));
        } else if (favor instanceof FavorReserve) {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(((FavorReserve) favor).getSubTitle());
            comment.setText("");
        }
        // Runs after the type branches so the invalid notice wins over the comment count or the
        // cleared text.
        if (!favor.isValidate()) {
            comment.setText(R.string.favor_item_invalid);
        }
        return convertView;
    }
}
