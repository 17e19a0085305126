package com.ixdelin.mobile.module.support.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.CircleTransform;
import com.ixdelin.mobile.module.common.util.EmojiImageLoader;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.support.DrawableResources;
import com.ixdelin.mobile.module.support.R;
import com.ixdelin.mobile.module.support.StringResourceIds;
import com.ixdelin.mobile.module.support.models.CustomerService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Lists customer-service contacts. Each row shows an icon, an unread marker, the name, an online
 * or offline label before the description, and a time. The cast in onBindViewHolder holds because
 * inflateViewHolder is the only source of holders.
 */
public class CustomerServiceAdapter extends RecyclerView.Adapter {

    Context context;
    private List<CustomerService> services;

    public CustomerServiceAdapter(Context context, List<CustomerService> services) {
        this.context = context;
        this.services = services;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CustomerServiceViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public CustomerServiceViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.msupport_item_commu, parent, false);
        return new CustomerServiceViewHolder(view);
    }

    public void bindItem(CustomerServiceViewHolder holder, final int position) {
        final CustomerService service = services.get(position);

        Picasso.with(context).load(ImageUrlUtils.getUrl(service.getIcon()))
            .transform(new CircleTransform())
            .placeholder(DrawableResources.ic_support)
            .into(holder.icon);

        // Both branches set visibility because holders are reused across rows.
        if (service.isHasUnreadMessage()) {
            holder.unreadIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.unreadIndicator.setVisibility(View.GONE);
        }

        holder.name.setText(service.getName());

        String message = service.getDescription();
        if (service.isOnline()) {
            message = context.getString(StringResourceIds.msupport_online) + message;
        } else {
            message = context.getString(StringResourceIds.msupport_offline) + message;
        }
        EmojiImageLoader.init(context);
        EmojiImageLoader.display(holder.message, message);

        // Literal 月 and 日 characters sit between the fields, giving text like "03月07日 14:05". A
        // new formatter is made on each bind.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        // without a last message the update time of the service is shown instead
        if (service.getLastMessageTs() == 0) {
            String dateString = service.getUpdatedAt();
            // 'Z' is matched as a literal character, not read as a zone. On a ParseException the
            // date text is left as it was.
            SimpleDateFormat sdfA = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            try {
                Date date = sdfA.parse(dateString);
                holder.date.setText(sdf.format(date.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // lastMessageTs is in epoch milliseconds and is formatted directly.
            holder.date.setText(sdf.format(service.getLastMessageTs()));
        }

        // A new listener on each bind captures this row's service, so a reused holder opens the
        // chat for the row it now shows.
        holder.root.setOnClickListener(new CustomerServiceClickListener(this, service));
    }
}
