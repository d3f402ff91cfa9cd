package x.common.util;

import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import java.io.File;

public final class Bitmaps {
    private Bitmaps() {
    }

    /**
     * Reads only the image bounds. A file that does not decode gives Size.ZERO.
     */
    @NonNull
    public static Size parseSize(@NonNull File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options.outWidth > 0 && options.outHeight > 0
                ? new Size(options.outWidth, options.outHeight) : Size.ZERO;
    }
}
