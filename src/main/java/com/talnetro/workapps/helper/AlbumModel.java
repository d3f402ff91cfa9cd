/*
 * Loads one album's details and its photos page by page for screens that observe LiveData,
 * building on RemoteFileModel. setContext and setAlbumId must be called before any load, because
 * every request reads both. listCacheableFiles fetches photo pages and listRemoteFiles resolves
 * download urls for a set of photo ids. postResult receives the list to show and groups it by each
 * photo's group name before posting it. The paging state in pageIndex and totalCount is shared by
 * these methods and hasMoreData. deleteAlbum relies on loadAlbumInfo having delivered a value
 * first.
 */
package com.talnetro.workapps.helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.album.AlbumInfoBean;
import com.talnetro.workapps.bean.album.PhotoBean;
import com.talnetro.workapps.bean.album.PhotoListBean;
import com.talnetro.workapps.bean.file.FileIdBean;
import com.talnetro.workapps.bean.file.UrlIdAndRealPathBean;
import com.talnetro.workapps.bean.team.GetFileDownUrlBean;
import com.talnetro.workapps.cache.ApiException;
import com.talnetro.workapps.cache.Callback;
import com.talnetro.workapps.cache.LiveResult;
import com.talnetro.workapps.cache.RemoteFileModel;
import com.talnetro.workapps.helper.team.AlbumRequestHelper;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AlbumModel extends RemoteFileModel<UrlIdAndRealPathBean, PhotoBean> {

    private Context context;

    private long albumId;

    /**
     * The 1-based number of the last requested page. It is advanced before the request and rolled
     * back if that later page fails.
     */
    private int pageIndex = 1;
    /**
     * -1 means no page response has arrived since the last reset; hasMoreData treats that as more
     * to load.
     */
    private int totalCount = -1;

    /**
     * Each key is a group name and each value holds the photos in that group; LiveResult also
     * carries the hasLoad flag.
     */
    private MutableLiveData<LiveResult<ArrayMap<CharSequence, List<PhotoBean>>>> photos =
            new MutableLiveData<>();
    private MutableLiveData<AlbumInfoBean> albumInfo = new MutableLiveData<>();
    private MutableLiveData<Boolean> deleteAlbumResult = new MutableLiveData<>();

    public void setContext(@NonNull Context context) {
        // Fails at once on null, because every request callback is built with this context.
        this.context = Objects.requireNonNull(context, "context == null");
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public LiveData<LiveResult<ArrayMap<CharSequence, List<PhotoBean>>>> getPhotos() {
        return photos;
    }

    public LiveData<AlbumInfoBean> getAlbumInfo() {
        return albumInfo;
    }

    public LiveData<Boolean> getDeleteAlbumResult() {
        return deleteAlbumResult;
    }

    /**
     * 加载相册基本信息
     */
    public void loadAlbumInfo() {
        // The result arrives in the callback; postValue lets it publish from any thread.
        AlbumRequestHelper.getInstance().getAlbumInfo(AlbumInfoBean.class, albumId,
                new HelperCallback<AlbumInfoBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult data) {
                        if (data != null) {
                            Object object = data.data;
                            // A response whose data is not an AlbumInfoBean is dropped without
                            // posting, so observers keep the previous value.
                            if (object instanceof AlbumInfoBean) {
                                albumInfo.postValue(((AlbumInfoBean) object));
                            }
                        }
                    }
                });
    }

    public void deleteAlbum() {
        // The album id comes from the last delivered info, not from albumId. If loadAlbumInfo has
        // not delivered yet, false is posted at once and no request is sent.
        AlbumInfoBean albumInfoBean = albumInfo.getValue();
        if (albumInfoBean == null) {
            deleteAlbumResult.postValue(false);
            return;
        }
        // The album's own id is passed both as the target and as the only entry of the id list.
        FileRequestHelper.getInstance().operationFile(4,
                albumInfoBean.id, 3,
                Collections.singletonList(new FileIdBean(albumInfoBean.id)),
                new HelperCallback<Object>(context) {
                    @Override
                    public void onSuccessResult(NormalResult data) {
                        deleteAlbumResult.postValue(true);
                    }

                    @Override
                    public void onFailureResult(NormalResult data) {
                        super.onFailureResult(data);
                        deleteAlbumResult.postValue(false);
                    }
                });
    }

    @Override
    protected void listCacheableFiles(boolean next, final Callback<List<PhotoBean>> callback) {
        // next=true moves on to the following page. false restarts from page 1 and forgets
        // totalCount; for example, a refresh after three pages requests page 1 again.
        if (next) {
            ++pageIndex;
        } else {
            reset();
        }

        realListCacheableFiles(callback);
    }

    @Override
    protected void listRemoteFiles(Map<String, PhotoBean> fileIds,
                                   final Callback<List<UrlIdAndRealPathBean>> callback) {
        // Only the map keys, the photo ids, are sent; the PhotoBean values are not read here.
        ArrayList<String> list = new ArrayList<>(fileIds.keySet());
        FileRequestHelper.getInstance().getFileUrl(GetFileDownUrlBean.class,
                list, 4, albumId,
                new AbstractRetrofitCallBack<GetFileDownUrlBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult data) {
                        if (null == data) {
                            return;
                        }

                        Object object = data.data;
                        if (!(object instanceof GetFileDownUrlBean)) {
                            return;
                        }
                        GetFileDownUrlBean downUrlBean = ((GetFileDownUrlBean) object);
                        // A null itemList becomes an empty list, so the callback always receives a
                        // non-null list.
                        List<UrlIdAndRealPathBean> items =
                                Utils.nullElse(downUrlBean.itemList, Collections.emptyList());
                        callback.onSuccess(items);
                    }

                    @Override
                    public void onFailureResult(NormalResult data) {
                        super.onFailureResult(data);
                        if (null != data) {
                            callback.onFailure(new ApiException(data.errcode, data.errmsg));
                        }
                    }
                });
    }

    private void realListCacheableFiles(final Callback<List<PhotoBean>> callback) {
        // Captured so the failure handler knows which page this request asked for, even if
        // pageIndex has changed since.
        final int requestedPage = pageIndex;
        AlbumRequestHelper.getInstance().getPhotoList(PhotoListBean.class, albumId,
                pageIndex, new AbstractRetrofitCallBack<PhotoListBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult data) {
                        if (null == data) {
                            return;
                        }

                        Object object = data.data;
                        if (!(object instanceof PhotoListBean)) {
                            return;
                        }
                        PhotoListBean listBean = ((PhotoListBean) object);
                        // Each page response overwrites this value; hasMoreData compares it with
                        // the inherited count.
                        totalCount = listBean.totalCount;
                        List<PhotoBean> items =
                                Utils.nullElse(listBean.itemList, Collections.emptyList());
                        callback.onSuccess(items);
                    }

                    @Override
                    public void onFailureResult(NormalResult data) {
                        super.onFailureResult(data);
                        // Rolls back a failed next-page request so the following load asks for the
                        // same page. For example, if page 3 fails while pageIndex is still 3,
                        // pageIndex returns to 2 and the next load requests 3 again. Page 1 is
                        // never rolled back, and nothing changes if a reset or another load has
                        // moved pageIndex in the meantime.
                        if (requestedPage > 1 && pageIndex == requestedPage) pageIndex = requestedPage - 1;
                        if (null != data) {
                            callback.onFailure(new ApiException(data.errcode, data.errmsg));
                        }
                    }
                });
    }

    @Override
    public boolean hasMoreData() {
        // True before the first response (-1), and after that while the server total exceeds the
        // inherited count. For example, totalCount 45 with count 40 gives true, and with count 45
        // gives false.
        return totalCount == -1 || totalCount > count;
    }

    @Override
    protected void postResult(boolean hasLoad, List<PhotoBean> photoBeans) {
        // The base class handles the plain list first, then this method publishes the grouped
        // view.
        super.postResult(hasLoad, photoBeans);

        // An empty list still posts an empty map, so observers learn that loading finished with
        // nothing to show.
        if (photoBeans.isEmpty()) {
            photos.postValue(new LiveResult<>(hasLoad, new ArrayMap<>()));
            return;
        }

        ArrayMap<CharSequence, List<PhotoBean>> map =
                Utils.group(photoBeans, PhotoBean::getGroupName);
        photos.postValue(new LiveResult<>(hasLoad, map));
    }

    private void reset() {
        // Returns paging to its state before any load.
        pageIndex = 1;
        totalCount = -1;
    }

}
