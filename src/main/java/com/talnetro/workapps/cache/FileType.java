package com.talnetro.workapps.cache;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Kind of a cached file, guessed from its extension; its name is the folder the files of that
 * kind are kept in.
 */
public enum FileType {
    image("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"),
    video("mp4", "3gp", "mov", "avi", "mkv", "webm", "flv", "wmv", "m4v"),
    audio("aac", "mp3", "amr", "wav", "m4a", "ogg", "flac", "wma"),
    other;

    private final List<String> extensions;

    FileType(String... extensions) {
        this.extensions = Arrays.asList(extensions);
    }

    @NonNull
    public static FileType guessWithType(String type) {
        String ext = type == null ? "" : type.toLowerCase(Locale.US);
        for (FileType fileType : values()) {
            if (fileType.extensions.contains(ext)) return fileType;
        }
        return other;
    }
}
