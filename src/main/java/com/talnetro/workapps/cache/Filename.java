/*
 * Splits a file name into a base name and an extension at its last dot. Input with no usable name
 * gives the shared UNKNOWN value, whose parts are both empty. The URI factories take the last path
 * segment and give UNKNOWN for a null or unparsable URI or one ending in a slash. Equality and
 * hashing cover both parts.
 */
package com.talnetro.workapps.cache;

import android.net.Uri;

import androidx.annotation.NonNull;

public final class Filename {
    public static final Filename UNKNOWN = new Filename("", "");

    @NonNull
    public final String name;
    @NonNull
    public final String type;

    public static Filename fromUri(String uriString) {
        try {
            return fromUri(Uri.parse(uriString));
        } catch (Exception e) {
            return UNKNOWN;
        }
    }

    public static Filename fromUri(Uri uri) {
        if (uri == null) {
            return UNKNOWN;
        } else {
            String uriString = uri.toString();
            if (Utils.isEmpty(uriString) || uriString.endsWith("/")) {
                return UNKNOWN;
            } else {
                return from(uri.getLastPathSegment());
            }
        }
    }

    public static Filename from(String fileName) {
        if (Utils.isEmpty(fileName) || ".".equals(fileName)) {
            return UNKNOWN;
        } else {
            // For example, a.tar.gz gives (a.tar, gz), .bashrc gives (empty, bashrc), notes. gives
            // (notes, empty) and README gives (README, empty).
            int index = fileName.lastIndexOf('.');
            if (index == -1) {
                // not found
                return new Filename(fileName, "");
            } else if (index == 0) {
                // start with '.'
                return new Filename("", fileName.substring(1));
            } else if (index == fileName.length() - 1) {
                // end with '.'
                return new Filename(fileName.substring(0, index), "");
            } else {
                return new Filename(fileName.substring(0, index),
                        fileName.substring(index + 1));
            }
        }
    }

    public static Filename of(String name, String type) {
        name = Utils.nullElse(name, "");
        type = Utils.nullElse(type, "");
        // When both parts are empty this returns the shared UNKNOWN instance rather than a new,
        // equal one.
        if ("".equals(name) && "".equals(type)) {
            return UNKNOWN;
        } else {
            return new Filename(name, type);
        }
    }

    private Filename(@NonNull String name, @NonNull String type) {
        this.name = name;
        this.type = type;
    }

    @NonNull
    public FileType toFileType() {
        return FileType.guessWithType(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Filename filename = (Filename) o;

        if (!name.equals(filename.name)) return false;
        return type.equals(filename.type);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The dot is always added, so UNKNOWN prints as a lone dot and README prints as README
        // followed by a dot.
        return name + '.' + type;
    }
}
