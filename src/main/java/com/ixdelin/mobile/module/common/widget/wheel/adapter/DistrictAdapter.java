/*
 * WheelTextAdapter for District items. Each row shows the District's toString, which is its name.
 */
package com.ixdelin.mobile.module.common.widget.wheel.adapter;

import android.content.Context;

import com.ixdelin.mobile.module.common.widget.wheel.model.District;

import java.util.List;

public class DistrictAdapter extends WheelTextAdapter<District> {
    public DistrictAdapter(Context context, List<District> items) {
        super(context, items);
    }
}
