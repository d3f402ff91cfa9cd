/* Stand-in for RichText (com.zzhoujay.richtext), not served by any registry: renders a markdown subset
 * (headings, quotes, lists, fenced code, **bold**, *italic*, ~~strike~~, `code`, [links](url), ![images](url)) into
 * a TextView. Images are not downloaded: each shows as a "[图片]" mark that reports its url when tapped. */
package com.zzhoujay.richtext;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichText {
    private static final Pattern INLINE = Pattern.compile("!\\[([^\\]]*)\\]\\(([^)\\s]*)[^)]*\\)"
            + "|\\[([^\\]]*)\\]\\(([^)\\s]*)[^)]*\\)|\\*\\*(.+?)\\*\\*|\\*(.+?)\\*|`([^`]+)`|~~(.+?)~~");
    private static final Pattern HEADING = Pattern.compile("^(#{1,6})\\s+(.*)");

    private final RichTextConfig mConfig;
    private final List<String> mImageUrls = new ArrayList<>();
    private RichState mState = RichState.ready;

    public static RichTextConfig fromMarkdown(String source) {
        return new RichTextConfig(source);
    }

    RichText(RichTextConfig config, TextView textView) {
        mConfig = config;
        mState = RichState.loading;
        SpannableStringBuilder out = new SpannableStringBuilder();
        boolean code = false;
        String[] lines = config.source == null ? new String[0] : config.source.split("\\r?\\n", -1);
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (line.trim().startsWith("```")) {
                code = !code;
                continue;
            }
            int start = out.length();
            Matcher heading = HEADING.matcher(line);
            if (code) {
                out.append(line);
                span(out, start, new TypefaceSpan("monospace"));
            } else if (heading.matches()) {
                inline(heading.group(2), out);
                span(out, start, new RelativeSizeSpan(1.6f - 0.1f * heading.group(1).length()));
                span(out, start, new StyleSpan(Typeface.BOLD));
            } else if (line.startsWith(">")) {
                inline(line.substring(1).trim(), out);
                span(out, start, new QuoteSpan());
            } else if (line.matches("^\\s*[-*+]\\s+.*")) {
                out.append("• ");
                inline(line.trim().substring(1).trim(), out);
            } else {
                inline(line, out);
            }
            if (i < lines.length - 1) out.append('\n');
        }
        textView.setText(out);
        if (config.clickable || config.imageClickListener != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        mState = RichState.loaded;
    }

    private void inline(String text, SpannableStringBuilder out) {
        Matcher m = INLINE.matcher(text);
        int last = 0;
        while (m.find()) {
            out.append(text, last, m.start());
            int start = out.length();
            if (m.group(2) != null) {
                int index = mImageUrls.size();
                mImageUrls.add(m.group(2));
                out.append("[图片]");
                span(out, start, new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (mConfig.imageClickListener != null) mConfig.imageClickListener.imageClicked(mImageUrls, index);
                    }
                });
            } else if (m.group(4) != null) {
                inline(m.group(3), out);
                if (mConfig.clickable) span(out, start, new URLSpan(m.group(4)));
            } else if (m.group(5) != null) {
                inline(m.group(5), out);
                span(out, start, new StyleSpan(Typeface.BOLD));
            } else if (m.group(6) != null) {
                inline(m.group(6), out);
                span(out, start, new StyleSpan(Typeface.ITALIC));
            } else if (m.group(7) != null) {
                out.append(m.group(7));
                span(out, start, new TypefaceSpan("monospace"));
                span(out, start, new BackgroundColorSpan(0xFFEEEEEE));
            } else {
                inline(m.group(8), out);
                span(out, start, new StrikethroughSpan());
            }
            last = m.end();
        }
        out.append(text, last, text.length());
    }

    private static void span(SpannableStringBuilder out, int start, Object span) {
        out.setSpan(span, start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public RichState getState() {
        return mState;
    }

    /** Drops the image-click callback; the rendered text stays. */
    public void clear() {
        mConfig.imageClickListener = null;
    }
}
