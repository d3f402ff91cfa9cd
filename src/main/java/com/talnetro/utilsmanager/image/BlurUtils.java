/*
 * Blurs a bitmap by running a horizontal and then a vertical box blur three times over its ARGB
 * pixels, which together approximate a Gaussian. doBlur copies the pixels into an int array and
 * alternates two buffers. boxBlur does one sliding-window pass along rows or columns, and clamp
 * repeats the edge pixel beyond the borders.
 */
package com.talnetro.utilsmanager.image;

import android.graphics.Bitmap;

/**
 * 近似高斯模糊：对每个颜色通道做三遍横纵方向的滑动平均
 */
public class BlurUtils {

    /**
     * @param radius 模糊半径（像素），小于 1 时原样返回
     * @param canReuseInBitmap true 时直接改写传入的可变位图，否则在副本上处理
     */
    public static Bitmap doBlur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // Only a mutable source is written in place; otherwise a mutable ARGB_8888 copy is made,
        // and that copy is returned even when radius is below 1.
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) return bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // Each of the three passes uses a third of the radius, so the total spread roughly matches
        // radius; e.g. radius 9 gives r = 3 and a 7-pixel window, while radius 1 or 2 still gives
        // r = 1.
        int r = Math.max(1, radius / 3);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pix, tmp, w, h, r, 1, w);
            // The vertical pass treats columns as lines: length h, pixel step w and a step of 1
            // between columns. It writes back into pix, so the next pass reads the result.
            boxBlur(tmp, pix, h, w, r, w, 1);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 沿一个方向滑动平均：共 lines 行，每行 len 个像素，行内步长 step，行间步长 lineStep
     */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            // The sums start with the window centred on pixel 0, repeating the edge pixel for
            // positions below 0. Each step then adds the pixel entering at i + r + 1 and subtracts
            // the one leaving at i - r, so every output costs constant work whatever r is.
            int a = 0, rr = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[base + clamp(i, len) * step];
                a += p >>> 24; rr += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = (a / div) << 24 | (rr / div) << 16 | (g / div) << 8 | (b / div);
                int p1 = in[base + clamp(i + r + 1, len) * step], p0 = in[base + clamp(i - r, len) * step];
                a += (p1 >>> 24) - (p0 >>> 24);
                rr += ((p1 >> 16) & 0xff) - ((p0 >> 16) & 0xff);
                g += ((p1 >> 8) & 0xff) - ((p0 >> 8) & 0xff);
                b += (p1 & 0xff) - (p0 & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : Math.min(i, len - 1);
    }
}
