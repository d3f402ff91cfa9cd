package com.talnetro.utilsmanager.photoview;

/**
 * Public counterpart to the package-private OnGestureListener.onDrag, with the same signature.
 */
public interface OnViewDragListener {

    /**
     * Callback for when the Photo is dragged by at least 2dp in a given
     * direction.
     *
     * @param dx The change of the coordinates in the x-direction
     * @param dy The change of the coordinates in the y-direction
     */
    void onDrag(float dx, float dy);
}
