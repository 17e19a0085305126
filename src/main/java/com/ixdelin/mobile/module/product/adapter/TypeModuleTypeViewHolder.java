/*
 * Caches a product type row's name text and selection marker so TypeModuleTypeAdapter can rebind
 * reused rows without looking the views up again.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.view.View;
import android.widget.TextView;

class TypeModuleTypeViewHolder {
    final TypeModuleTypeAdapter adapter;
    TextView typeName;
    View selectTag;

    TypeModuleTypeViewHolder(TypeModuleTypeAdapter adapter) {
        this.adapter = adapter;
    }
}
