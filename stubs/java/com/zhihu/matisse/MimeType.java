/* Stand-in for Matisse (com.zhihu.matisse fork), not served by any registry: the media types a pick offers, by extension. */
package com.zhihu.matisse;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/**
 * Fewer video types than Matisse, which also has MPEG, 3GPP2, WebM and TS, so ofImageAndVideo()
 * and match() never give those.
 */
public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp"),
    MP4("video/mp4", "mp4", "m4v"),
    THREEGPP("video/3gpp", "3gp", "3gpp"),
    QUICKTIME("video/quicktime", "mov"),
    MKV("video/x-matroska", "mkv"),
    AVI("video/avi", "avi");

    private final String mMimeTypeName;
    private final Set<String> mExtensions;

    MimeType(String name, String... extensions) {
        mMimeTypeName = name;
        mExtensions = new java.util.HashSet<>(Arrays.asList(extensions));
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofImageAndVideo() {
        return EnumSet.allOf(MimeType.class);
    }

    /** The type of a file name among {@code types}, or null. */
    public static MimeType match(Set<MimeType> types, String fileName) {
        String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        for (MimeType t : types) if (t.mExtensions.contains(ext)) return t;
        return null;
    }

    public boolean isVideo() {
        return mMimeTypeName.startsWith("video/");
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}
