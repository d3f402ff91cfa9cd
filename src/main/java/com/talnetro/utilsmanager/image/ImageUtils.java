/*
 * Decodes an image file at a power-of-two sample size, so the result stays close to a requested
 * size without going below it.
 */
package com.talnetro.utilsmanager.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtils {

    /**
     * 按 2 的幂缩小解码，使宽高都不超过 reqWidth x reqHeight 的两倍以内；无法解码时返回 null
     */
    public static Bitmap getSmallBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles while both halved dimensions still reach the request; e.g. a
        // 4000x3000 image gives 4 for a 1000x750 request and 2 for 1000x1000. A zero or negative
        // request keeps 1.
        while (reqWidth > 0 && reqHeight > 0
                && options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
