/*
 * Shows a list of TermsInfo entries in a RecyclerView, one row per entry with its title above its
 * text. The list is kept by reference, so the row count and the bound contents always follow its
 * current state.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.models.TermsInfo;

import java.util.List;

public class TermsInfoAdapter extends RecyclerView.Adapter<ServiceTermsViewHolder> {

    private Context context;
    private List<TermsInfo> terms;

    public TermsInfoAdapter(Context context, List<TermsInfo> terms) {
        this.context = context;
        this.terms = terms;
    }

    @Override
    public ServiceTermsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated from the bottom-sheet item layout without a parent and without
        // attaching it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mproduct_item_service_bottom_sheet, null);
        return new ServiceTermsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ServiceTermsViewHolder holder, int position) {
        TermsInfo term = terms.get(position);
        holder.titleView.setText(term.getTitle());
        holder.subtitleView.setText(term.getText());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and a null list throws here.
        return terms.size();
    }
}
