package com.talnetro.workapps.cache;

import android.net.Uri;

/**
 * <p>可以写入远程地址的文件</p>
 */
public interface WriteableRemoteFile extends ReadableRemoteFile {

    //远程Uri
    void setRemoteUri(Uri remoteUri);

}
