/*
 * Base for adapters that put one item of type T into an ImageView at a given position; subclasses
 * supply the binding step.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Context;
import android.widget.ImageView;

/**
 * 简化图片展示列表的图片加载逻辑，采用adapter模式，类似RecyclerView
 */
public abstract class NineGridImageViewAdapter<T> {
    protected abstract void onDisplayImage(Context context, ImageView imageView, T t, int position);

    /**
     * The default view crops the image to fill its bounds while keeping its aspect ratio.
     */
    protected ImageView generateImageView(Context context){
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
