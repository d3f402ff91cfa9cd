/*
 * Loads one album's photos page by page, and fetches download URLs for them, as the two request
 * hooks of CacheableModel. The cache directory is FileManager's "album"/albumId image operator.
 * requestCacheableFiles advances or resets pageIndex, keeps the latest page in photoListBean and
 * hands the page's items to the callback. requestRemoteFiles sends the keys of the given map to
 * getFileUrl and hands back the returned list. On both success and failure each hook calls its
 * consumer: with an empty list, or with null for URLs, when there is no data.
 */
package com.talnetro.workapps.helper;

import android.content.Context;

import androidx.core.util.Consumer;

import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.album.PhotoBean;
import com.talnetro.workapps.bean.album.PhotoListBean;
import com.talnetro.workapps.bean.file.UrlIdAndRealPathBean;
import com.talnetro.workapps.bean.team.GetFileDownUrlBean;
import com.talnetro.workapps.cache.CacheableModel;
import com.talnetro.workapps.cache.FileManager;
import com.talnetro.workapps.cache.FileType;
import com.talnetro.workapps.helper.team.AlbumRequestHelper;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Loads one album's photos page by page for AlbumActivity; photos not cached in the album's
 * directory get their download URLs through getFileUrl.
 */
public class PhotoModel extends CacheableModel<UrlIdAndRealPathBean, PhotoBean> {

    private final Context context;
    private final long albumId;
    /**
     * Pages are 1-based; this holds the last page requested.
     */
    private int pageIndex = 1;
    /** The last page that arrived, with the album's total photo count. */
    public PhotoListBean photoListBean;

    public PhotoModel(Context context, long albumId) {
        // Cached photos live in a directory derived from "album" and this album's id, as images.
        super(FileManager.getInstance().getDirOperator("album", String.valueOf(albumId), FileType.image));
        this.context = context;
        this.albumId = albumId;
    }

    @Override
    protected void requestCacheableFiles(boolean refresh, Consumer<List<PhotoBean>> callback) {
        // refresh restarts at page 1; otherwise the next page is loaded.
        pageIndex = refresh ? 1 : pageIndex + 1;
        // Captures this call's page, so the failure handler can tell whether a later call has
        // since moved pageIndex.
        final int requestedPage = pageIndex;
        AlbumRequestHelper.getInstance().getPhotoList(PhotoListBean.class, albumId, pageIndex,
                new AbstractRetrofitCallBack<PhotoListBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        // A null result or null data sets photoListBean to null and passes an
                        // empty list onward.
                        PhotoListBean data = result == null ? null : (PhotoListBean) result.data;
                        photoListBean = data;
                        callback.accept(data == null || data.itemList == null ? Collections.emptyList() : data.itemList);
                    }

                    @Override
                    public void onFailureResult(NormalResult result) {
                        super.onFailureResult(result);
                        // A failed load-more steps pageIndex back, so the next call retries the
                        // same page. Example: pages 1 and 2 loaded, page 3 fails, pageIndex
                        // returns to 2, and the next call asks for 3 again. Nothing changes after
                        // a refresh, or if another call has already moved pageIndex.
                        if (!refresh && pageIndex == requestedPage) pageIndex = requestedPage - 1;
                        callback.accept(Collections.emptyList());
                    }
                });
    }

    @Override
    protected void requestRemoteFiles(LinkedHashMap<String, PhotoBean> cacheableFiles, Consumer<List<UrlIdAndRealPathBean>> consumer) {
        // The map's keys are copied into a list in the map's insertion order and sent with this
        // album's id.
        FileRequestHelper.getInstance().getFileUrl(GetFileDownUrlBean.class, new ArrayList<>(cacheableFiles.keySet()), 4, albumId,
                new AbstractRetrofitCallBack<GetFileDownUrlBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        GetFileDownUrlBean data = result == null ? null : (GetFileDownUrlBean) result.data;
                        // null tells the consumer no URLs arrived; otherwise the server's itemList
                        // is passed on unchanged.
                        consumer.accept(data == null ? null : data.itemList);
                    }

                    @Override
                    public void onFailureResult(NormalResult result) {
                        super.onFailureResult(result);
                        consumer.accept(null);
                    }
                });
    }
}
