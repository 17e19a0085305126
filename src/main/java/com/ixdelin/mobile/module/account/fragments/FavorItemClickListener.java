/*
 * Opens the detail page of a tapped favourite through an implicit intent. An item that is not
 * flagged valid shows a toast if it is a product and does nothing if it is a reserve.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class FavorItemClickListener implements AdapterView.OnItemClickListener {
    final FavorFragment fragment;
    FavorItemClickListener(FavorFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Type 1 opens product detail and type 0 opens reserve detail, via the
        // "ixdelin.action.goto" action. The URI is the app_id string plus the module path, with the
        // favourite's own id in "id".
        if (fragment.favorType == 1) {
            try {
                // position indexes favors directly; an index out of range throws, and the catch
                // below logs it.
                if (fragment.favors.get(position).isValidate()) {
                    Intent intent = new Intent();
                    intent.setAction("ixdelin.action.goto");
                    intent.setData(Uri.parse(fragment.getActivity().getString(R.string.app_id) + "://module.product.detail"));
                    intent.putExtra("id", fragment.favors.get(position).getSelfFavorId());
                    fragment.startActivity(intent);
                } else {
                    // Only product favourites give feedback for an invalid item; the reserve
                    // branch below has no else.
                    ToastUtils.showToast(fragment.getActivity(), R.string.favor_item_invalid_toast);
                }
            } catch (Exception e) {
                // Any failure here, such as no activity handling the action, is logged and the tap
                // is ignored.
                e.printStackTrace();
            }
        } else if (fragment.favorType == 0) {
            try {
                if (fragment.favors.get(position).isValidate()) {
                    Intent intent = new Intent();
                    intent.setAction("ixdelin.action.goto");
                    intent.setData(Uri.parse(fragment.getActivity().getString(R.string.app_id) + "://module.reserve.detail"));
                    intent.putExtra("id", fragment.favors.get(position).getSelfFavorId());
                    fragment.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
