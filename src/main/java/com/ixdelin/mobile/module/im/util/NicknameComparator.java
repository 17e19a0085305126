/*
 * Orders members by the uppercased first pinyin initial of their nickname. Names whose initial is
 * not a letter A to Z sort before those that are. Only that one letter is compared, so "Anna" and
 * "Alex" tie.
 */
package com.ixdelin.mobile.module.im.util;

import android.text.TextUtils;

import com.ixdelin.mobile.module.im.models.Member;

import java.util.Comparator;

public class NicknameComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        Member m1 = (Member) o1;
        Member m2 = (Member) o2;

        String ch1 = "";
        String ch2 = "";

        // Null members and empty nicknames leave the key empty, and an empty
        // key sorts together with the non-letter initials.
        if(m1 != null && m1.getNickName() != null && m1.getNickName().length() > 0)
            ch1 = PinyinUtil.toPinyinInitials(m1.getNickName()).substring(0, 1).toUpperCase();
        if(m2 != null && m2.getNickName() != null && m2.getNickName().length() > 0)
            ch2 = PinyinUtil.toPinyinInitials(m2.getNickName()).substring(0, 1).toUpperCase();

        int flag = 0;
        if (TextUtils.isEmpty(ch1) && TextUtils.isEmpty(ch2)) {
            flag = 0;
        } else {
            char c1 = TextUtils.isEmpty(ch1) ? '\0' : ch1.charAt(0);
            char c2 = TextUtils.isEmpty(ch2) ? '\0' : ch2.charAt(0);
            if (c1 >= 'A' && c1 <= 'Z') {
                if (c2 >= 'A' && c2 <= 'Z') {
                    // Both keys are single letters here; e.g. "B" vs "D" gives -2.
                    flag = ch1.compareTo(ch2);
                } else {
                    // o1 has a letter and o2 doesn't, so o1 sorts after it; e.g. "Bob" vs "#x"
                    // gives 1.
                    flag = 1;
                }
            } else {
                if (c2 >= 'A' && c2 <= 'Z') {
                    flag = -1;
                } else {
                    // Two non-letter initials, such as "#" and "1", count as equal.
                    flag = 0;
                }
            }
        }

        return flag;
    }

}
