/*
 * Glide Target whose callbacks all do nothing, so a subclass overrides just the events it needs,
 * as Utils does for load failure and resource ready. It keeps no request: getRequest returns null
 * and setRequest drops its argument. getSize does not call its callback.
 */
package com.talnetro.workapps.cache;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/***
 * <p>简化Target使用</p>
 */
abstract class SimpleTarget<T> implements Target<T> {

    @Override
    public void onStart() { }

    @Override
    public void onStop() { }

    @Override
    public void onDestroy() { }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) { }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) { }

    @Override
    public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) { }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) { }

    @Override
    public void getSize(@NonNull SizeReadyCallback cb) { }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) { }

    @Override
    @Nullable
    public Request getRequest() {
        return null;
    }

    @Override
    public void setRequest(@Nullable Request request) { }
}
