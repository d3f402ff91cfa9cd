package com.talnetro.workapps.cache;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/***
 * Write from an {@link InputStream} to an {@link OutputStream}.
 */
public class StreamWriter implements ObjectWriter<InputStream> {

    @Override
    public void write(@NonNull InputStream what, @NonNull OutputStream out) throws IOException {
        // Copies to the end of the input and flushes, but closes neither stream.
        Utils.justDump(what, out);
    }

}
