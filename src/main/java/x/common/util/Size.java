/*
 * Immutable pair of whole-number width and height; toString gives for example 1920x1080, and ZERO
 * is what the video readers return when a size cannot be read.
 */
package x.common.util;

import androidx.annotation.NonNull;

public final class Size {
    public static final Size ZERO = new Size(0, 0);

    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @NonNull
    @Override
    public String toString() {
        return width + "x" + height;
    }
}
