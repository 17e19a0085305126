/*
 * Builds a string of initials. Each character above code 128 is replaced by the first letter of
 * its first Hanyu Pinyin reading, upper-cased and without tones; every other character is kept
 * unchanged. Empty or null input gives "#".
 */
package com.ixdelin.mobile.module.circle.util;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils
{
    public static String toPinyinInitials(String word)
    {
        if (TextUtils.isEmpty(word))
            return "#";
        String convertedStr = "";
        char[] input = word.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        try
        {
            for (int i = 0; i < input.length; i++)
            {
                // A code of exactly 128 is kept as is. Characters above it that the library gives
                // no reading for, such as non-Chinese symbols, are also kept unchanged. For
                // example, "张a" becomes "Za".
                if (input[i] > 128)
                {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
                    if (temp != null && temp.length > 0)
                        convertedStr += temp[0].charAt(0);
                    else
                        convertedStr += input[i];
                }
                else
                    convertedStr += input[i];
            }
            return convertedStr;
        }
        catch (BadHanyuPinyinOutputFormatCombination e)
        {
            return convertedStr;
        }
        catch (Exception e)
        {
            return convertedStr;
        }
    }
}
