/* Stand-in for Matisse (com.zhihu.matisse fork), not served by any registry: the options of the current pick. */
package com.zhihu.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.listener.OnCheckedListener;

import java.util.Set;

public final class SelectionSpec {
    private static SelectionSpec sInstance = new SelectionSpec();

    public Set<MimeType> mimeTypes;
    public boolean countable, capture, originalEnable;
    /**
     * themeId starts at 0 here, where the library's spec starts with its own default theme style.
     */
    public int maxSelectable = 1, gridExpectedSize, themeId, fromType;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public float thumbnailScale = 0.5f;
    public CaptureStrategy captureStrategy;
    public ImageEngine imageEngine;
    public OnCheckedListener onCheckedListener;

    public static SelectionSpec getInstance() {
        return sInstance;
    }

    public static SelectionSpec getCleanInstance() {
        return sInstance = new SelectionSpec();
    }
}
