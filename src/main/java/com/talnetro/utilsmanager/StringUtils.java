/*
 * Compares char sequences by content, and splits or scans text for image tags of the form
 * ![..](id).
 */
package com.talnetro.utilsmanager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /** 内容中的图片标记：![描述](图片id) */
    private static final Pattern IMG_TAG = Pattern.compile("!\\[.*?\\]\\((.*?)\\)");

    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        // Compares the text, so a String and a StringBuilder with the same characters are equal;
        // two nulls are equal through the identity check.
        return a != null && b != null && a.toString().equals(b.toString());
    }

    /**
     * 按图片标记切分内容，文字段与图片标记按原顺序各占一项，空文字段略去，
     * 如 "a![](x)b" 得到 ["a", "![](x)", "b"]
     */
    public static List<String> cutStringByImgTag(String content) {
        List<String> list = new ArrayList<>();
        if (content == null) return list;
        Matcher m = IMG_TAG.matcher(content);
        // last is the end of the previous match; text between it and the next match becomes its
        // own item.
        int last = 0;
        while (m.find()) {
            if (m.start() > last) list.add(content.substring(last, m.start()));
            list.add(m.group());
            last = m.end();
        }
        if (last < content.length()) list.add(content.substring(last));
        return list;
    }

    /**
     * 按出现顺序取出所有图片标记中的 id
     */
    public static List<String> getImageIds(String content) {
        List<String> ids = new ArrayList<>();
        if (content == null) return ids;
        Matcher m = IMG_TAG.matcher(content);
        while (m.find()) ids.add(m.group(1));
        return ids;
    }
}
