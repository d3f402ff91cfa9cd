/*
 * An ImageView whose zoom and pan are driven by a PhotoViewAttacher created in the constructor.
 * Each image setter calls update, so a new picture starts fitted and centred. Tap and long-press
 * listeners go to the attacher, which handles the view's touch events.
 */
package com.talnetro.utilsmanager.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放、拖动的 ImageView（由 PhotoViewAttacher 处理手势），换图后恢复为居中完整显示
 */
public class PhotoView extends AppCompatImageView {
    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // attacher is still null while the superclass constructor applies an image from XML
        // attributes, hence the check.
        if (attacher != null) attacher.update();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) attacher.update();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) attacher.update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        // Long clicks are detected by the attacher's gesture detector, because the attacher takes
        // the view's touch events. The superclass listener is used only before the attacher
        // exists.
        if (attacher != null) attacher.setOnLongClickListener(listener);
        else super.setOnLongClickListener(listener);
    }
}
