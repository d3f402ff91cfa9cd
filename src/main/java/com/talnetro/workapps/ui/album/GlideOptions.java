/*
 * Typed set of Glide request options. Each override calls the RequestOptions version and casts the
 * result back to GlideOptions, so a chain such as centerCrop().placeholder(id) keeps this type.
 * The casts hold because the superclass returns either this object or a clone of it, and cloning
 * keeps the runtime class. No state is added; all option values live in the superclass.
 */
package com.talnetro.workapps.ui.album;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions whose chained calls return GlideOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * @see RequestOptions#sizeMultiplier(float)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Glide accepts only values from 0 to 1 here. The loaded size is the target size scaled by
        // this factor; for example, 0.5 on a 200 by 200 view requests 100 by 100.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * @see RequestOptions#useAnimationPool(boolean)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions useAnimationPool(boolean flag) {
        // Decides whether frames of animated resources such as GIFs are decoded on Glide's
        // separate animation executor.
        return (GlideOptions) super.useAnimationPool(flag);
    }

    /**
     * @see RequestOptions#diskCacheStrategy(DiskCacheStrategy)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Chooses which forms of the resource Glide writes to and reads from its disk cache.
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    /**
     * @see RequestOptions#priority(Priority)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        // Orders this load relative to other pending loads.
        return (GlideOptions) super.priority(priority);
    }

    /**
     * @see RequestOptions#placeholder(Drawable)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    /**
     * @see RequestOptions#placeholder(int)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        // Drawable resource shown while the load is in progress.
        return (GlideOptions) super.placeholder(resourceId);
    }

    /**
     * @see RequestOptions#error(int)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions error(@DrawableRes int resourceId) {
        // Drawable resource shown when the load fails.
        return (GlideOptions) super.error(resourceId);
    }

    /**
     * @see RequestOptions#skipMemoryCache(boolean)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions skipMemoryCache(boolean skip) {
        // true keeps this request's result out of the in-memory cache, while the disk cache is
        // still governed by diskCacheStrategy.
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    /**
     * @see RequestOptions#override(int, int)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    /**
     * @see RequestOptions#override(int)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int size) {
        // Uses size for both width and height, so override(100) equals override(100, 100).
        return (GlideOptions) super.override(size);
    }

    /**
     * @see RequestOptions#signature(Key)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull Key key) {
        // Adds a key to the cache key, so changing it makes Glide treat the same source as a new
        // cache entry.
        return (GlideOptions) super.signature(key);
    }

    /**
     * @see RequestOptions#clone()
     */
    @Override
    @CheckResult
    public GlideOptions clone() {
        // Changes made to the returned copy do not affect this object.
        return (GlideOptions) super.clone();
    }

    /**
     * @see RequestOptions#set(Option, Object)
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // Stores a value for a decoder or encoder option; the option's key decides which component
        // reads it.
        return (GlideOptions) super.set(option, value);
    }

    /**
     * @see RequestOptions#decode(Class)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    /**
     * @see RequestOptions#downsample(DownsampleStrategy)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        // Sets how decoders shrink large sources toward the requested size.
        return (GlideOptions) super.downsample(strategy);
    }

    /**
     * @see RequestOptions#optionalCenterCrop()
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterCrop() {
        // Optional transformations apply only to resource types with a registered transformation
        // and skip other types instead of failing.
        return (GlideOptions) super.optionalCenterCrop();
    }

    /**
     * @see RequestOptions#centerCrop()
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    /**
     * @see RequestOptions#optionalFitCenter()
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    /**
     * @see RequestOptions#fitCenter()
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    /**
     * @see RequestOptions#optionalCenterInside()
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    /**
     * @see RequestOptions#circleCrop()
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions circleCrop() {
        // Crops to a centered circle whose diameter is the smaller of the target width and height.
        return (GlideOptions) super.circleCrop();
    }

    /**
     * @see RequestOptions#transform(Transformation)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    /**
     * @see RequestOptions#apply(BaseRequestOptions)
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Copies each option explicitly set in options onto this object, overriding values already
        // set here.
        return (GlideOptions) super.apply(options);
    }

    /**
     * @see RequestOptions#lock()
     */
    @Override
    @NonNull
    public GlideOptions lock() {
        // Once locked, any setter that would change this object throws IllegalStateException, so
        // clone it first to make changes.
        return (GlideOptions) super.lock();
    }

    /**
     * @see RequestOptions#autoClone()
     */
    @Override
    @NonNull
    public GlideOptions autoClone() {
        // Locks this object and makes each later setter act on a fresh clone, so a shared default
        // can be extended without being changed.
        return (GlideOptions) super.autoClone();
    }
}
