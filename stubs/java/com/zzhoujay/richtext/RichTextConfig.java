/* Stand-in for RichText (com.zzhoujay.richtext), not served by any registry: options of one rendering. */
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnImageClickListener;

public final class RichTextConfig {
    final String source;
    boolean clickable;
    OnImageClickListener imageClickListener;

    RichTextConfig(String source) {
        this.source = source;
    }

    /** Whether links (and images) react to taps. */
    public RichTextConfig clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public RichTextConfig imageClick(OnImageClickListener listener) {
        imageClickListener = listener;
        return this;
    }

    public RichText into(TextView textView) {
        return new RichText(this, textView);
    }
}
