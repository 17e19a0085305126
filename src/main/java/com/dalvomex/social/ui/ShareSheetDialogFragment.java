/*
 * Shows BottomSheetItems in a bottom sheet dialog as a ListView. newInstance splits the items into
 * parallel title and icon lists in the arguments Bundle, and onCreateView rebuilds the items from
 * them. As a result, the rows survive the fragment being recreated from its arguments. Taps are
 * forwarded to the listener set through setOnItemListener.
 */
package com.dalvomex.social.ui;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The share sheet: one row a share target; a tap goes to the OnItemListener.
 */
public class ShareSheetDialogFragment extends BottomSheetDialogFragment {

    private static final String ARG_TITLES = "titles";
    private static final String ARG_ICONS = "icons";

    private BottomSheetAdapter.OnItemListener onItemListener;

    public static ShareSheetDialogFragment newInstance(List<BottomSheetItem> items) {
        ArrayList<String> titles = new ArrayList<String>();
        // Titles and icons share indexes: titles.get(i) and icons[i] describe the same row, and
        // onCreateView relies on this.
        int[] icons = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            titles.add(items.get(i).getTitle());
            icons[i] = items.get(i).getIcon();
        }
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_TITLES, titles);
        args.putIntArray(ARG_ICONS, icons);
        ShareSheetDialogFragment fragment = new ShareSheetDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener is a plain field and is not stored in the arguments, so a fragment recreated by
     * the system has no listener until it is set again.
     */
    public void setOnItemListener(BottomSheetAdapter.OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<String> titles = getArguments().getStringArrayList(ARG_TITLES);
        int[] icons = getArguments().getIntArray(ARG_ICONS);
        final List<BottomSheetItem> items = new ArrayList<BottomSheetItem>();
        // The loop runs over the titles' length. Both lists were built from the same items, so
        // icons has a value at each index.
        for (int i = 0; i < titles.size(); i++) {
            items.add(new BottomSheetItem(titles.get(i), icons[i]));
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new BottomSheetAdapter(items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener, a tap does nothing.
                if (onItemListener != null) {
                    onItemListener.onItemClick(position, items.get(position));
                }
            }
        });
        return list;
    }
}
