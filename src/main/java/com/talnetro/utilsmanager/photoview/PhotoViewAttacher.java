/*
 * Makes an ImageView zoomable and pannable with two matrices: baseMatrix fits the drawable centred
 * in the view, and suppMatrix accumulates user scaling and translation. drawMatrix is their
 * product and is applied to the view. onTouch feeds events to a ScaleGestureDetector and a
 * GestureDetector, whose callbacks call onScale, onDrag, onFling and the tap handlers. Every
 * change goes through checkAndDisplay, which clamps the translation and pushes drawMatrix to the
 * view. update must run after the drawable or the view size changes; PhotoView and onLayoutChange
 * call it.
 */
package com.talnetro.utilsmanager.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * 给 ImageView 加上缩放与拖动：双指缩放、双击在 1 倍与 2.5 倍间切换、拖动与惯性滑动，
 * 单击图片回调 OnPhotoTapListener，长按回调 OnLongClickListener。
 * 图片在水平方向到边时把拖动交还给父容器（如 ViewPager）
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener, OnGestureListener {
    /**
     * Scales are relative to the fitted size: 1 shows the whole image, a double tap goes to 2.5,
     * pinching stops near 4, and releasing below 1 snaps back to 1.
     */
    private static final float MIN_SCALE = 1f, MID_SCALE = 2.5f, MAX_SCALE = 4f;
    private final ImageView imageView;
    /** baseMatrix 使图片居中完整显示，suppMatrix 记录用户的缩放与平移 */
    private final Matrix baseMatrix = new Matrix(), suppMatrix = new Matrix(), drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    /**
     * Scratch buffer that getScale reads suppMatrix values into.
     */
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final OverScroller scroller;
    /**
     * The last scroller position already applied during a fling, so each frame translates only by
     * the difference.
     */
    private int flingX, flingY;
    private OnPhotoTapListener onPhotoTapListener;
    private View.OnLongClickListener onLongClickListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        // The MATRIX scale type is needed for setImageMatrix to take effect.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        Context context = imageView.getContext();
        scroller = new OverScroller(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Factors that are not finite are dropped so they never reach suppMatrix.
                if (Float.isNaN(factor) || Float.isInfinite(factor)) return false;
                PhotoViewAttacher.this.onScale(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags are ignored while a pinch is in progress so the two gestures do not fight.
                // Scroll distances point opposite to the finger movement, hence the negation.
                if (!scaleDetector.isInProgress()) onDrag(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                PhotoViewAttacher.this.onFling(e2.getX(), e2.getY(), velocityX, velocityY);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (onLongClickListener != null) onLongClickListener.onLongClick(PhotoViewAttacher.this.imageView);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Tap positions are reported as fractions of the displayed image, e.g. a tap at
                // the image's centre gives 0.5, 0.5. Taps outside the image are ignored.
                RectF r = getDisplayRect();
                if (onPhotoTapListener != null && r != null && r.contains(e.getX(), e.getY())) {
                    onPhotoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
                            (e.getX() - r.left) / r.width(), (e.getY() - r.top) / r.height());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2.5 (with 0.01 slack for float error) the image zooms to 2.5, otherwise
                // back to 1. Dividing by the current scale turns the target into a relative
                // factor, e.g. 2.5 / 1.6 = 1.5625 from scale 1.6.
                float factor = (getScale() < MID_SCALE - 0.01f ? MID_SCALE : MIN_SCALE) / getScale();
                suppMatrix.postScale(factor, factor, e.getX(), e.getY());
                checkAndDisplay();
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.onLongClickListener = listener;
    }

    /** 图片或视图尺寸变化后调用：恢复为居中完整显示 */
    public void update() {
        Drawable d = imageView.getDrawable();
        int vw = width(), vh = height();
        // Both matrices are reset, so any zoom is lost. If the drawable or the view has no size
        // yet, the base stays identity until a later size change calls this again.
        baseMatrix.reset();
        suppMatrix.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && vw > 0 && vh > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        checkAndDisplay();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView.getDrawable() == null) return false;
        ViewParent parent = v.getParent();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Claims the touch stream from the parent at every down; onDrag hands it back when the
            // image reaches a horizontal edge.
            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
            // A new touch stops any running fling.
            scroller.forceFinished(true);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getScale() < MIN_SCALE) {
            // A pinch released below scale 1 is scaled back to 1 around the view centre.
            float factor = MIN_SCALE / getScale();
            suppMatrix.postScale(factor, factor, v.getWidth() / 2f, v.getHeight() / 2f);
            checkAndDisplay();
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only size changes reset the image; a move with the same size keeps the current zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) update();
    }

    @Override
    public void onDrag(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        checkAndDisplay();
        RectF r = getDisplayRect();
        ViewParent parent = imageView.getParent();
        // After clamping, the parent may intercept again when a drag outside a pinch pushes
        // against an edge the image already touches within 1 px, e.g. dragging right with r.left
        // at 0. A pager can then turn the page.
        if (parent != null && !scaleDetector.isInProgress() && (r == null
                || (dx > 0 && r.left >= -1) || (dx < 0 && r.right <= width() + 1))) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        RectF r = getDisplayRect();
        if (r == null) return;
        // The fling range is how far the image overflows the view on each axis; an image that fits
        // both ways has nothing to scroll.
        int maxX = Math.max(0, Math.round(r.width() - width())), maxY = Math.max(0, Math.round(r.height() - height()));
        if (maxX == 0 && maxY == 0) return;
        // Scroller positions measure how far the image has been scrolled in, i.e. the negated left
        // and top, so the velocities are negated too.
        flingX = Math.round(-r.left);
        flingY = Math.round(-r.top);
        scroller.fling(flingX, flingY, (int) -velocityX, (int) -velocityY, 0, maxX, 0, maxY);
        imageView.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                // The frame loop ends when the scroller finishes, including when a new touch calls
                // forceFinished.
                if (!scroller.computeScrollOffset()) return;
                int x = scroller.getCurrX(), y = scroller.getCurrY();
                // Moves by the change since the last frame; checkAndDisplay still clamps the
                // result.
                suppMatrix.postTranslate(flingX - x, flingY - y);
                checkAndDisplay();
                flingX = x;
                flingY = y;
                imageView.postOnAnimation(this);
            }
        });
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Zooming in is allowed below 4 and zooming out above 0.75, so a pinch can dip below 1
        // before onTouch snaps it back. One step can overshoot either limit by a single factor.
        if ((scale < MAX_SCALE || scaleFactor < 1f) && (scale > MIN_SCALE * 0.75f || scaleFactor > 1f)) {
            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkAndDisplay();
        }
    }

    private float getScale() {
        suppMatrix.getValues(values);
        // Computed as the length of the x-axis vector, sqrt(scaleX² + skewY²); with only scaling
        // and translation this equals scaleX.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /**
     * Maps the drawable's bounds through base then supp into view coordinates and leaves
     * drawMatrix updated as a side effect. The returned RectF is a shared field that the next call
     * overwrites.
     */
    private RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) return null;
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    /** 限制平移范围：比视图小的方向居中，否则不留空边，然后应用矩阵 */
    private void checkAndDisplay() {
        RectF r = getDisplayRect();
        if (r != null) {
            // The correction is added to suppMatrix; getDisplayRect then rebuilds drawMatrix with
            // it, and that is what setImageMatrix receives.
            suppMatrix.postTranslate(bound(r.left, r.right, width()), bound(r.top, r.bottom, height()));
            getDisplayRect();
        } else {
            drawMatrix.reset();
        }
        imageView.setImageMatrix(drawMatrix);
    }

    /**
     * Returns the shift needed on one axis. Content shorter than the view is centred, e.g. 300
     * wide in 500 starting at 0 gives +100. Longer content is pulled back to close a gap, e.g.
     * start 20 gives -20, and end 480 in 500 gives +20.
     */
    private static float bound(float start, float end, int size) {
        float len = end - start;
        if (len <= size) return (size - len) / 2 - start;
        if (start > 0) return -start;
        return end < size ? size - end : 0;
    }

    private int width() {
        // The content size excludes padding; it is zero or negative before layout.
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private int height() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }
}
