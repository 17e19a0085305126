/*
 * Fills an adapter-backed list with product type titles and highlights one of them by id. The
 * selected type is tracked by its id rather than its position. getView compares each row's type id
 * with selectedId and switches the tag's visibility, the text color and the background.
 * setSelectedId moves the highlight and asks the list to redraw. Rows are reused through a holder
 * stored as the row's tag.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.models.ProductType;

import java.util.List;

public class TypeModuleTypeAdapter extends BaseAdapter {
    private Context context;
    private List<ProductType> types;
    private int selectedId;

    public TypeModuleTypeAdapter(Context context, List<ProductType> types, int selectedId) {
        this.context = context;
        this.types = types;
        // Zero counts as no choice given, so the first type's id becomes selected: types with ids
        // 7 and 9 start with 7 highlighted. With a null or empty list, selectedId stays 0.
        if (selectedId == 0) {
            if (types != null && types.size() > 0) {
                this.selectedId = types.get(0).getId();
            }
        } else {
            this.selectedId = selectedId;
        }
    }

    /**
     * An id that matches no type leaves every row unhighlighted.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TypeModuleTypeViewHolder viewHolder;
        // A reused row already carries its holder in the tag, so inflation and view lookups happen
        // only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.mproduct_item_type_model_type, parent, false);
            viewHolder = new TypeModuleTypeViewHolder(this);
            viewHolder.selectTag = convertView.findViewById(R.id.type_model_select_tag);
            viewHolder.typeName = (TextView) convertView.findViewById(R.id.type_model_type_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TypeModuleTypeViewHolder) convertView.getTag();
        }

        ProductType type = types.get(position);
        viewHolder.typeName.setText(type.getTitle());
        // Both branches set all three properties. This matters for reused rows, because a row that
        // was highlighted before must be reset when it now shows another type.
        if (type.getId() == selectedId) {
            viewHolder.selectTag.setVisibility(View.VISIBLE);
            viewHolder.typeName.setTextColor(context.getResources().getColor(R.color.color_primary));
            viewHolder.typeName.setBackgroundColor(context.getResources().getColor(R.color.bg_main));
        } else {
            viewHolder.selectTag.setVisibility(View.GONE);
            viewHolder.typeName.setTextColor(context.getResources().getColor(R.color.normal_font_color));
            viewHolder.typeName.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        return convertView;
    }

}
