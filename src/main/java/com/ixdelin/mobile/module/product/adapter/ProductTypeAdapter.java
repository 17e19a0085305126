/*
 * Shows a list of product types in a RecyclerView. onCreateViewHolder and onBindViewHolder
 * delegate to createHolder and bindHolder, which inflate the row and let ProductTypeViewHolder
 * fill it and wire its clicks to the given ProductTypeCallback. The list is kept by reference, so
 * the caller's later changes appear after a notify call.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.callback.ProductTypeCallback;
import com.ixdelin.mobile.module.product.models.ProductType;

import java.util.List;

public class ProductTypeAdapter extends RecyclerView.Adapter {
    private List<ProductType> productTypes;
    private Context context;
    private ProductTypeCallback listener;

    public ProductTypeAdapter(List<ProductType> productTypes, ProductTypeCallback callback, Context context) {
        this.productTypes = productTypes;
        this.context = context;
        this.listener = callback;
    }

    public ProductTypeViewHolder createHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mproduct_item_all_product_type, parent, false);
        final ProductTypeViewHolder holder = new ProductTypeViewHolder(view);
        // The holder is also set as the view's tag, so code holding only the view can reach it.
        view.setTag(holder);
        return holder;
    }

    public void bindHolder(ProductTypeViewHolder holder, int position) {
        ProductType item = productTypes.get(position);
        holder.bind(item, listener, context);
    }

    @Override
    public int getItemCount() {
        return productTypes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ProductTypeViewHolder
        // instances from createHolder.
        bindHolder((ProductTypeViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
