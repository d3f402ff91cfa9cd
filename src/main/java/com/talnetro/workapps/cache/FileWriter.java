/*
 * An ObjectWriter that copies an existing file's bytes into the output stream; try-with-resources
 * closes the file stream even when the copy throws.
 */
package com.talnetro.workapps.cache;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileWriter implements ObjectWriter<File> {

    @Override
    public void write(@NonNull File in, @NonNull OutputStream out) throws IOException {
        try (InputStream stream = Utils.newBufferedInputStream(in)) {
            Utils.justDump(stream, out);
        }
    }
}
