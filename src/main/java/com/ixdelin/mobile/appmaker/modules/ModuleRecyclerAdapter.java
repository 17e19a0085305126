package com.ixdelin.mobile.appmaker.modules;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdelin.mobile.appmaker.models.Module;
import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.util.ImMessageTimestamps;
import com.yxg.app.R;

import java.util.List;

/**
 * Styles 2, 4 and 6 put a header view before the modules; styles 3 and 5 show only modules.
 */
public class ModuleRecyclerAdapter extends RecyclerView.Adapter<ModuleViewHolder> {

    List<Module> modules;

    private int layoutStyle;

    Context context;

    public ModuleRecyclerAdapter(Context context, List<Module> modules, int layoutStyle) {
        this.modules = modules;
        this.layoutStyle = layoutStyle;
        this.context = context;
    }

    public ModuleViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = null;
        // Only viewType 0 or 1 arrives here; styles 3 and 5 inflate the same layout for both, so
        // position 0 is a normal module there.
        switch (layoutStyle) {
            case 2:
                itemView = viewType == 0 ? inflater.inflate(R.layout.view_head_none, parent, false)
                        : inflater.inflate(R.layout.item_grid_two, parent, false);
                break;
            case 3:
                itemView = inflater.inflate(R.layout.item_grid_four, parent, false);
                break;
            case 4:
                itemView = viewType == 0 ? inflater.inflate(R.layout.view_head_none, parent, false)
                        : inflater.inflate(R.layout.item_grid_four, parent, false);
                break;
            case 5:
                itemView = inflater.inflate(R.layout.item_grid_one, parent, false);
                break;
            case 6:
                itemView = viewType == 0 ? inflater.inflate(R.layout.view_head_none, parent, false)
                        : inflater.inflate(R.layout.item_grid_one, parent, false);
                break;
        }

        return new ModuleViewHolder(itemView);
    }

    /**
     * position is the adapter position passed from onBindViewHolder.
     */
    public void bindHolder(ModuleViewHolder holder, int position) {
        // styles 2, 4 and 6 have a header at position 0
        int offset = 0;
        switch (layoutStyle) {
            case 2:
            case 4:
            case 6:
                offset = 1;
                if (position > 0) {
                    holder.titleView.setText(modules.get(position - 1).getTitle());
                    holder.imageView.setImageResource(modules.get(position - 1).getDrawableResID());
                    holder.itemView.setOnClickListener(new HeadModuleClickListener(this, position));
                } else {
                    holder.itemView.setOnClickListener(null);
                }
                break;
            case 3:
            case 5:
                holder.titleView.setText(modules.get(position).getTitle());
                holder.imageView.setImageResource(modules.get(position).getDrawableResID());
                holder.itemView.setOnClickListener(new ModuleClickListener(this, position));
                break;
        }
        // Maps the position to a module index: in style 4, position 3 shows modules.get(2), and
        // the header at position 0 is skipped.
        if (position >= offset) {
            View view = holder.redPointView;
            if (modules.get(position - offset).getDrawableResID() == R.mipmap.btn_im_normal) {
                if (ImMessageTimestamps.isImRecentEnabled(context)) {
                    view.setVisibility(View.VISIBLE);
                }

                // Each bind of the IM row registers a listener holding this holder.
                CommonApplication.getInstance().setFriendBadgeListener(new ImRedPointListener(this, holder));

            } else if (modules.get(position - offset).getDrawableResID() == R.mipmap.btn_support_normal) {
                if (ImMessageTimestamps.isSupportRecentEnabled(context)) {
                    view.setVisibility(View.VISIBLE);
                }

                CommonApplication.getInstance().setStrangerBadgeListener(new SupportRedPointListener(this, holder));

            } else {
                // findViewById returns null when the inflated layout has no tab_red_point view.
                if (view != null)
                    view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        switch (layoutStyle) {
            case 2:
            case 4:
            case 6:
                // One extra slot for the header, e.g. 5 modules give 6 items.
                return modules.size() + 1;
            case 3:
            case 5:
                return modules.size();
        }
        return modules.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets its own type so the header can use a different layout.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


}
