/*
 * Reacts to a cart row's checkbox by storing the checked flag on the captured ProductData,
 * swapping the checkbox drawable, saving the item through CartStorage and notifying the adapter's
 * listener. The list is not redrawn; only this holder's checkbox is updated directly.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.widget.CompoundButton;

import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.cart.CartStorage;
import com.ixdelin.mobile.module.product.models.ProductData;

class CartCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CartAdapter adapter;
    final ProductData data;
    final CartViewHolder holder;

    CartCheckListener(CartAdapter adapter, ProductData data, CartViewHolder holder) {
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The drawable is swapped here because the list is not redrawn on this path.
        data.setChecked(isChecked);
        if(isChecked) {
            holder.checkBox.setButtonDrawable(adapter.checkedDrawable);
        } else {
            holder.checkBox.setButtonDrawable(R.drawable.ic_pay_normal);
        }
        CartStorage.getInstance(adapter.context).updateItem(data);
        if (adapter.listener != null)
            adapter.listener.onChanged();
    }
}
