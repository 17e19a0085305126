/*
 * Adapts a list of BottomSheetItem to ListView rows, each a TextView with the icon at its left and
 * the title as text. The list is stored as given, not copied.
 */
package com.dalvomex.social.ui;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows bottom sheet items as rows of icon and title.
 */
public class BottomSheetAdapter extends BaseAdapter {

    /**
     * Told which row was tapped.
     */
    public interface OnItemListener {
        /**
         * position is the index into the adapter's list.
         */
        void onItemClick(int position, BottomSheetItem item);
    }

    private final List<BottomSheetItem> items;

    public BottomSheetAdapter(List<BottomSheetItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BottomSheetItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows come from this method, so each is a TextView built below. A new row is set
        // up once, and only the text and icon change on reuse.
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(parent.getContext());
            // 16 dp is converted to pixels for the screen and then truncated: density 2.0 gives 32
            // and density 1.5 gives 24. The same value also spaces the icon from the text.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    parent.getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            row.setCompoundDrawablePadding(padding);
            row.setGravity(Gravity.CENTER_VERTICAL);
        }
        BottomSheetItem item = getItem(position);
        row.setText(item.getTitle());
        // The icon goes on the left edge; 0 for the other three sides means no drawable there.
        row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
        return row;
    }
}
