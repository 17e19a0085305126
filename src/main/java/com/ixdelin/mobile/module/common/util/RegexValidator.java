/*
 * Checks input strings against four regular expressions. Each pattern is compiled on first use and
 * kept in a static field for later calls. Every check uses matches, so the whole string must fit
 * the pattern.
 */
package com.ixdelin.mobile.module.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入框内容判断
 */
public class RegexValidator {

    private static Pattern mobilePattern;
    private static Pattern digitsPattern;
    private static Pattern lettersPattern;
    private static Pattern alphanumericPattern;

    public static boolean isMobileNumber(String value) {
        if (mobilePattern == null) {
            // Accepts exactly 11 digits: a three-digit prefix from the listed groups followed by
            // eight digits. For example 13812345678 passes and 12812345678 does not.
            mobilePattern = Pattern
                    .compile("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(147))\\d{8}$");
        }
        Matcher matcher = mobilePattern.matcher(value);
        return matcher.matches();
    }

    public static boolean isDigits(String value) {
        if (digitsPattern == null) {
            // Because of the *, the empty string matches, so isDigits("") is true; the same holds
            // for the two checks below.
            digitsPattern = Pattern.compile("[0-9]*");
        }
        Matcher matcher = digitsPattern.matcher(value);
        return matcher.matches();
    }

    public static boolean isLetters(String value) {
        if (lettersPattern == null) {
            lettersPattern = Pattern.compile("[a-zA-Z]*");
        }
        Matcher matcher = lettersPattern.matcher(value);
        return (matcher.matches());
    }

    public static boolean isAlphanumeric(String value) {
        if (alphanumericPattern == null) {
            alphanumericPattern = Pattern.compile("[a-zA-Z0-9]*");
        }
        Matcher matcher = alphanumericPattern.matcher(value);
        return (matcher.matches());
    }
}
