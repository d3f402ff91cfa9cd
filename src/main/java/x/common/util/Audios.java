package x.common.util;

import androidx.annotation.NonNull;

import java.io.File;

public final class Audios {
    private Audios() {
    }

    /**
     * Duration in milliseconds, 0 when the file can't be read. Audio and video share the media
     * metadata reader.
     */
    public static long parseDuration(@NonNull File file) {
        return Videos.parseDuration(file);
    }
}
