package com.talnetro.workapps.cache;

import android.net.Uri;

/**
 * <p>远程文件</p>
 */
public interface ReadableRemoteFile {
    //用以区分相同文件名而远程地址不同的情况，唯一标识
    String getUnique();

    //远程Uri
    Uri getRemoteUri();

}
