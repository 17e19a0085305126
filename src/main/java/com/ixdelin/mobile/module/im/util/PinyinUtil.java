/*
 * Builds a string of initials: each character above 128 becomes the first letter of its uppercase,
 * toneless Hanyu pinyin, and any other character is kept as is.
 */
package com.ixdelin.mobile.module.im.util;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin Util.
 *
 */
public class PinyinUtil {

    public static String toPinyinInitials(String cnStr) {
        String pinyinStr = "";
        if (TextUtils.isEmpty(cnStr)) {
            // A null or empty input gives "#".
            pinyinStr = "#";
        } else {
            char[] nameChar = cnStr.toCharArray();
            HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
            defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
            defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            for (int i = 0; i < nameChar.length; i++) {
                // Characters up to 128 pass through unchanged, so "Li" stays "Li" and only the
                // characters after it are converted.
                if (nameChar[i] > 128) {
                    try {
                        // A character with no pinyin reading makes the whole result "#", dropping
                        // anything already built.
                        if(PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat) == null)
                            return "#";
                        // For a character with several readings, only the first one listed is
                        // used.
                        pinyinStr += PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat)[0].charAt(0);
                    } catch (BadHanyuPinyinOutputFormatCombination e) {
                        e.printStackTrace();
                    }
                } else {
                    pinyinStr += nameChar[i];
                }
            }
        }
        return pinyinStr;
    }

}
