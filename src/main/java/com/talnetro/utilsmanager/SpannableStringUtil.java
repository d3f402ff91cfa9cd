/*
 * Builds SpannableStrings in which keyword matches get a ForegroundColorSpan, optionally paired
 * with a caller's ClickableSpan. Null text becomes an empty string, and a null or empty keyword
 * leaves the text plain. toSpannableString ignores case and colors every match, toSpannableString2
 * colors every exact match, and the rest use colorFirst to color only the first exact match. Most
 * helpers take a color resource id and resolve it through ContextCompat; the two-keyword click
 * variant takes an already resolved color value.
 */
package com.talnetro.utilsmanager;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * 给文字中的关键字着色。colorRes 为颜色资源 id
 */
public class SpannableStringUtil {

    /**
     * 搜索高亮：keyword 的每一处（不分大小写）
     */
    public static SpannableString toSpannableString(Context context, String text, String keyword, int colorRes) {
        SpannableString sp = new SpannableString(text == null ? "" : text);
        if (keyword == null || keyword.isEmpty()) return sp;
        // Positions found in the lowercased copy are applied to the original text. This works as
        // long as lowercasing keeps the length, which holds for ASCII and Chinese characters.
        String lower = sp.toString().toLowerCase(Locale.ROOT), key = keyword.toLowerCase(Locale.ROOT);
        int color = ContextCompat.getColor(context, colorRes);
        // The search resumes after the end of each match, so overlapping matches are skipped: key
        // "aa" in "aaaa" colors the ranges 0 to 2 and 2 to 4.
        for (int i = lower.indexOf(key); i >= 0; i = lower.indexOf(key, i + key.length())) {
            sp.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /**
     * 操作记录：name 的每一处
     */
    public static SpannableString toSpannableString2(Context context, String text, String name, int colorRes) {
        SpannableString sp = new SpannableString(text == null ? "" : text);
        if (name == null || name.isEmpty()) return sp;
        int color = ContextCompat.getColor(context, colorRes);
        // Matching here is case sensitive, unlike toSpannableString.
        for (int i = sp.toString().indexOf(name); i >= 0; i = sp.toString().indexOf(name, i + name.length())) {
            sp.setSpan(new ForegroundColorSpan(color), i, i + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /**
     * 提示标签（如 [有人@我]、[语音]）：只着色第一处
     */
    public static SpannableString toSpannableString3(Context context, String text, String tag, int colorRes) {
        SpannableString sp = new SpannableString(text == null ? "" : text);
        colorFirst(sp, tag, ContextCompat.getColor(context, colorRes), null);
        return sp;
    }

    /**
     * 两个标签各着色第一处
     */
    public static SpannableString toSpannableString4(Context context, String text, String tag1, String tag2, int colorRes) {
        SpannableString sp = toSpannableString3(context, text, tag1, colorRes);
        // If tag2 equals tag1, both calls find the same first occurrence, so a second occurrence
        // stays uncolored.
        colorFirst(sp, tag2, ContextCompat.getColor(context, colorRes), null);
        return sp;
    }

    /**
     * keyword 第一处着色并可点击（TextView 需设置 LinkMovementMethod）
     */
    public static SpannableString toSpannableClickString(Context context, String text, String keyword, int colorRes, ClickableSpan span) {
        SpannableString sp = new SpannableString(text == null ? "" : text);
        colorFirst(sp, keyword, ContextCompat.getColor(context, colorRes), span);
        return sp;
    }

    /**
     * 两个关键字各自第一处可点击，color 为颜色值（非资源 id）
     */
    public static SpannableString toSpannableClickString(Context context, String text, String keyword1, String keyword2,
                                                         int color, ClickableSpan span1, ClickableSpan span2) {
        SpannableString sp = new SpannableString(text == null ? "" : text);
        colorFirst(sp, keyword1, color, span1);
        // A span object can be attached only once to a Spannable. Passing the same ClickableSpan
        // as both span1 and span2 moves it to keyword2's range.
        colorFirst(sp, keyword2, color, span2);
        return sp;
    }

    private static void colorFirst(SpannableString sp, String key, int color, ClickableSpan span) {
        if (key == null || key.isEmpty()) return;
        int i = sp.toString().indexOf(key);
        if (i < 0) return;
        sp.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The ClickableSpan covers the same range as the color span, and it responds to taps only
        // if the TextView uses LinkMovementMethod.
        if (span != null) sp.setSpan(span, i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
