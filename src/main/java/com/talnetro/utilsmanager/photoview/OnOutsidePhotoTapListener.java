package com.talnetro.utilsmanager.photoview;

import android.widget.ImageView;

/***
 * A callback to be invoked when the user taps outside the Photo
 */
public interface OnOutsidePhotoTapListener {

    /**
     * A callback to receive taps outside the photo.
     *
     * @param view - View the user tapped.
     */
    void onOutsidePhotoTap(ImageView view);
}
