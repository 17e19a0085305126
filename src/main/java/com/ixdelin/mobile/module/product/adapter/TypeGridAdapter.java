/*
 * Supplies one page of product types to a grid. The constructor copies its page's slice out of the
 * full list. getView inflates a row, or reuses one whose ProductTypeItemHolder is stored as the
 * view's tag, and fills it. Each bind sets the title and passes the icon URL from ImageUrlUtils,
 * the def_category drawable and the image view to the chained Picasso calls.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.product.DrawableResources;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.models.ProductType;

import java.util.ArrayList;

public class TypeGridAdapter extends BaseAdapter {
    private ArrayList<ProductType> productTypes;
    private Context context;

    public TypeGridAdapter(final Context context, final ArrayList<ProductType> productTypes, final int pageCount) {
        this.context = context;
        // The adapter copies the slice rather than keeping the caller's list, so positions here
        // are local to the page. For example, pageCount 1 with 11 types copies indices 8, 9 and
        // 10, which gives three cells. A page past the end gives an empty adapter.
        this.productTypes = new ArrayList<>();
        // each page holds up to eight types
        for (int i = pageCount * 8; i < (pageCount + 1) * 8; i++) {
            if (i < productTypes.size()) {
                this.productTypes.add(productTypes.get(i));
            }
        }
    }

    public int getCount() {
        return productTypes.size();
    }

    public Object getItem(int position) {
        return productTypes.get(position);
    }

    public long getItemId(int position) {
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {

        ProductTypeItemHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mproduct_item_product_type, parent, false);
            viewHolder = new ProductTypeItemHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
            // The holder travels as the view's tag, so a recycled convertView skips the
            // findViewById lookups in the else branch.
            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ProductTypeItemHolder) convertView.getTag();

        }
        viewHolder.title.setText(productTypes.get(position).getTitle());
        Picasso.with(context).load(ImageUrlUtils.getImageUrl(productTypes.get(position).getIcon()))
                .placeholder(DrawableResources.def_category).into(viewHolder.image);

        return convertView;
    }


}
