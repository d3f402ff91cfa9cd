/* Stand-in for the JiaoZiVideoPlayer embedded in the Matisse fork (com.zhihu.matisse.jzvd), not served by any registry:
 * the standard player, with a thumbnail shown until playback starts and a title. */
package com.zhihu.matisse.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

public class JzvdStd extends Jzvd {
    public ImageView thumbImageView;
    public TextView titleTextView;

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbImageView, 1, new LayoutParams(-1, -1, Gravity.CENTER));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(-1, -2, Gravity.TOP));
    }

    @Override
    public void setUp(String url, String title, int screen, Class<? extends JZMediaInterface> mediaInterfaceClass) {
        super.setUp(url, title, screen, mediaInterfaceClass);
        titleTextView.setText(title);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        if (thumbImageView != null) thumbImageView.setVisibility(VISIBLE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        thumbImageView.setVisibility(GONE);
    }
}
