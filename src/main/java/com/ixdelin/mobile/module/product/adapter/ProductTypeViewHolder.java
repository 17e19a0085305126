/*
 * Looks up a product type row's icon and title once. On each bind it fills them from a ProductType
 * and installs a click listener that reports that type to the callback.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.CircleTransform;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.product.DrawableResources;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.callback.ProductTypeCallback;
import com.ixdelin.mobile.module.product.models.ProductType;

public class ProductTypeViewHolder extends RecyclerView.ViewHolder {
    private TextView title;
    private ImageView icon;
    public ProductTypeViewHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.type_icon);
        title = (TextView) itemView.findViewById(R.id.type_title);
    }

    public void bind(ProductType productType, ProductTypeCallback callback, Context context) {
        // The chain is given the icon URL, a CircleTransform and def_category through both a and
        // b, and it ends by passing the icon view.
        Picasso.with(context)
                .load(ImageUrlUtils.getImageUrl(productType.getIcon()))
                .transform(new CircleTransform())
                .placeholder(DrawableResources.def_category)
                .error(DrawableResources.def_category)
                .fit().centerCrop().into(icon);
        title.setText(productType.getTitle());
        // A new listener is set on every bind and replaces the previous one, so a recycled row
        // reports the type it now shows rather than its old one.
        itemView.setOnClickListener(new ProductTypeClickListener(this, callback, productType));
    }
}
