/*
 * Turns a module, dir and type into one folder and hands out an operator for each file in it.
 * Writes go through a .tmp sibling, and that sibling replaces the target only when it holds at
 * least one byte. writeAsync runs that same write on the shared executor and sends the outcome
 * back through the main-thread handler.
 */
package com.talnetro.workapps.cache;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Finds the cached files under rootDir, laid out as module/dir/type/name.type. A file is written
 * to a temporary file first and only takes its name when the writing succeeded.
 */
class Finder {
    /**
     * Bound to the main looper when the class loads, so anything posted here runs on the UI
     * thread.
     */
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final File rootDir;
    private final Executor executor;

    Finder(Executor executor, File rootDir) {
        this.executor = executor;
        this.rootDir = rootDir;
    }

    /**
     * The folder is not created here. exists() stays false until a first write makes it.
     */
    DirOperator getDirOperator(String module, String dir, String type) {
        final File folder = Utils.getPath(rootDir, module, dir, type);
        return new DirOperator() {
            @Override
            public FileOperator getFileOperator(Filename filename) {
                // An empty name falls back to Module.UNKNOWN, so all such files in one folder
                // share that name and overwrite each other.
                String name = filename.name.isEmpty() ? Module.UNKNOWN : filename.name;
                // No dot is added for an empty type: name photo with type jpg gives photo.jpg, and
                // with an empty type just photo.
                return new FileOp(new File(folder, filename.type.isEmpty() ? name : name + '.' + filename.type));
            }

            @Override
            public boolean exists() {
                return folder.isDirectory();
            }
        };
    }

    private class FileOp implements FileOperator {
        private final File file;

        FileOp(File file) {
            this.file = file;
        }

        @Override
        public boolean exists() {
            return file.isFile();
        }

        @Override
        public Uri getUri() {
            return Uri.fromFile(file);
        }

        /**
         * False when nothing was written or the writer failed; the old file then stays.
         */
        @Override
        public <T> boolean write(T data, ObjectWriter<? super T> objectWriter) {
            File parent = file.getParentFile();
            File tmp = new File(file.getPath() + ".tmp");
            try {
                // Creates missing parent folders. If mkdirs fails, this returns false before any
                // temp file exists.
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) return false;
                // try-with-resources closes and flushes the buffered stream before the length is
                // checked and the rename runs.
                try (OutputStream out = Utils.buffered(new FileOutputStream(tmp))) {
                    objectWriter.write(data, out);
                }
                // A zero-length temp counts as failure, so an empty write never replaces an
                // existing file. The old file is deleted before the rename.
                if (tmp.length() > 0 && (!file.exists() || file.delete()) && tmp.renameTo(file)) {
                    return true;
                }
            } catch (Exception e) {
                // Any exception, including one thrown by the writer, is logged and then falls
                // through to the cleanup below.
                Log.e(e);
            }
            // Reached on every failure after the folder check, so a partial temp file is removed.
            tmp.delete();
            return false;
        }

        @Override
        public <T> void writeAsync(T data, ObjectWriter<? super T> objectWriter,
                                   @Nullable Consumer<? super Boolean> callback) {
            // The file work runs on the executor, off the caller's thread.
            executor.execute(() -> {
                boolean success = write(data, objectWriter);
                if (callback != null) {
                    // The result is posted to the main thread. With a null callback the write
                    // still runs, but no one receives its result.
                    MAIN.post(() -> callback.accept(success));
                }
            });
        }
    }
}
