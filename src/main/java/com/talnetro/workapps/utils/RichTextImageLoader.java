/*
 * Implements the xrichtext library's IImageLoader and keeps the Context given at construction in a
 * final field.
 */
package com.talnetro.workapps.utils;

import android.content.Context;

import com.sendtion.xrichtext.IImageLoader;

public class RichTextImageLoader implements IImageLoader {

    private final Context context;

    public RichTextImageLoader(Context context) {
        this.context = context;
    }


}
