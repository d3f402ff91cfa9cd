/*
 * Checks whole strings against fixed patterns with Pattern.matches, compiling the pattern again on
 * every call, and offers one substring search. A null input returns false in every check.
 */
package com.talnetro.utilsmanager;

import java.util.regex.Pattern;

/**
 * 输入格式校验，null 一律不通过
 */
public class RegexUtils {
    /** 11 位大陆手机号，1 开头，第二位 3~9 */
    public static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    /**
     * Allows word characters joined by single -, + or . before the @, and requires a domain with
     * at least one dot.
     */
    public static final String REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
    /** 15 位，或 18 位（末位可为 X） */
    public static final String REGEX_ID_CARD = "^[1-9]\\d{14}$|^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$";
    /** 汉字、数字和英文 */
    public static final String REGEX_NAME = "^[\\u4e00-\\u9fa5A-Za-z0-9]+$";
    /** 8~16 位，只含英文和数字且两者都有 */
    public static final String REGEX_PASSWORD = "^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{8,16}$";

    public static boolean isMobileExact(CharSequence input) {
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isEmail(CharSequence input) {
        return isMatch(REGEX_EMAIL, input);
    }

    public static boolean isIDCard(CharSequence input) {
        return isMatch(REGEX_ID_CARD, input);
    }

    public static boolean isName(CharSequence input) {
        return isMatch(REGEX_NAME, input);
    }

    public static boolean isNum(CharSequence input) {
        return isMatch("^\\d+$", input);
    }

    public static boolean isPassword(CharSequence input) {
        return isMatch(REGEX_PASSWORD, input);
    }

    /**
     * 用户名为手机号或邮箱
     */
    public static boolean verifyUserName(CharSequence input) {
        return isMobileExact(input) || isEmail(input);
    }

    /**
     * 内容中含有符合 regex 的片段
     */
    public static boolean isMarch(CharSequence input, String regex) {
        // Compiles regex as given and uses find, so it matches anywhere in input unless the regex
        // itself is anchored.
        return input != null && Pattern.compile(regex).matcher(input).find();
    }

    private static boolean isMatch(String regex, CharSequence input) {
        // Pattern.matches requires the whole input to match.
        return input != null && Pattern.matches(regex, input);
    }
}
