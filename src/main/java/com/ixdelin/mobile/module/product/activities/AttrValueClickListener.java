/*
 * Handles a tap on one option chip inside a FlowLayout group on ProductDetailActivity. It leaves
 * only that chip selected and records its text and position at this group's index in the parallel
 * attrTexts, attrContents and selectedIndexes lists. It then rebuilds the attribute key and
 * refreshes price, stock, count and attribute text.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.models.CustomAttr;
import com.ixdelin.mobile.module.product.widget.FlowLayout;

class AttrValueClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;
    final FlowLayout layout;
    final int index;
    final CustomAttr attr;

    AttrValueClickListener(ProductDetailActivity activity, FlowLayout layout, int index, CustomAttr attr) {
        this.activity = activity;
        this.layout = layout;
        this.index = index;
        this.attr = attr;
    }

    @Override
    public void onClick(View v) {
        for (int j = 0; j < layout.getChildCount(); j++) {
            layout.getChildAt(j).setSelected(false);
        }
        v.setSelected(true);

        // set replaces an entry, so all three lists must already hold one at index; e.g. group
        // Color with chip Red stores Red and Color:Red.
        activity.mAttrTextList.set(index, ((TextView) v).getText().toString());
        activity.mAttrContentList.set(index, attr.getText() + ":" + ((TextView) v).getText().toString());
        activity.mSelectedList.set(index, layout.indexOfChild(v));

        // Runs after the lists are updated, so both calls see the new selection.
        activity.buildCustomAttrKey();
        activity.refreshPriceStock();

        activity.mCounterText.setText(String.valueOf(activity.mCount));
        activity.refreshAttrText();
    }
}
