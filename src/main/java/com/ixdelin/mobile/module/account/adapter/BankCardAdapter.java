/*
 * Binds each BankCardInfo to a recycled row showing the bank name, the holder name and a masked
 * number built from the card's last four characters through a format string resource.
 */
package com.ixdelin.mobile.module.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.models.BankCardInfo;

import java.util.List;

/**
 * Rows of the bank card list: bank, holder and the card number's last four digits.
 */
public class BankCardAdapter extends BaseAdapter {

    private final Context context;
    private final List<BankCardInfo> cards;

    /**
     * The list is held by reference, so the caller's later changes to it show after
     * notifyDataSetChanged.
     */
    public BankCardAdapter(Context context, List<BankCardInfo> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.maccount_item_bank_card, parent, false);
        }
        BankCardInfo card = cards.get(position);
        // A null number becomes empty so the substring below cannot fail, and Math.max keeps the
        // start at 0 for short numbers: "6222021234" yields "1234", "12" yields "12" and an empty
        // number yields an empty string.
        String number = card.getBankcard() == null ? "" : card.getBankcard();
        ((TextView) convertView.findViewById(R.id.item_my_card_bank_name)).setText(card.getBankName());
        ((TextView) convertView.findViewById(R.id.item_my_card_name)).setText(card.getName());
        ((TextView) convertView.findViewById(R.id.item_my_card_no)).setText(String.format(
                context.getString(R.string.activity_my_card_last_no), number.substring(Math.max(0, number.length() - 4))));
        return convertView;
    }
}
