/*
 * Backs the selectable contact list in AddGroupChatActivity. Members are sorted with
 * NicknameComparator on construction. Each row shows an avatar, a nickname, a checkbox and, when
 * its letter differs from the row above, a letter header. Check state lives in checkedStates,
 * indexed by sorted position, and in the activity's initialMemberIds and selectedIds. Each bound
 * row gets a fresh ContactCheckedListener, which writes changes back to the activity.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.models.Member;
import com.ixdelin.mobile.module.im.util.NicknameComparator;
import com.ixdelin.mobile.module.im.util.PinyinUtil;
import com.ixdelin.mobile.module.im.util.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ContactAdapter extends BaseAdapter implements SectionIndexer{

    final AddGroupChatActivity activity;

    private Context context;

    List<Member> members = new ArrayList<>();

    /**
     * Holds one flag per member in sorted order. It is sized once in the constructor, so it does
     * not grow if the shared list gets longer later.
     */
    boolean[] checkedStates;

    public ContactAdapter(AddGroupChatActivity activity, Context context, List list) {
        super();
        this.activity = activity;
        this.context = context;
        members = list;
        checkedStates = new boolean[members.size()];
        Collections.sort(members, new NicknameComparator());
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
     * Returns the first position whose upper-cased first letter from PinyinUtil.toPinyinInitials
     * equals sectionIndex read as a character code. For example, 65 matches a row whose letter is
     * 'A'. If nothing matches, it returns 0.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < members.size(); i++) {
            String initial = PinyinUtil.toPinyinInitials(members.get(i).getNickName())
                    .substring(0, 1).toUpperCase();
            char firstChar = initial.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int pos) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Member member = members.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mim_item_contract, null);
        }
        ImageView avatar = (ImageView) ViewHolder.getCachedView(convertView, R.id.contactitem_avatar_iv);
        TextView catalogView = (TextView) ViewHolder.getCachedView(convertView, R.id.contactitem_catalog);
        TextView nicknameView = (TextView) ViewHolder.getCachedView(convertView, R.id.contactitem_nick);
        CheckBox checkBox = (CheckBox) ViewHolder.getCachedView(convertView, R.id.checkbox);
        checkBox.setVisibility(View.VISIBLE);
        // The old listener is removed before any setChecked call below, so restoring state on a
        // recycled row cannot fire the previous row's ContactCheckedListener.
        checkBox.setOnCheckedChangeListener(null);
        // The header letter is the first upper-cased character of the initials, or "#" for an
        // empty nickname or anything outside A–Z. For example, initials starting with 'b' give "B"
        // and initials starting with '7' give "#".
        String catalog = "#";
        if (!TextUtils.isEmpty(members.get(position).getNickName())){
            catalog = PinyinUtil.toPinyinInitials(members.get(position).getNickName())
                    .substring(0, 1).toUpperCase();
            char firstChar = catalog.charAt(0);
            if (firstChar < 'A' || firstChar > 'Z') {
                catalog = "#";
            }
        }
        // The header is shown on the first row, and on any row whose letter differs from the
        // previous row's letter, worked out by the same rule.
        if (position == 0) {
            catalogView.setVisibility(View.VISIBLE);
            catalogView.setText(catalog);
        } else {
            String lastNickName = members.get(position - 1).getNickName();
            String lastCatalog = "#";
            if (!TextUtils.isEmpty(lastNickName)) {
                lastCatalog = PinyinUtil.toPinyinInitials(lastNickName).substring(0, 1).toUpperCase();
                char lastFirstChar = lastCatalog.charAt(0);
                if (lastFirstChar < 'A' || lastFirstChar > 'Z') {
                    lastCatalog = "#";
                }
            }
            if (catalog.equals(lastCatalog)) {
                catalogView.setVisibility(View.GONE);
            } else {
                catalogView.setVisibility(View.VISIBLE);
                catalogView.setText(catalog);
            }
        }
        Picasso.with(context).load(ImageUrlUtils.getImageUrl(member.getIcon())).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).centerCrop().fit().into(avatar);
        nicknameView.setText(member.getNickName());
        // The checked state is set in three passes. The first uses initialMemberIds and the second
        // selectedIds, both before the new listener is attached. The last uses checkedStates or
        // initialMemberIds after attaching, so a state change there fires ContactCheckedListener.
        if (activity.initialMemberIds != null && activity.initialMemberIds.contains(member.getId())) {
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }

        if (activity.selectedIds != null && activity.selectedIds.contains(member.getId())) {
            checkBox.setChecked(true);
            checkedStates[position] = true;
        }
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(new ContactCheckedListener(this, member, checkBox, position));
            // This flag is read before the branch. For initial members the flag is forced true and
            // addSelectedMember is called on every bind of the row.
            boolean currentChecked = checkedStates[position];
            if (activity.initialMemberIds.contains(member.getId())){
                checkBox.setChecked(true);
                activity.addSelectedMember(member);
                checkedStates[position] = true;
            }else {
                checkBox.setChecked(currentChecked);
            }
        }
        return convertView;
    }
}
