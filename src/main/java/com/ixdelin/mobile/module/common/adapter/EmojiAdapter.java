/*
 * Shows one page of emoji for a grid, using entry strings as keys into EmojiImageLoader for the
 * bitmaps. Page p takes entries 20p to 20p+19 of the shared list, then appends the list's final
 * entry.
 */
package com.ixdelin.mobile.module.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixdelin.mobile.module.common.R;
import com.ixdelin.mobile.module.common.util.EmojiImageLoader;

import java.util.ArrayList;

public class EmojiAdapter extends BaseAdapter {
    private ArrayList<String> items;
    private Context context;

    public EmojiAdapter(Context context, ArrayList<String> list, int page) {
        this.context = context;
        items = new ArrayList<>();
        // With 45 entries, page 0 gives indices 0 to 19 plus entry 44, which is 21 items. Page 2
        // gives 40 to 44 plus entry 44 again, which is 6 items. Indices past the end are skipped.
        int index = page * 20;
        int end = index + 20;
        for (; index < end; index++) {
            if (index < list.size()) {
                items.add(list.get(index));
            }
        }
        items.add(list.get(list.size() - 1));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // On a full page, position 20 is the appended final entry; getItem returns null for it,
        // although getView still draws it.
        return position == 20 ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        EmojiViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mcommon_item_emoji, parent, false);
            holder = new EmojiViewHolder();
            holder.icon = (ImageView) convertView;
            convertView.setTag(holder);
        } else {
            holder = (EmojiViewHolder) convertView.getTag();
        }
        holder.icon.setImageBitmap(EmojiImageLoader.getInstance(context).getBitmap(items.get(position)));
        return convertView;
    }
}
