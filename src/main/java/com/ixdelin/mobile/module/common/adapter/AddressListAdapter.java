/*
 * Binds a list of addresses to rows that show name, phone and a street line. Six-digit zone codes
 * are turned into names through AddressDbHelper's database. The account's default address id is
 * cached in defaultId, refreshed on each notifyDataSetChanged, and used to label the default row.
 * Each row's edit icon gets an AddressEditClickListener that reads context and addresses directly
 * from this adapter.
 */
package com.ixdelin.mobile.module.common.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.R;
import com.ixdelin.mobile.module.common.CommonResourceIds;
import com.ixdelin.mobile.module.common.IdRes;
import com.ixdelin.mobile.module.common.models.Address;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.AddressDbHelper;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {

    /**
     * Package-private so AddressEditClickListener can read them; that listener casts context to
     * Activity.
     */
    Context context;
    List<Address> addresses;
    private AddressDbHelper helper;
    private SQLiteDatabase db;
    private String defaultId;

    public AddressListAdapter(Context context, List<Address> addresses) {
        this.context = context;
        this.addresses = addresses;
        helper = AddressDbHelper.getInstance(context);
        db = helper.getDatabase();
        defaultId = AccountManager.getInstance().getDefaultAddressId(context);
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, not address ids.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        AddressViewHolder addressViewHolder;
        // A new row is inflated only when there is no recycled view; otherwise the cached holder
        // is taken from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mcommon_item_address, parent, false);
            addressViewHolder = new AddressViewHolder();
            addressViewHolder.name = (TextView) convertView.findViewById(IdRes.address_name);
            addressViewHolder.tel = (TextView) convertView.findViewById(IdRes.address_tel);
            addressViewHolder.street = (TextView) convertView.findViewById(IdRes.address_street);
            addressViewHolder.edit = (ImageView) convertView.findViewById(IdRes.address_edit);
            convertView.setTag(addressViewHolder);
        } else {
            addressViewHolder = (AddressViewHolder) convertView.getTag();
        }

        final Address address = addresses.get(position);
        addressViewHolder.name.setText(address.getName());
        addressViewHolder.tel.setText(address.getTel());
        String code = String.valueOf(address.getZoneCode());
        // With a six-digit code the line reads zone name, "-", street; any other code shows the
        // street alone.
        if (code.length() == 6) {
            addressViewHolder.street.setText(helper.getZoneName(db, code) + "-" + address.getStreet());
        } else {
            addressViewHolder.street.setText(address.getStreet());
        }
        // For the default address, the label padded with spaces is put before the street line
        // already set. The first four characters get the primary background colour and white text.
        if (address.getId().equals(defaultId)) {
            String data = " ".concat(context.getString(CommonResourceIds.activity_address_default)).concat(" ")
                    .concat(addressViewHolder.street.getText().toString());
            SpannableString default_text = new SpannableString(data);
            default_text.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.color_primary)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            default_text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            addressViewHolder.street.setText(default_text);
        }
        // A new listener is bound on every call, so a recycled row edits its current position
        // rather than the one it was first built for.
        addressViewHolder.edit.setOnClickListener(new AddressEditClickListener(this, position));
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // The default id is reread before the redraw, so a changed default address is relabelled.
        defaultId = AccountManager.getInstance().getDefaultAddressId(context);
        super.notifyDataSetChanged();
    }
}
