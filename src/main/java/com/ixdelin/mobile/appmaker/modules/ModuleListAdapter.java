/*
 * ListView adapter that shows each Module's title, plus a red point for the IM and support rows.
 * For those two rows, getView sets the first visibility from ImMessageTimestamps and registers a
 * status callback with CommonApplication. Those callbacks toggle the red point and call
 * notifyDataSetChanged, which runs getView again and registers fresh callbacks.
 */
package com.ixdelin.mobile.appmaker.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdelin.mobile.appmaker.models.Module;
import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.util.ImMessageTimestamps;
import com.yxg.app.R;

import java.util.ArrayList;

public class ModuleListAdapter extends BaseAdapter {

    private ArrayList<Module> modules;

    private Context context;

    public ModuleListAdapter(Context context, ArrayList<Module> modules){
        this.context = context;
        this.modules = modules;
    }

    @Override
    public int getCount() {
        return modules.size();
    }

    @Override
    public Object getItem(int i) {
        return modules.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so each bind starts
        // with the layout's default red-point visibility.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_module, parent, false);
        ((TextView) convertView.findViewById(R.id.title)).setText(modules.get(position).getTitle());
        View view = convertView.findViewById(R.id.more_red_point);
        if (modules.get(position).getDrawableResID() == R.mipmap.btn_im_normal) {
            // Only shown here; when the check fails, the point keeps the layout's default
            // visibility.
            if (ImMessageTimestamps.isImRecentEnabled(context)) {
                view.setVisibility(View.VISIBLE);
            }

            // Each bind of this row registers a new friend badge listener tied to the newly
            // inflated view.
            CommonApplication.getInstance().setFriendBadgeListener(new ImStatusCallback(this, view));

        } else if (modules.get(position).getDrawableResID() == R.mipmap.btn_support_normal) {
            if (ImMessageTimestamps.isSupportRecentEnabled(context)) {
                view.setVisibility(View.VISIBLE);
            }

            CommonApplication.getInstance().setStrangerBadgeListener(new SupportStatusCallback(this, view));

        } else {
            // Rows that are neither IM nor support always hide the point.
            view.setVisibility(View.GONE);
        }
        return convertView;
    }

}
