package com.ixdelin.mobile.module.circle.util;

import android.text.TextUtils;

import com.ixdelin.mobile.module.circle.models.Relation;

import java.util.Comparator;

public class NicknameComparator implements Comparator
{

    @Override
    public int compare(Object lhs, Object rhs)
    {
        String a = "";
        String b = "";
        if (lhs != null && ((Relation) lhs).getFollowerUser() != null)
        {
            if (((Relation) lhs).getFollowerUser().getNickname() != null)
            {
                if (((Relation) lhs).getFollowerUser().getNickname().length() > 0)
                {
                    String initialsA = PinyinUtils.toPinyinInitials(((Relation) lhs).getFollowerUser().getNickname());
                    a = initialsA.isEmpty() ? "" : initialsA.substring(0, 1).toUpperCase();
                }
            }
        }
        if (rhs != null && ((Relation) rhs).getFollowerUser() != null)
        {
            if (((Relation) rhs).getFollowerUser().getNickname() != null)
            {
                if (((Relation) rhs).getFollowerUser().getNickname().length() > 0)
                {
                    String initialsB = PinyinUtils.toPinyinInitials(((Relation) rhs).getFollowerUser().getNickname());
                    b = initialsB.isEmpty() ? "" : initialsB.substring(0, 1).toUpperCase();
                }
            }
        }

        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b))
        {
            return 0;
        }

        char c1 = a.charAt(0);
        char c2 = b.charAt(0);
        if (c1 < 'A' || c1 > 'Z')
        {
            return (c2 < 'A' || c2 > 'Z') ? a.compareTo(b) : -1;
        }
        if (c2 < 'A' || c2 > 'Z')
        {
            return 1;
        }
        return a.compareTo(b);
    }
}
