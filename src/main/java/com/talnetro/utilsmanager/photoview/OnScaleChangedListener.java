package com.talnetro.utilsmanager.photoview;

/**
 * A factor of 1.0 means no change. For example, 0.8 zooms out and 1.25 zooms in.
 */
public interface OnScaleChangedListener {

    /**
     * Callback for when the scale changes
     *
     * @param scaleFactor the scale factor (less than 1 for zoom out, greater than 1 for zoom in)
     * @param focusX      focal x
     * @param focusY      focal y
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
