/*
 * Reads a video's duration and display size through MediaMetadataRetriever. The extract method
 * opens a new retriever for each metadata key and always releases it. Missing or non-numeric
 * values become 0 or Size.ZERO instead of exceptions.
 */
package x.common.util;

import android.media.MediaMetadataRetriever;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Reads video metadata. Unreadable files give 0 and Size.ZERO.
 */
public final class Videos {
    private Videos() {
    }

    /**
     * Duration in milliseconds.
     */
    public static long parseDuration(@NonNull File file) {
        return parseDuration(file.getAbsolutePath());
    }

    public static long parseDuration(@NonNull String path) {
        String value = extract(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @NonNull
    public static Size parseSize(@NonNull File file) {
        String path = file.getAbsolutePath();
        try {
            // A null from extract makes parseInt throw NumberFormatException, so a file that
            // cannot be read ends in the Size.ZERO branch.
            int w = Integer.parseInt(extract(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int h = Integer.parseInt(extract(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // For example, width 1920, height 1080 and rotation 90 give Size 1080x1920; any other
            // rotation keeps 1920x1080.
            String rotation = extract(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // A portrait video is stored landscape with a 90 or 270 degree rotation.
            return "90".equals(rotation) || "270".equals(rotation) ? new Size(h, w) : new Size(w, h);
        } catch (NumberFormatException e) {
            return Size.ZERO;
        }
    }

    /**
     * The file is opened anew on each call, so parseSize opens it three times. Any
     * RuntimeException from setDataSource or extraction gives null.
     */
    static String extract(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.extractMetadata(key);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
