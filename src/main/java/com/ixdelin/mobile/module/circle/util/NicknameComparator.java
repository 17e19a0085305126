/*
 * Orders Relation objects by the upper-cased first pinyin initial of the follower user's nickname.
 * Keys outside A–Z, including those from a null relation, user or nickname and from an empty
 * nickname, sort before lettered keys and among themselves by string comparison.
 */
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
                    // Only the first initial counts, so two nicknames with the same initial
                    // compare as equal.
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

        // An empty key becomes '\0'. For example, the nickname "7up" gives '7', which is outside
        // A–Z, so it sorts before a key of 'Z'.
        char letterA = TextUtils.isEmpty(a) ? '\0' : a.charAt(0);
        char letterB = TextUtils.isEmpty(b) ? '\0' : b.charAt(0);
        if (letterA < 'A' || letterA > 'Z')
        {
            return (letterB < 'A' || letterB > 'Z') ? a.compareTo(b) : -1;
        }
        if (letterB < 'A' || letterB > 'Z')
        {
            return 1;
        }
        return a.compareTo(b);
    }
}
