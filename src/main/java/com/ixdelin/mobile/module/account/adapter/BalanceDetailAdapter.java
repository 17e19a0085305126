/*
 * Binds each BalanceDetail of the given list to one recycled list row. The use type string is
 * parsed to a number, which both picks the label from TYPE_NAMES and decides the direction. The
 * direction sets the sign and colour of the amount, and the stored amount is divided by 100 for
 * display.
 */
package com.ixdelin.mobile.module.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.models.BalanceDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Rows of the balance records list: type, time and the amount (in hundredths, signed by direction).
 */
public class BalanceDetailAdapter extends BaseAdapter {

    /** Type labels by use type "01" to "09" (06 is never listed). */
    private static final int[] TYPE_NAMES = {R.string.activity_balance_detail_balance_in,
            R.string.activity_balance_detail_balance_out, R.string.activity_balance_detail_integral_in,
            R.string.activity_balance_detail_purchase_out, R.string.activity_balance_detail_refund, 0,
            R.string.activity_balance_detail_goods_return, R.string.activity_balance_detail_change_return,
            R.string.activity_balance_detail_repair_return};

    private final Context context;
    private final ArrayList<BalanceDetail> details;
    /**
     * One formatter per adapter, used only from getView; the pattern shows minutes but no seconds.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public BalanceDetailAdapter(Context context, ArrayList<BalanceDetail> details) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.maccount_item_balance_detail, parent, false);
        }
        BalanceDetail detail = details.get(position);
        // Stays 0 when the use type is null or not numeric (parseInt rejects both with
        // NumberFormatException), which gives an empty label and a "+" amount.
        int type = 0;
        try {
            type = Integer.parseInt(detail.getUseType());
        } catch (NumberFormatException ignored) {
        }
        // Only types 2 and 4 count as money leaving the balance; every other type, refunds and
        // returns included, is shown as income.
        boolean out = type == 2 || type == 4;
        ((TextView) convertView.findViewById(R.id.balance_item_type)).setText(
                type > 0 && type <= TYPE_NAMES.length && TYPE_NAMES[type - 1] != 0 ? context.getString(TYPE_NAMES[type - 1]) : "");
        ((TextView) convertView.findViewById(R.id.balance_item_time)).setText(dateFormat.format(new Date(detail.getCreatedAt())));
        TextView money = (TextView) convertView.findViewById(R.id.balance_item_money);
        // Example: use type "04" with useBalance 1250 gives the purchase label, out true, and the
        // text "-12.50" in the normal font colour; type "06" hits the 0 entry and gets an empty
        // label.
        money.setText(String.format("%1$s%2$.2f", out ? "-" : "+", detail.getUseBalance() / 100.0));
        money.setTextColor(context.getResources().getColor(out ? R.color.normal_font_color : R.color.text_color_high_light));
        return convertView;
    }
}
