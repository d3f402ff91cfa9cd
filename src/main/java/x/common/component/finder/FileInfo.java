package x.common.component.finder;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Name and size of a file or of picked content; size is -1 when unknown.
 */
public final class FileInfo {
    @NonNull
    public final Filename filename;
    public final long size;

    private FileInfo(@NonNull Filename filename, long size) {
        this.filename = filename;
        this.size = size;
    }

    @NonNull
    public static FileInfo fromFile(@NonNull File file) {
        return new FileInfo(Filename.from(file.getName()), file.exists() ? file.length() : -1);
    }

    /**
     * Asks the content provider for the display name and size, falling back to the uri's last
     * path segment.
     */
    @NonNull
    public static FileInfo resolve(@NonNull ContentResolver resolver, @NonNull Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return fromFile(new File(uri.getPath()));
        }
        String name = null;
        long size = -1;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
                if (!cursor.isNull(1)) size = cursor.getLong(1);
            }
        } catch (RuntimeException ignored) {
            // Providers that can't answer leave the fallback.
        }
        return new FileInfo(Filename.from(name != null ? name : uri.getLastPathSegment()), size);
    }

    @NonNull
    @Override
    public String toString() {
        return "FileInfo{filename=" + filename + ", size=" + size + '}';
    }
}
