/*
 * Shows the app's extra modules in a list under a toolbar. onCreate takes the module list from the
 * arguments bundle under "key" and records where the IM and support entries sit. onCreateView then
 * inflates the layout and binds the list adapter and a ModuleClickListener, which reads those
 * fields.
 */
package com.ixdelin.mobile.appmaker.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixdelin.mobile.appmaker.models.Module;
import com.ixdelin.mobile.appmaker.modules.ModuleListAdapter;
import com.yxg.app.R;

import java.util.ArrayList;

public class MoreFragment extends Fragment {

    /**
     * Set from getActivity in initViews and used by the click listener to build intents.
     */
    Context context;

    ArrayList<Module> modules;
    /**
     * -1 means there is no such entry; both indices are found in onCreate by icon resource.
     */
    int imIndex = -1;
    int supportIndex = -1;

    private void initViews(View view) {
        context = getActivity();

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_main_tab_more);

        ListView listView = (ListView)view.findViewById(R.id.listview);
        listView.setAdapter(new ModuleListAdapter(context, modules));
        listView.setOnItemClickListener(new ModuleClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments or no list, modules stays null and both indices stay -1.
            this.modules = (ArrayList<Module>)bundle.getSerializable("key");

            if (modules == null) {
                return;
            }

            // Remember the positions of the IM and support entries by their icons
            for (int i = 0; i < modules.size(); i++) {
                // Only the first row with each icon is kept; for example, icons [support, im, im]
                // give supportIndex 0 and imIndex 1.
                if (imIndex == -1 && modules.get(i).getDrawableResID() == R.mipmap.btn_im_normal) {
                    imIndex = i;
                } else if (supportIndex == -1 && modules.get(i).getDrawableResID() == R.mipmap.btn_support_normal) {
                    supportIndex = i;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        initViews(view);
        return view;
    }
}
