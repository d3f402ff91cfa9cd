package com.talnetro.utilsmanager.photoview;

import android.graphics.RectF;

/**
 * Implementations can use this to track where the drawable sits on screen after zoom, pan or
 * resize.
 */
public interface OnMatrixChangedListener {

    /**
     * Callback for when the Matrix displaying the Drawable has changed. This
     * could be because the View's bounds have changed, or the user has zoomed.
     *
     * @param rect - Rectangle displaying the Drawable's new bounds.
     */
    void onMatrixChanged(RectF rect);
}
