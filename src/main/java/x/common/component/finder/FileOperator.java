package x.common.component.finder;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import x.common.component.log.Logger;

/**
 * Reads and writes one file kept by FinderCore.
 */
public final class FileOperator {
    private final File mFile;

    FileOperator(@NonNull File file) {
        mFile = file;
    }

    @NonNull
    public Uri getUri() {
        return Uri.fromFile(mFile);
    }

    /**
     * Replaces the file with what writer writes from in. False, and no file left, on any failure.
     */
    public boolean quietWrite(@Nullable InputStream in, @NonNull StreamWriter writer) {
        if (in == null) return false;
        final File dir = mFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) return false;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(mFile))) {
            writer.write(in, out);
            return true;
        } catch (IOException e) {
            Logger.getDefault().e(e);
            //noinspection ResultOfMethodCallIgnored
            mFile.delete();
            return false;
        }
    }
}
