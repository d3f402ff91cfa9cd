package com.talnetro.workapps.cache;

import android.net.Uri;

public interface CacheableFile extends WriteableRemoteFile {
    Filename getFilename();

    Uri getCachedUri();

    void setCachedUri(Uri uri);

    /**
     * Returns the cached uri if present, otherwise the remote uri, or {@link Uri#EMPTY} if neither is set.
     */
    default Uri getAvailableUri(){
        // A cached uri wins even when a remote uri is also set.
        Uri uri = getCachedUri();
        if (uri == null){
            uri = getRemoteUri();
        }
        return uri == null ? Uri.EMPTY : uri;
    }
}
