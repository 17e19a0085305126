/*
 * WheelTextAdapter for City items. Each row shows the City's toString, which is its name.
 */
package com.ixdelin.mobile.module.common.widget.wheel.adapter;

import android.content.Context;

import com.ixdelin.mobile.module.common.widget.wheel.model.City;

import java.util.List;

public class CityAdapter extends WheelTextAdapter<City> {
    public CityAdapter(Context context, List<City> items) {
        super(context, items);
    }
}
