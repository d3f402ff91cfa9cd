/* Stand-in for MVVMHabit (me.goldze.mvvmhabit, customised build), not served by any registry: the ImageView binding adapters of this build (plain, circle and
 * rounded-corner image from a URL), loading with Glide. A resource id of 0 means none. */
package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ViewAdapter {
    public static void setImageUri(ImageView imageView, String url, int placeholderRes, int errorRes) {
        load(imageView, url, placeholderRes, errorRes, null);
    }

    public static void setCircleImageUri(ImageView imageView, String url, int placeholderRes, int errorRes) {
        load(imageView, url, placeholderRes, errorRes, new CircleCrop());
    }

    /** radius is in dp. */
    public static void setRoundImageUri(ImageView imageView, String url, int radius, int placeholderRes, int errorRes) {
        int px = Math.round(radius * imageView.getResources().getDisplayMetrics().density);
        load(imageView, url, placeholderRes, errorRes, px > 0 ? new RoundedCorners(px) : null);
    }

    /** A null or empty url shows the error image if there is one, else the placeholder. */
    private static void load(ImageView imageView, String url, int placeholderRes, int errorRes,
            Transformation<Bitmap> transformation) {
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes);
        }
        if (errorRes != 0) {
            options = options.error(errorRes);
        }
        if (transformation != null) {
            options = options.transform(transformation);
        }
        Glide.with(imageView).load(url == null || url.isEmpty() ? null : url).apply(options).into(imageView);
    }
}
