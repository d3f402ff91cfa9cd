/*
 * ViewModel that loads cacheable files, gives each one a local cached uri or a remote uri, and
 * publishes the list through LiveData. loadCacheableFiles asks the subclass for the files.
 * CacheableFilesConsumer keys them by unique id, sets a cached uri on every file the DirOperator
 * finds on disk, and sends only the rest to requestRemoteFiles. RemoteFilesConsumer copies remote
 * uris onto those files and posts the full list. Files build up in mCacheableFiles across loads
 * unless refresh clears it first.
 */
package com.talnetro.workapps.cache;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class CacheableModel<R extends ReadableRemoteFile, C extends CacheableFile> extends ViewModel {
    /**
     * Every file posted so far, keyed by getUnique in arrival order; a later load with the same
     * key replaces the entry.
     */
    protected final LinkedHashMap<String,C> mCacheableFiles = new LinkedHashMap<>();
    /**
     * May be null, in which case no file counts as cached and all of them go to the remote
     * request.
     */
    private final DirOperator mDirOperator;
    private final MutableLiveData<RemoteResult<C>> mCacheableLiveData = new MutableLiveData<>();

    protected CacheableModel(DirOperator dirOperator){
        mDirOperator = dirOperator;
    }

    public void loadCacheableFiles(boolean refresh){
        requestCacheableFiles(refresh,new CacheableFilesConsumer(refresh));
    }

    public final LiveData<RemoteResult<C>> getCacheableLiveData() {
        return mCacheableLiveData;
    }

    /**
     * The subclass must call back with the files; null or an empty list posts an empty result.
     */
    protected abstract void requestCacheableFiles(boolean refresh, Consumer<List<C>> callback);

    /**
     * Receives a copy of the uncached map; a null answer still posts the files, just without
     * remote uris.
     */
    protected abstract void requestRemoteFiles(LinkedHashMap<String, C> cacheableFiles,Consumer<List<R>> cacheaderFilesConsumer);

    /**
     * Attaches the local uri to every file already cached and returns the files that are not cached yet.
     */
    private LinkedHashMap<String,C> filterAndAttachCachedUri(LinkedHashMap<String,C> cacheableFiles){
        if (cacheableFiles.isEmpty()){
            return new LinkedHashMap<>();
        }
        if (mDirOperator == null){
            return new LinkedHashMap<>(cacheableFiles);
        }
        LinkedHashMap<String,C> uncachedFiles = new LinkedHashMap<>();
        for (Map.Entry<String,C> entry : cacheableFiles.entrySet()){
            C cacheableFile = entry.getValue();
            FileOperator fileOperator = mDirOperator.getFileOperator(cacheableFile.getFilename());
            // Files found on disk get their uri set on the shared object in place; only missing
            // ones are returned.
            if (!fileOperator.exists()){
                uncachedFiles.put(cacheableFile.getUnique(),cacheableFile);
                continue;
            }
            cacheableFile.setCachedUri(fileOperator.getUri());
        }
        return uncachedFiles;
    }

    private void attachRemoteUri(LinkedHashMap<String,C> cacheableFiles,List<R> remoteFiles){
        for (R remoteFile : remoteFiles){
            // Remote entries whose unique id is not among the uncached files are ignored.
            C cacheableFile = cacheableFiles.get(remoteFile.getUnique());
            if (cacheableFile != null){
                cacheableFile.setRemoteUri(remoteFile.getRemoteUri());
            }
        }
    }

    private void postCacheableFiles(boolean refresh, List<C> cacheableFiles){
        if (refresh){
            // Without refresh, new files are added after earlier ones or replace entries that
            // share their key.
            mCacheableFiles.clear();
        }
        mCacheableFiles.putAll(Utils.toLinkedHashMap(cacheableFiles,ReadableRemoteFile::getUnique));
        // postValue can be called from any thread; the posted list holds only this load, not the
        // accumulated map.
        mCacheableLiveData.postValue(new RemoteResult<>(refresh,cacheableFiles));
    }

    private class CacheableFilesConsumer implements Consumer<List<C>> {

        private final boolean mRefresh;

        private CacheableFilesConsumer(boolean refresh){
            mRefresh = refresh;
        }

        @Override
        public void accept(List<C> cacheableFiles) {
            if (cacheableFiles != null && !cacheableFiles.isEmpty()){
                LinkedHashMap<String,C> cacheableFilesMap = Utils.toLinkedHashMap(cacheableFiles,ReadableRemoteFile::getUnique);
                LinkedHashMap<String,C> uncachedFilesMap = filterAndAttachCachedUri(cacheableFilesMap);
                // Example: for three files with two on disk, one is sent to requestRemoteFiles and
                // all three are posted once it answers.
                if (uncachedFilesMap.isEmpty()){
                    postCacheableFiles(mRefresh,new ArrayList<>(cacheableFilesMap.values()));
                } else {
                    requestRemoteFiles(new LinkedHashMap<>(uncachedFilesMap),
                            new RemoteFilesConsumer(cacheableFilesMap,uncachedFilesMap,mRefresh));
                }
            } else {
                postCacheableFiles(mRefresh,Collections.emptyList());
            }
        }
    }

    private class RemoteFilesConsumer implements Consumer<List<R>>{
        private final LinkedHashMap<String,C> mCacheableFiles;
        private final LinkedHashMap<String,C> mUncachedFiles;
        private final boolean mRefresh;

        private RemoteFilesConsumer(LinkedHashMap<String,C> cacheableFiles,
                                    LinkedHashMap<String,C> uncachedFiles, boolean refresh) {
            mCacheableFiles = cacheableFiles;
            mUncachedFiles = uncachedFiles;
            mRefresh = refresh;
        }

        @Override
        public void accept(List<R> remoteFiles) {
            if (remoteFiles != null){
                attachRemoteUri(mUncachedFiles,remoteFiles);
            }
            // Posts cached and uncached files together; uncached files missing from the remote
            // list get no remote uri set here.
            postCacheableFiles(mRefresh,new ArrayList<>(mCacheableFiles.values()));
        }
    }
}
