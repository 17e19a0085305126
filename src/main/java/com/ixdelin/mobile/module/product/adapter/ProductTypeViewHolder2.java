/*
 * Caches a product type row's name text and selection marker so ProductTypeAdapter2 can rebind
 * reused rows without looking the views up again.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.view.View;
import android.widget.TextView;

class ProductTypeViewHolder2 {
    final ProductTypeAdapter2 adapter;
    TextView typeName;
    View selectTag;

    ProductTypeViewHolder2(ProductTypeAdapter2 typeAdapter) {
        adapter = typeAdapter;
    }
}
