/*
 * Lists the payment options enabled by integer resources, in a fixed order, and tracks one
 * selection. initPayTypes flags the first enabled option as selected, which matches selectedIndex
 * starting at 0. setSelectedIndex moves the flag and redraws, and getSelectedType reports the
 * chosen option's type code. The selected row shows a tinted check drawable; the others show a
 * plain one.
 */
package com.ixdelin.mobile.module.common.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.R;
import com.ixdelin.mobile.module.common.CommonResourceIds;
import com.ixdelin.mobile.module.common.DrawableRes;
import com.ixdelin.mobile.module.common.IdRes;
import com.ixdelin.mobile.module.common.IntegerRes;

import java.util.ArrayList;
import java.util.List;

public class PayTypeAdapter extends BaseAdapter {

    private Context context;
    private List<PayType> payTypes;

    /**
     * One tinted drawable instance, created once and shown in the selected row.
     */
    private Drawable selectedIcon;

    /**
     * Index into payTypes of the selected option; it starts at 0, the first enabled option.
     */
    private int selectedIndex;

    public PayTypeAdapter(Context context) {
        this.context = context;
        initPayTypes();
    }

    private void initPayTypes() {
        payTypes = new ArrayList<>();

        // An option is included only when its resource value equals 1; any other value leaves it
        // out.
        if (context.getResources().getInteger(IntegerRes.pay_support_alipay) == 1) {
            PayType payType = new PayType(this);
            payType.icon = DrawableRes.ic_pay_with_alipay;
            payType.text = CommonResourceIds.alipay_pay_type;
            payType.selected = true;
            payType.type = 2;
            payTypes.add(payType);
        }

        if (context.getResources().getInteger(IntegerRes.pay_support_wechat) == 1) {
            PayType payType = new PayType(this);
            payType.icon = DrawableRes.ic_pay_with_wechat;
            payType.text = CommonResourceIds.wechat_pay_type;
            // Selected only when no earlier option was added, so exactly one flag is set. For
            // example, if the first option is disabled and the other two are enabled, the second
            // becomes index 0 and is selected.
            if (payTypes.size() == 0) {
                payType.selected = true;
            }
            payType.type = 3;
            payTypes.add(payType);
        }

        if (context.getResources().getInteger(IntegerRes.pay_support_unionpay) == 1) {
            PayType payType = new PayType(this);
            payType.icon = DrawableRes.ic_pay_with_unionpay;
            payType.text = CommonResourceIds.union_pay_type;
            if (payTypes.size() == 0) {
                payType.selected = true;
            }
            payType.type = 5;
            payTypes.add(payType);
        }

        selectedIcon = context.getResources().getDrawable(DrawableRes.ic_pay_selected);
        // SRC_ATOP keeps the icon's shape and paints it in the primary colour.
        selectedIcon.setColorFilter(context.getResources().getColor(R.color.color_primary), PorterDuff.Mode.SRC_ATOP);
    }

    public int getSelectedType() {
        return payTypes.get(selectedIndex).type;
    }

    /**
     * Clears the old flag before setting the new one, so passing the current index leaves it
     * selected. The index must be valid for payTypes.
     */
    public void setSelectedIndex(int index) {
        payTypes.get(selectedIndex).selected = false;
        payTypes.get(index).selected = true;
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return payTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return payTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PayTypeViewHolder payTypeViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pay_type, parent, false);
            payTypeViewHolder = new PayTypeViewHolder();
            payTypeViewHolder.icon = (ImageView) convertView.findViewById(IdRes.pay_type_icon);
            payTypeViewHolder.text = (TextView) convertView.findViewById(IdRes.pay_type_text);
            payTypeViewHolder.check = (ImageView) convertView.findViewById(IdRes.pay_type_select);
            convertView.setTag(payTypeViewHolder);
        } else {
            payTypeViewHolder = (PayTypeViewHolder) convertView.getTag();
        }

        final PayType payType = payTypes.get(position);
        payTypeViewHolder.icon.setImageResource(payType.icon);
        payTypeViewHolder.text.setText(payType.text);
        // Both branches set the check image, because a recycled row would otherwise keep the
        // previous row's image.
        if (payType.selected) {
            payTypeViewHolder.check.setImageDrawable(selectedIcon);
        } else {
            payTypeViewHolder.check.setImageResource(DrawableRes.ic_pay_normal);
        }

        return convertView;
    }
}
