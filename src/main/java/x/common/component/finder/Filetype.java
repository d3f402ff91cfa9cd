/*
 * Maps a file extension to image, video, audio or other by a case-insensitive lookup in each
 * constant's extension list.
 */
package x.common.component.finder;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The kind of a file, guessed from its extension.
 */
public enum Filetype {
    image("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"),
    video("mp4", "3gp", "mov", "avi", "mkv", "webm", "flv", "wmv", "m4v"),
    audio("aac", "mp3", "amr", "wav", "m4a", "ogg", "flac", "wma"),
    other;

    private final List<String> extensions;

    Filetype(String... extensions) {
        this.extensions = Arrays.asList(extensions);
    }

    @NonNull
    public static Filetype guess(String extension) {
        // Lower-casing with Locale.US keeps "JPG" matching "jpg" under any default locale; null
        // becomes empty, which no list holds, so it gives other.
        final String ext = extension == null ? "" : extension.toLowerCase(Locale.US);
        for (Filetype type : values()) {
            if (type.extensions.contains(ext)) return type;
        }
        return other;
    }
}
