/*
 * Lists product tags in a ListView, each row showing the tag name, a check icon when selected and,
 * above the first tag of each group, a header letter from the pinyin initial of the name. A header
 * appears when a row's letter differs from the previous row's, so each letter shows a single
 * header only when the list is already grouped by that letter. Empty names and initials outside A
 * to Z fall under "#". getPositionForSection maps a letter back to the first row carrying it.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.Color;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.cart.PinyinUtil;
import com.ixdelin.mobile.module.product.models.ProductTag;

import java.util.ArrayList;

public class ProductTagAdapter extends BaseAdapter implements SectionIndexer {
	private ArrayList<ProductTag> tags;
	private Context context;
	
	public ProductTagAdapter(Context context, ArrayList<ProductTag> tags) {
		this.context = context;
		this.tags = tags;
	}
	
	@Override
	public int getCount() {
		return tags.size();
	}

	@Override
	public Object getItem(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
    
	/**
	 * Scans rows in order and returns the first whose uppercased initial equals the section
	 * character, e.g. section 'B' (66) finds the first tag with initial B; with no match the
	 * result is 0. Initials outside A to Z are compared as they are here, not mapped to "#".
	 */
	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < tags.size(); i++) {
            ProductTag tag = tags.get(i);

            // Empty names use "#" as their initial.
            String sortString = "#";

            if (!TextUtils.isEmpty(tag.getName())) {
                String pinyin = PinyinUtil.getPinyinInitials(tag.getName());
                sortString = pinyin.substring(0, 1);
            }
            sortString = sortString.toUpperCase();

            char firstChar = sortString.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return 0;
	}

	@Override
	public int getSectionForPosition(int position) {		
		return 0;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductTag tag = tags.get(position);
		ProductTagHolder holder = null;
		
		// Only a new row inflates and looks up its views; a recycled row reuses the holder stored
		// in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.mproduct_item_product_screen, parent, false);
			holder = new ProductTagHolder();
			holder.catalogText = (TextView)convertView.findViewById(R.id.contactitem_catalog);			
			holder.nameText = (TextView)convertView.findViewById(R.id.item_product_tagname);
			holder.selectIcon  = (ImageView)convertView.findViewById(R.id.item_product_Select);
			convertView.setTag(holder);
		} else {
			holder = (ProductTagHolder)convertView.getTag();
		}
		
		String sortString = "#";

        if (!TextUtils.isEmpty(tag.getName())) {
            String pinyin = PinyinUtil.getPinyinInitials(tag.getName());
            sortString = pinyin.substring(0, 1);
            sortString = sortString.toUpperCase();
            
            char firstChar = sortString.toUpperCase().charAt(0);
            // A name whose pinyin initial is, say, a digit ends up under "#", the same as an empty
            // name.
            if (firstChar < 'A' || firstChar > 'Z') {
                sortString = "#";
            }
        }
        
		// The first row always shows its header.
		if (position == 0) {
			holder.catalogText.setVisibility(View.VISIBLE);
			holder.catalogText.setText(sortString);
		} else {
            ProductTag preTag = tags.get(position - 1);
            String preSortString = "#";

            if (!TextUtils.isEmpty(preTag.getName())) {
                String pinyin = PinyinUtil.getPinyinInitials(preTag.getName());
                preSortString = pinyin.substring(0, 1);
                preSortString = preSortString.toUpperCase();
            }
            preSortString = preSortString.toUpperCase();

            // non-letter initials share the "#" section
            char preFirstChar = preSortString.charAt(0);
            if (preFirstChar < 'A' || preFirstChar > 'Z') {
                preSortString = "#";
            }

            // Example: previous initial B and current B hide the header; previous B and current C
            // show "C".
            if (sortString.equals(preSortString)) {
				holder.catalogText.setVisibility(View.GONE);
			} else {
				holder.catalogText.setVisibility(View.VISIBLE);
				holder.catalogText.setText(sortString);
			}
		}
		
		holder.nameText.setText(tag.getName());
		// Selected tags get the darker primary text and the check icon tinted primary; unselected
		// tags get black text and an INVISIBLE icon, which still keeps its layout space.
		if(tags.get(position).isSelected()){
		    Drawable drawable=holder.selectIcon.getDrawable();
			holder.nameText.setTextColor(context.getResources().getColor(Color.colorPrimaryDark));
		    drawable.setColorFilter(context.getResources().getColor(Color.color_primary), PorterDuff.Mode.SRC_ATOP);
		    holder.selectIcon.setImageDrawable(drawable);
		    holder.selectIcon.setVisibility(View.VISIBLE);
		}else{
			holder.nameText.setTextColor(context.getResources().getColor(Color.text_color_black));
			holder.selectIcon.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	@Override
	public boolean isEmpty() {
		// A null or zero-size tag list counts as empty.
		return tags == null || tags.size() == 0;
	}
}
