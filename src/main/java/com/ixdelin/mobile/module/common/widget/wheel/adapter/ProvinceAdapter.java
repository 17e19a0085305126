/*
 * WheelTextAdapter for Province items. Each row shows the Province's toString, which is its name.
 */
package com.ixdelin.mobile.module.common.widget.wheel.adapter;

import android.content.Context;

import com.ixdelin.mobile.module.common.widget.wheel.model.Province;

import java.util.List;

public class ProvinceAdapter extends WheelTextAdapter<Province> {
    public ProvinceAdapter(Context context, List<Province> items) {
        super(context, items);
    }
}
