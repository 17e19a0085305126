/*
 * Binds each PointDetail to a recycled row. The integral type string is parsed to a number from 1
 * to 24, which indexes TYPE_NAMES for the title. The time is formatted from createdAt, and the
 * points are shown with an explicit plus sign only when positive.
 */
package com.ixdelin.mobile.module.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.models.PointDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Rows of the points history: what the points were for (by integral type "01" to "24"), when, and
 * the signed amount.
 */
public class PointDetailAdapter extends BaseAdapter {

    /**
     * Labels in integral type order: entry i is the label for type i + 1, so "01" is the daily
     * sign-in and "24" the last entry; inserting or reordering entries shifts the label of every
     * later type.
     */
    private static final int[] TYPE_NAMES = {R.string.activity_points_detail_sign_daily,
            R.string.activity_points_detail_sign_dailies, R.string.activity_points_detail_register_bonus,
            R.string.activity_points_detail_recommend_bonus, R.string.activity_points_detail_be_recommended_bonus,
            R.string.activity_points_detail_purchase, R.string.activity_points_detail_comment,
            R.string.activity_points_detail_point_exchange, R.string.activity_points_detail_balance_exchange,
            R.string.activity_points_detail_recharge_bonus, R.string.activity_points_detail_goods_return,
            R.string.activity_points_detail_order_cancel_return, R.string.activity_points_detail_return_minus,
            R.string.activity_points_detail_repair_add, R.string.activity_points_detail_repair_minus,
            R.string.activity_points_detail_change_adds, R.string.activity_points_detail_change_minus,
            R.string.activity_points_detail_shang, R.string.activity_points_detail_be_shang,
            R.string.activity_points_detail_cms_read_purchase, R.string.activity_points_detail_distribution,
            R.string.activity_points_detail_encourage, R.string.activity_points_detail_other_add,
            R.string.activity_points_detail_other_minus};

    private final Context context;
    private final ArrayList<PointDetail> details;
    /**
     * Minute precision, the same pattern as the balance records.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public PointDetailAdapter(Context context, ArrayList<PointDetail> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public int getCount() {
        return details.size();
    }

    @Override
    public Object getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.maccount_item_point_detail, parent, false);
        }
        // Sign example: integral 30 shows "+30", -15 shows "-15" from its own minus, and 0 shows
        // "0" with no sign.
        PointDetail detail = details.get(position);
        // Left at 0 when the type is null or not numeric, which the range check below turns into
        // an empty title; out-of-range numbers such as 25 also get an empty title.
        int type = 0;
        try {
            // Every entry in TYPE_NAMES is a real label, so unlike the balance list no zero-entry
            // check is needed.
            type = Integer.parseInt(detail.getIntegralType());
        } catch (NumberFormatException ignored) {
        }
        ((TextView) convertView.findViewById(R.id.item_point_detail_title)).setText(
                type > 0 && type <= TYPE_NAMES.length ? context.getString(TYPE_NAMES[type - 1]) : "");
        ((TextView) convertView.findViewById(R.id.item_point_detail_time)).setText(dateFormat.format(new Date(detail.getCreatedAt())));
        ((TextView) convertView.findViewById(R.id.item_point_detail_event)).setText(
                (detail.getIntegral() > 0 ? "+" : "") + detail.getIntegral());
        return convertView;
    }
}
