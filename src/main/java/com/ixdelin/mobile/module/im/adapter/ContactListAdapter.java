/*
 * Backs a contact list sorted by nickname, with a letter header above the first contact of each
 * initial and support for jumping to a letter from an index. The constructor sorts the list in
 * place, and both the header logic in getView and the lookup in getPositionForSection depend on
 * that order. A nickname's initial is the first character of its pinyin initials, and an empty
 * nickname counts as "#".
 */
package com.ixdelin.mobile.module.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.CircleTransform;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.models.Member;
import com.ixdelin.mobile.module.im.util.NicknameComparator;
import com.ixdelin.mobile.module.im.util.PinyinUtil;
import com.ixdelin.mobile.module.im.util.ViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * 好友列表Adapter
 */
public class ContactListAdapter extends BaseAdapter implements SectionIndexer {
    private Context context;
    private List<Member> members;

    public ContactListAdapter(Context context, List<Member> members) {
        this.context = context;
        this.members = members;
        // Collections.sort reorders the caller's own list, so the caller sees the new order as
        // well.
        Collections.sort(this.members, new NicknameComparator()); // 排序
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * 是否为空
     */
    @Override
    public boolean isEmpty() {
        return members == null || members.size() == 0;
    }

    /**
     * Scans the list for the first member whose uppercased initial equals the section character;
     * for example, section 'B' returns the index of the first B contact. Returns 0 when nothing
     * matches.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < members.size(); i++) {
            Member member = members.get(i);
            String catalog = TextUtils.isEmpty(member.getNickName()) ? "#" : PinyinUtil.toPinyinInitials(member.getNickName()).substring(0, 1);
            if (catalog.toUpperCase().charAt(0) == section) {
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
        Member member = members.get(position);

        // A recycled row is reused as it is, and its child views are fetched through
        // ViewHolder.getCachedView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mim_item_contract, null);
        }
        ImageView avatarView = (ImageView) ViewHolder.getCachedView(convertView, R.id.contactitem_avatar_iv);
        TextView headView = (TextView) ViewHolder.getCachedView(convertView, R.id.contactitem_catalog);
        TextView nickView = (TextView) ViewHolder.getCachedView(convertView, R.id.contactitem_nick);

        // An empty nickname, or an initial outside A to Z, is grouped under "#".
        String catalog = "#";
        if (!TextUtils.isEmpty(member.getNickName())) {
            catalog = PinyinUtil.toPinyinInitials(member.getNickName()).substring(0, 1).toUpperCase();
            if (catalog.charAt(0) < 'A' || catalog.charAt(0) > 'Z') {
                catalog = "#";
            }
        }

        // The first row always shows its header; a later row shows one only when its initial
        // differs from the row above. For example, initials A, A, B show headers at rows 0 and 2
        // only.
        if (position == 0) { // 先获取首个字母
            headView.setVisibility(View.VISIBLE);
            headView.setText(catalog);

        } else {
            String prevCatalog = "#";
            Member prevMember = members.get(position - 1);
            if (!TextUtils.isEmpty(prevMember.getNickName())) {
                prevCatalog = PinyinUtil.toPinyinInitials(prevMember.getNickName()).substring(0, 1).toUpperCase();
                if (prevCatalog.charAt(0) < 'A' || prevCatalog.charAt(0) > 'Z') {
                    prevCatalog = "#";
                }
            }
            if (catalog.equals(prevCatalog)) {
                headView.setVisibility(View.GONE);

            } else {
                headView.setVisibility(View.VISIBLE);
                headView.setText(catalog);
            }
        }


        // fit() sizes the image to the ImageView's measured bounds, and centerCrop fills those
        // bounds, cropping whatever overflows.
        Picasso.with(context)
                .load(ImageUrlUtils.getImageUrl(member.getIcon()))
                .transform(new CircleTransform())
                .placeholder(R.mipmap.ic_user)
                .centerCrop()
                .fit()
                .into(avatarView);

        nickView.setText(member.getNickName());

        return convertView;

    }
}
