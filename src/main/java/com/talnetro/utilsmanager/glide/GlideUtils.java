/*
 * Wraps Glide loads into ImageViews with shared request options: optional placeholder and error
 * drawables, an optional cache bypass, and size, crop, rounding or blur transformations. URL loads
 * into an ImageView go through load, and each of them starts from options. Blur scales a bitmap
 * down and blurs it with BlurUtils, keying the cache on its radius and sampling.
 */
package com.talnetro.utilsmanager.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.image.BlurUtils;

import java.security.MessageDigest;

/**
 * Glide 加载封装。placeholder / error 不大于 0 时不使用；cache 为 false 时不走内存和磁盘缓存；
 * 圆角半径单位为 dp
 */
public class GlideUtils {

    /**
     * 缩略图地址后缀，接在文件地址后（服务端 "-low" 为缩略图）；time 大于 0 时附带为版本参数，
     * 使同一文件的新旧缩略图不共用缓存
     */
    public static String getThumb(long time) {
        // With time 1700 this gives "-low?t=1700"; with 0 or less it is just "-low".
        return time > 0 ? "-low?t=" + time : "-low";
    }

    public static void loadImage(ImageView view, String url, int placeholder, int error, boolean cache) {
        load(view, url, options(placeholder, error, cache));
    }

    /** 以 size dp 见方的尺寸居中裁剪加载 */
    public static void loadImage(ImageView view, String url, int size, int placeholder, int error, boolean cache) {
        int px = DensityUtils.dp2px(view.getContext(), size);
        // override fixes the decode size to px by px, then centerCrop fills that square.
        load(view, url, options(placeholder, error, cache).override(px, px).centerCrop());
    }

    /** 按 width x height 像素加载 */
    public static void loadImage(ImageView view, String url, int width, int height, int placeholder, int error, boolean cache) {
        // width and height are pixels, not dp, unlike the square overload.
        load(view, url, sized(options(placeholder, error, cache), width, height));
    }

    public static void loadCircleImage(ImageView view, String url, int placeholder, int error, boolean cache) {
        load(view, url, options(placeholder, error, cache).transform(new CircleCrop()));
    }

    public static void loadRoundImage(ImageView view, String url, int radius, int placeholder, int error, boolean cache) {
        int px = DensityUtils.dp2px(view.getContext(), radius);
        // CenterCrop runs first, so the corners are rounded on the final cropped shape; the radius
        // is kept at least 1 px, so 0 dp still builds a RoundedCorners.
        load(view, url, options(placeholder, error, cache).transform(new CenterCrop(), new RoundedCorners(Math.max(px, 1))));
    }

    /** 加载图片资源并做圆角 */
    public static void loadRoundImage(ImageView view, int resId, int radius, boolean cache) {
        int px = DensityUtils.dp2px(view.getContext(), radius);
        // Uses the same options with no placeholder or error, since 0 turns both off.
        Glide.with(view.getContext()).load(resId).apply(options(0, 0, cache)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(px, 1)))).into(view);
    }

    /** 四角分别指定圆角（左上、右上、右下、左下） */
    public static void loadCustomerRoundImage(ImageView view, String url, int placeholder, int error, boolean cache,
                                              float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // The four corner radii are in dp and are converted in corners.
        load(view, url, options(placeholder, error, cache).transform(new CenterCrop(),
                corners(view.getContext(), topLeft, topRight, bottomRight, bottomLeft)));
    }

    public static void loadCustomerRoundImage(ImageView view, String url, int placeholder, int error, boolean cache,
                                              int width, int height, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        load(view, url, sized(options(placeholder, error, cache), width, height).transform(new CenterCrop(),
                corners(view.getContext(), topLeft, topRight, bottomRight, bottomLeft)));
    }

    /**
     * 模糊背景：先按 sampling 缩小再以 radius 模糊
     */
    public static void loadBlurImage(ImageView view, String url, int radius, int sampling, int placeholder, int error, boolean cache) {
        // CenterCrop comes before the blur, so the blurred image already has the view's crop.
        load(view, url, options(placeholder, error, cache).transform(new CenterCrop(), new Blur(radius, sampling)));
    }

    public static void loadImageWithWHAndCallback(Context context, String url, SimpleTarget<Drawable> target) {
        // No options are applied, so default caching and sizing are used and the result goes to
        // the target.
        Glide.with(context).load(url).into(target);
    }

    private static void load(ImageView view, String url, RequestOptions options) {
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }

    private static RequestOptions options(int placeholder, int error, boolean cache) {
        RequestOptions options = new RequestOptions();
        if (placeholder > 0) options = options.placeholder(placeholder);
        if (error > 0) options = options.error(error);
        if (!cache) options = options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        return options;
    }

    private static RequestOptions sized(RequestOptions options, int width, int height) {
        // Both dimensions must be positive; otherwise the image keeps Glide's own sizing.
        return width > 0 && height > 0 ? options.override(width, height) : options;
    }

    private static GranularRoundedCorners corners(Context context, float tl, float tr, float br, float bl) {
        // Converts dp to px by density: 8 dp at density 3 becomes 24 px.
        float d = context.getResources().getDisplayMetrics().density;
        return new GranularRoundedCorners(tl * d, tr * d, br * d, bl * d);
    }

    private static class Blur extends BitmapTransformation {
        private final int radius, sampling;

        Blur(int radius, int sampling) {
            this.radius = radius;
            // Sampling is kept at least 1 so the divisions below never divide by zero.
            this.sampling = Math.max(sampling, 1);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Sampling 4 turns a 400 x 300 bitmap into 100 x 75; each side stays at least 1 px.
            Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(toTransform.getWidth() / sampling, 1),
                    Math.max(toTransform.getHeight() / sampling, 1), true);
            return BlurUtils.doBlur(small, radius, true);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // The key text holds radius and sampling, so differently blurred results get separate
            // disk cache entries.
            messageDigest.update(("utils.blur" + radius + "_" + sampling).getBytes());
        }

        @Override
        public boolean equals(Object o) {
            // equals and hashCode use the same two fields, so two Blur instances with the same
            // settings are interchangeable as cache keys.
            return o instanceof Blur && ((Blur) o).radius == radius && ((Blur) o).sampling == sampling;
        }

        @Override
        public int hashCode() {
            // Radius 25 with sampling 3 hashes to 778.
            return radius * 31 + sampling;
        }
    }
}
