/*
 * Static Android helpers for resolving and launching Intents, turning file Uris into Files, and
 * setting a view's padding, margin and size in a given TypedValue unit. Both launch helpers check
 * that some activity resolves the Intent before starting it, and log through MLog when none does.
 * The padding helpers share one four-element array in start, top, end, bottom order, which
 * getRelativePadding reads and setRelativePadding writes back.
 */
package com.talnetro.workapps.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talnetro.utilsmanager.log.MLog;

import java.io.File;

public class AndroidUtils {
    private static final String TAG = "AndroidUtils";

    /**
     * uri是否可以被打开
     */
    public static boolean canOpen(Context context, Uri uri) {
        if (uri == null) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // MATCH_DEFAULT_ONLY limits the match to activities that accept CATEGORY_DEFAULT, which is
        // what startActivity needs for an implicit Intent.
        return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    /**
     * 将uri解析成file
     *
     * @return 正常解析（uri的schema是file）返回file实例, 失败返回null.
     */
    public static File toFile(Uri uri) {
        if (uri != null) {
            // Only file-scheme Uris map to a path; a content Uri or a null Uri gives null.
            if (TextUtils.equals(uri.getScheme(), "file")) {
                return new File(uri.getPath());
            }
        }

        return null;
    }

    /**
     * 安全的启动Activity.
     *
     * @return 是否能够成功启动
     */
    public static boolean safeStartActivity(@NonNull Context context, @NonNull Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as an Application or Service,
            // needs FLAG_ACTIVITY_NEW_TASK. The flag is added to the caller's own Intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Checking resolution first turns a missing handler into a false return instead of an
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            return true;
        } else {
            MLog.e(TAG, "no component to handle intent: " + intent);
        }

        return false;
    }

    /**
     * 安全的启动Activity(期待有返回结果).
     *
     * @return 是否能够成功启动
     */
    public static boolean safeStartActivityForResult(@NonNull Activity activity, @NonNull Intent intent, int requestCode) {
        // No NEW_TASK flag is added here: the caller is an Activity, and the result has to come
        // back to it.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } else {
            MLog.e(TAG, "no component to handle intent: " + intent);
        }

        return false;
    }

    public static void setRelativePaddingTop(View view, int unit, int value) {
        int[] padding = getRelativePadding(view);
        // Index 1 is top in the start, top, end, bottom array; the other three sides keep their
        // current values.
        padding[1] = toPx(view.getContext(), unit, value);
        setRelativePadding(view, padding);
    }

    public static void setRelativePaddingBottom(View view, int unit, int value) {
        int[] padding = getRelativePadding(view);
        padding[3] = toPx(view.getContext(), unit, value);
        setRelativePadding(view, padding);
    }

    public static void setRelativePadding(@NonNull View view, int[] padding) {
        view.setPaddingRelative(padding[0], padding[1], padding[2], padding[3]);
    }

    public static int[] getRelativePadding(@NonNull View view) {
        return new int[]{
                view.getPaddingStart(),
                view.getPaddingTop(),
                view.getPaddingEnd(),
                view.getPaddingBottom(),
        };
    }

    public static void setMarginTop(View view, int unit, float value) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only views whose LayoutParams support margins are changed; others are left as they are.
        // The params object is edited in place, so the new margin takes effect at the view's next
        // layout.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = toPx(view.getContext(), unit, value);
        }
    }

    public static void setViewSize(View view, int unit, float width, float height) {
        Context context = view.getContext();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Width and height are converted with the same unit and written into the existing params
        // object.
        params.width = toPx(context, unit, width);
        params.height = toPx(context, unit, height);
    }

    public static int toPx(@NonNull Context context, int unit, float value) {
        Resources r = context.getResources();
        // applyDimension returns a float and the cast truncates it. 10 dip at density 1.5 gives
        // 15, while 11 dip at density 2.75 gives 30.25, which becomes 30.
        return (int) TypedValue.applyDimension(unit, value, r.getDisplayMetrics());
    }

    private AndroidUtils() {
        // Throwing from the private constructor stops instances being made, even through
        // reflection.
        throw new AssertionError("no instance");
    }
}
