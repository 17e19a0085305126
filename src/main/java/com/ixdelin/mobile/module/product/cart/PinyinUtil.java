/*
 * Turns text into a string of uppercase, toneless pinyin initials using pinyin4j. Each character
 * above 128 becomes the first letter of its first pinyin reading. Every other character is copied
 * unchanged, so ASCII letters keep their case: "ab中文" gives "abZW".
 */
package com.ixdelin.mobile.module.product.cart;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
    public static String getPinyinInitials(final String string) {
        // Null or empty input returns "#".
        if (TextUtils.isEmpty(string)) {
            return "#";
        }

        final char arr[] = string.toCharArray();
        String pinyinInitials = "";
        final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] > 128) {
                try {
                    // If any character above 128 has no pinyin reading, the whole result becomes
                    // "#" and everything built so far is discarded.
                    if (PinyinHelper.toHanyuPinyinStringArray(arr[i], format) != null) {
                        pinyinInitials += PinyinHelper.toHanyuPinyinStringArray(arr[i], format)[0]
                                .charAt(0);
                    } else {
                        return "#";
                    }
                } catch (final BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyinInitials += arr[i];
            }
        }

        return pinyinInitials;
    }
}
