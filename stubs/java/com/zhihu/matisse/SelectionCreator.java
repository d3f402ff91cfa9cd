/* Stand-in for Matisse (com.zhihu.matisse fork), not served by any registry: the fluent options of a pick. */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

/**
 * Stores each option in the shared SelectionSpec without the library's checks: a maxSelectable
 * below one or a thumbnail scale outside (0, 1] is kept here, where Matisse throws
 * IllegalArgumentException.
 */
public final class SelectionCreator {
    private final Activity mActivity;
    private final SelectionSpec mSpec;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        mActivity = activity;
        mSpec = SelectionSpec.getCleanInstance();
        mSpec.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        mSpec.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        mSpec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        mSpec.gridExpectedSize = size;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        mSpec.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        mSpec.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator theme(int themeId) {
        mSpec.themeId = themeId;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        mSpec.imageEngine = imageEngine;
        return this;
    }

    /** Kept for the API; there is no camera here, so the picker offers no capture cell. */
    public SelectionCreator capture(boolean enable) {
        mSpec.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) {
        mSpec.captureStrategy = strategy;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        mSpec.originalEnable = enable;
        return this;
    }

    public SelectionCreator setOnCheckedListener(OnCheckedListener listener) {
        mSpec.onCheckedListener = listener;
        return this;
    }

    public void forResult(int requestCode) {
        mActivity.startActivityForResult(new Intent(mActivity, MatisseActivity.class), requestCode);
    }

    /** The fork's variant: {@code fromType} tells the picker which screen asks. */
    public void forResult(int requestCode, int fromType) {
        mSpec.fromType = fromType;
        forResult(requestCode);
    }
}
