package com.ixdelin.mobile.module.product.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.R;

/**
 * One service term shown inline on the product detail page: a mark and the term's title.
 */
public class TermsItemView extends LinearLayout {
    private TextView titleText;

    public TermsItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.mproduct_view_terms_item, this, true);
        titleText = (TextView) findViewById(R.id.terms_item_title);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }
}
