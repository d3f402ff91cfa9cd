package x.common.component.finder;

import androidx.annotation.NonNull;

import x.common.util.Utils;

/**
 * A file name split at its last dot into name and type; the type excludes the dot.
 */
public final class Filename {
    public static final Filename UNKNOWN = new Filename("", "");

    @NonNull
    public final String name;
    @NonNull
    public final String type;

    /**
     * "a.tar.gz" gives ("a.tar", "gz"), ".png" gives ("", "png"), "a" gives ("a", "").
     */
    @NonNull
    public static Filename from(String filename) {
        if (Utils.isEmpty(filename) || ".".equals(filename)) return UNKNOWN;
        final int index = filename.lastIndexOf('.');
        return index < 0 ? new Filename(filename, "")
                : new Filename(filename.substring(0, index), filename.substring(index + 1));
    }

    @NonNull
    public static Filename of(String name, String type) {
        name = Utils.nullElse(name, "");
        type = Utils.nullElse(type, "");
        return name.isEmpty() && type.isEmpty() ? UNKNOWN : new Filename(name, type);
    }

    private Filename(@NonNull String name, @NonNull String type) {
        this.name = name;
        this.type = type;
    }

    @NonNull
    public Filetype toFiletype() {
        return Filetype.guess(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Filename)) return false;
        return name.equals(((Filename) o).name) && type.equals(((Filename) o).type);
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + type.hashCode();
    }

    /**
     * name.type, or just name when there is no type.
     */
    @NonNull
    @Override
    public String toString() {
        return type.isEmpty() ? name : name + '.' + type;
    }
}
