/*
 * Binds each SaleServiceProgress to a row showing the apply number, a state label, the product
 * picture and title, and the apply time to the second. Rows are plain holders whose views are
 * looked up by id at bind time. Each bind installs a click listener that starts the detail screen
 * with that request as an extra.
 */
package com.ixdelin.mobile.module.account.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.activities.AfterSaleProgressDetailActivity;
import com.ixdelin.mobile.module.account.models.SaleServiceProgress;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * My after-sale requests: number, state (1 waiting, 2 not passed, 3 passed), product and time; a tap
 * opens AfterSaleProgressDetailActivity with the request as "service_progress".
 */
public class SaleServiceProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<SaleServiceProgress> items;
    /**
     * Includes seconds, unlike the order lists' minute format.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public SaleServiceProgressAdapter(List<SaleServiceProgress> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.maccount_item_sale_progress, parent, false);
        // Anonymous subclass only because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SaleServiceProgress progress = items.get(position);
        final Context context = holder.itemView.getContext();
        ((TextView) holder.itemView.findViewById(R.id.item_sale_no)).setText(
                String.format(context.getString(R.string.ac_activity_after_sale_progress_apply_num), progress.getApplyNumber()));
        TextView state = (TextView) holder.itemView.findViewById(R.id.item_sale_state);
        // Progress 3 shows passed and 2 not passed; any other value, including 1 and unknown
        // codes, shows the waiting label.
        state.setText(progress.getApplyProgress() == 3 ? R.string.ac_activity_after_sale_progress_type_pass
                : progress.getApplyProgress() == 2 ? R.string.ac_activity_after_sale_progress_type_unpass
                : R.string.ac_activity_after_sale_progress_type_wait);
        // With product info, the cover and title come from it, and Picasso replaces any earlier
        // request for the same icon.
        if (progress.getProductInfo() != null) {
            Picasso.with(context).load(ImageUrlUtils.getImageUrl(progress.getProductInfo().getCoverIcon()))
                    .placeholder(R.drawable.def_item).into((ImageView) holder.itemView.findViewById(R.id.item_sale_product_icon));
            ((TextView) holder.itemView.findViewById(R.id.item_sale_product_title)).setText(progress.getProductInfo().getTitle());
        } else {
            // With no product info, the pending Picasso load for this recycled icon is cancelled
            // first; otherwise a request started for an earlier item could finish and overwrite
            // the placeholder set next.
            ImageView icon = (ImageView) holder.itemView.findViewById(R.id.item_sale_product_icon);
            Picasso.with(context).cancelRequest(icon);
            icon.setImageResource(R.drawable.def_item);
            ((TextView) holder.itemView.findViewById(R.id.item_sale_product_title)).setText(null);
        }
        ((TextView) holder.itemView.findViewById(R.id.item_sale_product_time)).setText(
                String.format(context.getString(R.string.ac_activity_after_sale_progress_apply_time), dateFormat.format(new Date(progress.getCreatedAt()))));
        // Set on every bind so the listener captures the request now shown; a listener kept from
        // an earlier bind would open the wrong request.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, AfterSaleProgressDetailActivity.class)
                        .putExtra("service_progress", progress));
            }
        });
    }
}
