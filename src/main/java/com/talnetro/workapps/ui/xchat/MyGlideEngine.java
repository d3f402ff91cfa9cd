/*
 * Supplies Matisse's ImageEngine with image loading done through ObjectLoader. Thumbnails are
 * square at the given size and center-cropped, while full images take the requested width and
 * height.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.zhihu.matisse.engine.ImageEngine;

import x.common.component.loader.ObjectLoader;

//Matisse的加载图片引擎

public class MyGlideEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Loads as a bitmap at resize by resize with a center crop, showing the placeholder until
        // it loads.
        ObjectLoader.with(context)
                .load(uri)
                .asImage()
                .asBitmap()
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Uses the same bitmap request as loadThumbnail, so a GIF thumbnail is drawn as a still
        // image.
        ObjectLoader.with(context)
                .load(uri)
                .asImage()
                .asBitmap()
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // No placeholder or crop is set; only the size is fixed.
        ObjectLoader.with(context)
                .load(uri)
                .asImage()
                .override(resizeX, resizeY)
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Asks for GIF output so the full-size preview can animate.
        ObjectLoader.with(context)
                .load(uri)
                .asImage()
                .asGif()
                .override(resizeX, resizeY)
                .into(imageView);
    }
}
