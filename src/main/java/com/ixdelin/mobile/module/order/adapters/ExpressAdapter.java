/*
 * Lists a shipment's trace lines, newest first: what happened and when; the newest line's dot is
 * marked as the current one.
 */
package com.ixdelin.mobile.module.order.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdelin.mobile.module.order.R;
import com.ixdelin.mobile.module.order.models.ExpressInfo;

import java.util.List;

public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.TraceHolder> {

    private final List<ExpressInfo.Trace> traces;
    private final Context context;

    public ExpressAdapter(List<ExpressInfo.Trace> traces, Context context) {
        this.traces = traces;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is only reached once traces holds
        // entries.
        return traces == null ? 0 : traces.size();
    }

    @Override
    public TraceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new TraceHolder(LayoutInflater.from(context).inflate(R.layout.morder_item_express, parent, false));
    }

    @Override
    public void onBindViewHolder(TraceHolder holder, int position) {
        ExpressInfo.Trace trace = traces.get(position);
        // Selection is set both ways on every bind because holders are recycled. Without the false
        // case, a holder that last showed row 0 would keep its current-step dot on an older line.
        holder.icon.setSelected(position == 0);
        holder.status.setText(trace.getContext());
        holder.time.setText(trace.getTime());
    }

    static class TraceHolder extends RecyclerView.ViewHolder {
        final View icon;
        final TextView status;
        final TextView time;

        TraceHolder(View view) {
            super(view);
            // The icon stays a plain View because only its selected state is used.
            icon = view.findViewById(R.id.express_icon);
            status = (TextView) view.findViewById(R.id.express_status);
            time = (TextView) view.findViewById(R.id.express_time);
        }
    }
}
