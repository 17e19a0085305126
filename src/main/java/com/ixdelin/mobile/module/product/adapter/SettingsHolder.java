/*
 * Holds view references for a settings-style row: an icon with title texts, top and bottom areas,
 * two switch controls with their hint texts, footer texts and an action row. All fields are
 * package-private and start as null.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.support.v7.widget.SwitchCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SettingsHolder {
    LinearLayout row;
    ImageView icon;
    TextView title;
    TextView subtitle;
    TextView extra;
    TextView value;
    RelativeLayout rowTop;
    RelativeLayout rowBottom;
    TextView detail;
    SwitchCompat toggle;
    TextView hint;
    TextView hintSub;
    RelativeLayout switchRow;
    SwitchCompat switchToggle;
    TextView footer;
    TextView footerSub;
    RelativeLayout actionRow;
    TextView actionText;
}
