/*
 * Loads a page of cacheable files through the subclass's listCacheableFiles, then on one
 * background thread looks each file up in the DirOperator and attaches the local Uri of those
 * already cached. If any stay uncached, their map is handed to the subclass's listRemoteFiles on
 * the main thread, and the returned remote entries get their Uri attached back on the background
 * thread. Both paths end in updateResult, which keeps the running count and calls the postResult
 * hook. A failure at either step reports an empty list. After onCleared, queued background steps
 * are dropped and the chain stops.
 */
package com.talnetro.workapps.cache;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/***
 * <p>通用文件加载模板，带缓存</p>
 */
public abstract class RemoteFileModel<Remote extends ReadableRemoteFile, Cacheable extends CacheableFile> extends ViewModel {
    /**
     * Optional cache directory; while it is null every listed file counts as uncached and goes to
     * listRemoteFiles.
     */
    private DirOperator operator;
    /**
     * Created on the first postOnBackground call; being single-threaded, background steps of
     * successive loads run one at a time in submission order.
     */
    private Executor executor;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because onCleared writes it while postOnBackground may be called from network
     * callbacks on other threads.
     */
    private volatile boolean cleared = false;
    //加载成功的数量
    protected int count = 0;

    //设置文件目录操作接口
    public final void setDirOperator(DirOperator operator) {
        this.operator = Objects.requireNonNull(operator, "operator == null");
    }

    /***
     * <p>加载可缓存的文件列表</p>
     * @param loadMore true：加载更多数据 false：加载最新数据
     */
    public final void loadCacheableFiles(boolean loadMore) {
        // A refresh always runs, while loading more runs only when hasMoreData allows it, so a
        // paging subclass can stop at the last page.
        if (!loadMore) {
            listCacheableFiles(false, new CacheableFilesCallback(false));
        } else if (hasMoreData()) {
            listCacheableFiles(true, new CacheableFilesCallback(true));
        }
    }

    /**
     * 子类重写该方法加载可缓存的文件列表，返回的数据会判断未缓存的文件并获取远程地址
     *
     * @param callback 数据回调
     */
    protected abstract void listCacheableFiles(boolean loadMore, Callback<List<Cacheable>> callback);

    //更新结果
    private void updateResult(boolean loadMore, List<Cacheable> list) {
        // Appends on load-more and restarts on refresh: with count 20, loading 10 more gives 30,
        // while a refresh returning 10 gives 10.
        count = loadMore ? (count += list.size()) : list.size();
        postResult(loadMore, list);
    }

    //后台处理，不阻塞主线程
    protected void postOnBackground(@NonNull Runnable run) {
        // Once cleared, the runnable is silently dropped, so neither updateResult nor postResult
        // is reached for that load.
        if (cleared) {
            return;
        }
        //开启单线程
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        executor.execute(run);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        cleared = true;
        // shutdown lets already queued steps finish but rejects new ones, which the cleared flag
        // keeps from being submitted.
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }

    //主线程执行
    protected void postOnMainThread(@NonNull Runnable run) {
        mainHandler.post(run);
    }

    //判断cacheableFiles里的文件是否已经缓存，为已缓存文件设置uri物理地址，返回未缓存的文件
    private Map<String, Cacheable> filterAndAttachCachedUri(Map<String, Cacheable> cacheableFiles) {
        // An empty input or a missing DirOperator skips the per-file lookup; the second case
        // returns a copy holding every file.
        if (cacheableFiles.isEmpty()) {
            return new LinkedHashMap<>();
        } else if (operator == null) { // 没有DirOperator对象，全部视为未缓存直接返回
            return new LinkedHashMap<>(cacheableFiles);
        }

        final Map<String, Cacheable> uncachedFiles = new LinkedHashMap<>();
        // 设置已缓存文件的Uri，并将未缓存文件记录到Map中
        for (Map.Entry<String, Cacheable> entry : cacheableFiles.entrySet()) {
            final CacheableFile cacheable = entry.getValue();
            // The cache lookup goes by filename, while the result map below is keyed by getUnique,
            // the same key attachRemoteUri matches on.
            final FileOperator fo = operator.getFileOperator(cacheable.getFilename());
            if (fo.exists()) {
                // Sets the Uri on the shared object, so the same instance in the full map reports
                // it too.
                cacheable.setCachedUri(fo.getUri());
            } else {
                uncachedFiles.put(cacheable.getUnique(), entry.getValue());
            }
        }

        return uncachedFiles;
    }

    // 为未缓存的文件设置远程Uri
    private void attachRemoteUri(Map<String, Cacheable> uncachedFiles, List<Remote> remoteFiles) {
        for (Remote remote : remoteFiles) {
            // Remote entries whose unique key is not among the uncached files are ignored, and
            // uncached files with no match keep no remote Uri.
            final CacheableFile cacheable = uncachedFiles.get(remote.getUnique());
            if (null != cacheable) {
                cacheable.setRemoteUri(remote.getRemoteUri());
            }
        }
    }

    //判断是否有更多数据
    protected boolean hasMoreData() {
        return true;
    }

    //后续处理
    protected void postResult(boolean refresh, List<Cacheable> cls) {
    }

    //文件缓存Callback
    private class CacheableFilesCallback implements Callback<List<Cacheable>> {
        private final boolean loadMore;

        private CacheableFilesCallback(boolean loadMore) {
            this.loadMore = loadMore;
        }

        @Override
        public void onSuccess(@NonNull List<Cacheable> cacheableFiles) {
            postOnBackground(() -> {
                //整理成Map，并判断cacheableFiles里的某个文件是否已经缓存了uri物理地址
                final Map<String, Cacheable> cacheableFileMap = Utils.toLinkedHashMap(cacheableFiles, ReadableRemoteFile::getUnique);
                final Map<String, Cacheable> uncachedFiles = filterAndAttachCachedUri(cacheableFileMap);
                if (uncachedFiles.isEmpty()) {
                    // Everything was cached, so no remote lookup is needed and the result is the
                    // full ordered list.
                    updateResult(loadMore, new ArrayList<>(cacheableFileMap.values()));
                } else {
                    // 把未缓存文件的远程地址请求安排到主线程执行
                    final Map<String, Cacheable> listener = new LinkedHashMap<>(uncachedFiles);
                    final RemoteFilesCallback remote = new RemoteFilesCallback(loadMore, cacheableFileMap, uncachedFiles);
                    postOnMainThread(() -> listRemoteFiles(listener, remote));
                }
            });
        }

        @Override
        public void onFailure(@NonNull ApiException e) {
            // An empty result resets count to 0 on refresh and leaves it unchanged on load-more.
            updateResult(loadMore, Collections.emptyList());
        }
    }

    //远程文件转换Callback
    private class RemoteFilesCallback implements Callback<List<Remote>> {

        private final Map<String, Cacheable> cacheableFiles;
        private final Map<String, Cacheable> uncachedFiles;
        private final boolean loadMore;

        private RemoteFilesCallback(boolean loadMore, Map<String, Cacheable> cacheableFileMap, Map<String, Cacheable> uncachedCacheableFiles) {
            this.cacheableFiles = cacheableFileMap;
            this.uncachedFiles = uncachedCacheableFiles;
            this.loadMore = loadMore;
        }

        @Override
        public void onSuccess(@NonNull List<Remote> data) {
            postOnBackground(() -> {
                attachRemoteUri(uncachedFiles, data);
                // The values are the same objects edited above, so the list carries both cached
                // and remote Uris in the original order.
                updateResult(loadMore, new ArrayList<>(cacheableFiles.values()));
            });
        }

        @Override
        public void onFailure(@NonNull ApiException e) {
            updateResult(loadMore, Collections.emptyList());
        }

    }


    //获取未缓存文件的远程地址
    protected abstract void listRemoteFiles(Map<String, Cacheable> cacheableFiles, Callback<List<Remote>> callback);
}
