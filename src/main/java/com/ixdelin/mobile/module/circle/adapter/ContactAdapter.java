/*
 * Shows the account's relations as a contact list sorted by nickname. A letter header appears
 * above the first row of each initial, and blacklisted entries show a blocked icon. The
 * constructor sorts once. getView and getPositionForSection each work out a row's letter again
 * from the pinyin initials of the follower user's nickname.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.models.Relation;
import com.ixdelin.mobile.module.circle.util.NicknameComparator;
import com.ixdelin.mobile.module.circle.util.PinyinUtils;
import com.ixdelin.mobile.module.circle.util.ViewHolderUtils;
import com.ixdelin.mobile.module.common.util.CircleTransform;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;

import java.util.Collections;
import java.util.List;

public class ContactAdapter extends BaseAdapter implements SectionIndexer {

    private List<Relation> relations;
    private Context context;

    public ContactAdapter(Context context, List<Relation> relations) {
        this.context = context;
        this.relations = relations;
        // Collections.sort reorders the caller's list in place, so the caller sees the new order.
        // Entries added later are not sorted again.
        Collections.sort(relations, new NicknameComparator());
    }

    @Override
    public int getCount() {
        return relations.size();
    }

    @Override
    public Object getItem(int i) {
        return relations.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Scans from the top and returns the first row whose letter, as a char, equals the section
     * value. For section 'B' (66) that is the first row whose initial is B. Blank nicknames count
     * as '#'. With no match it returns 0.
     */
    @Override
    public int getPositionForSection(int i) {
        for (int j = 0; j < relations.size(); j++) {
            Relation relation = relations.get(j);
            String nickname = "#";
            if (!TextUtils.isEmpty(relation.getFollowerUser().getNickname())) {
                String initial = PinyinUtils.toPinyinInitials(relation.getFollowerUser().getNickname()).substring(0, 1);
                nickname = initial.toUpperCase();
            }
            char firstChar = nickname.charAt(0);
            if (firstChar == i) {
                return j;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Relation relation = relations.get(i);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.mcircle_item_contract, null);
        }

        ImageView iv_avatar = (ImageView) ViewHolderUtils.findViewCached(view, R.id.contactitem_avatar_iv);
        TextView tv_catalog = (TextView) ViewHolderUtils.findViewCached(view, R.id.contactitem_catalog);
        TextView tv_name = (TextView) ViewHolderUtils.findViewCached(view, R.id.contactitem_nick);
        ImageView iv_forbid = (ImageView) ViewHolderUtils.findViewCached(view, R.id.contactitem_forbid);

        // Row letter: the upper-cased first pinyin initial, or '#' for a blank nickname or any
        // letter outside A to Z.
        String catalog = "#";
        if (!TextUtils.isEmpty(relation.getFollowerUser().getNickname())) {
            String initial = PinyinUtils.toPinyinInitials(relation.getFollowerUser().getNickname()).substring(0, 1);
            catalog = initial.toUpperCase();
            char firstChar = catalog.charAt(0);
            if (firstChar < 'A' || firstChar > 'Z') {
                catalog = "#";
            }
        }

        // Letters A, A, B give headers on rows 0 and 2 and none on row 1. Each branch sets
        // visibility because the row view may be recycled.
        if (i == 0) {
            tv_catalog.setVisibility(View.VISIBLE);
            tv_catalog.setText(catalog);
        } else {
            Relation preRelation = relations.get(i - 1);
            String preCatalog = "#";
            if (!TextUtils.isEmpty(preRelation.getFollowerUser().getNickname())) {
                String initial = PinyinUtils.toPinyinInitials(preRelation.getFollowerUser().getNickname()).substring(0, 1);
                preCatalog = initial.toUpperCase();
                char preFirstChar = preCatalog.charAt(0);
                if (preFirstChar < 'A' || preFirstChar > 'Z') {
                    preCatalog = "#";
                }
            }
            if (catalog.equals(preCatalog)) {
                tv_catalog.setVisibility(View.GONE);

            } else {
                tv_catalog.setVisibility(View.VISIBLE);
                tv_catalog.setText(catalog);
            }
        }

        // Both states are set so a recycled row never keeps the previous contact's blocked icon.
        if (relation.isBlack()) {
            iv_forbid.setVisibility(View.VISIBLE);
        } else {
            iv_forbid.setVisibility(View.GONE);
        }
        String url = ImageUrlUtils.getUrl(relation.getFollowerUser().getIcon());
        // The placeholder shows until the circular, fitted avatar loads.
        com.squareup.picasso.Picasso.with(context).load(url).transform(new CircleTransform()).placeholder(R.drawable.ic_timeline_head).centerCrop().fit().into(iv_avatar);
        tv_name.setText(relation.getFollowerUser().getNickname());
        return view;
    }

    @Override
    public boolean isEmpty() {
        // A null list counts as empty here, as does a list of size 0.
        return relations == null || relations.size() == 0;
    }
}
