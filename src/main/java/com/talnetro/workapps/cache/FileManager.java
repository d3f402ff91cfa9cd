/*
 * Hands out a shared FileManager whose Finder is rooted at a directory built from the app's cache
 * root, the current user id and the organization id. getInstance recomputes that directory on
 * every call and replaces the instance when it differs, so a user or organization switch gets a
 * fresh Finder. Every Finder shares one thread pool. getFileOperator picks a directory operator by
 * the file type guessed from the file's extension, then asks it for the file.
 */
package com.talnetro.workapps.cache;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FileManager {
  private static volatile FileManager singleton;
  /**
   * With an unbounded queue the pool stays at three threads, and extra tasks wait in the queue
   * instead of starting new threads.
   */
  private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(3, 6,
      60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

  private Finder finder;

  public static FileManager getInstance() {
    Application application = BaseApplication.getInstance();
    String uid = BaseApplication.userId();
    String oid = ParseCompanyToken.getOid();
    File dir = Utils.getPath(getRootDir(application), uid, oid);
    if (singleton == null || !dir.equals(singleton.finder.rootDir)) {
      synchronized (FileManager.class) {
        if (singleton == null || !dir.equals(singleton.finder.rootDir)) {
          singleton = new FileManager(new Finder(EXECUTOR, dir));
        }
      }
    }
    return singleton;
  }

  private FileManager(Finder finder) {
    this.finder = finder;
  }

  @Nullable
  public FileOperator getFileOperator(@Module String moduleName, String moduleDir,
                                      Filename filename) {
    DirOperator dirOperator = getDirOperator(moduleName, moduleDir, filename.toFileType());
    return dirOperator == null ? null :
        dirOperator.getFileOperator(filename);
  }

  @Nullable
  public DirOperator getDirOperator(@Module String moduleName, String moduleDir, FileType type) {
    Objects.requireNonNull(moduleName, "moduleName == null");
    Objects.requireNonNull(moduleDir, "moduleId == null");
    Objects.requireNonNull(type, "fileType == null");
    // Null arguments were rejected above, so only an empty moduleDir is replaced with the unknown
    // module folder name.
    String dir = TextUtils.isEmpty(moduleDir) ? Module.UNKNOWN : moduleDir;
    return finder.getDirOperator(moduleName, dir, type.name());
  }

  private static File getRootDir(Context context) {
    // When external app storage is unavailable, getExternalFilesDir returns null and the internal
    // cache directory is used instead.
    File dir = context.getExternalFilesDir("cache");
    return dir == null ? context.getCacheDir() : dir;
  }
}
