/*
 * Album model that pages photos of one album, asks for download URLs of photos not yet cached,
 * groups the results by group name and publishes them. Paging state is pageIndex and totalCount: a
 * refresh resets both, load-more advances the page, and each failed request steps it back. The
 * base class drives the order of calls; this class supplies the two network requests, the
 * hasMoreData rule and the storing of results in data, whose copy is posted to photos.
 */
package com.talnetro.workapps.cache;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.album.PhotoBean;
import com.talnetro.workapps.bean.album.PhotoListBean;
import com.talnetro.workapps.bean.file.UrlIdAndRealPathBean;
import com.talnetro.workapps.bean.team.GetFileDownUrlBean;
import com.talnetro.workapps.helper.team.AlbumRequestHelper;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/***
 * <p>远程加载相册</p>
 */
public class RemotePhotoModel extends RemoteFileModel<UrlIdAndRealPathBean, PhotoBean> {

    /**
     * 群组相册
     */
    private long albumId;
    private Context context;
    //相册分组排序
    private Comparator<CharSequence> comparator = (o1, o2) -> {
        // Compares by text, so group names of different CharSequence types with equal characters
        // fall into one group and groups sort by string order.
        String str1 = o1.toString();
        String str2 = o2.toString();
        return str1.compareTo(str2);
    };
    //相册数据
    private TreeMap<CharSequence, List<PhotoBean>> data = new TreeMap<>(comparator);
    //页码
    private int pageIndex = 1;
    //总共数量
    private int totalCount = -1;
    //LiveData
    private MutableLiveData<LiveResult<TreeMap<CharSequence, List<PhotoBean>>>> photos = new MutableLiveData<>();
    //差分结果
    private MutableLiveData<DiffUtil.DiffResult> diffResult = new MutableLiveData<>();

    @Override
    protected void listCacheableFiles(boolean loadMore, Callback<List<PhotoBean>> callback) {
        if (loadMore) {
            // The page is advanced before the request and rolled back if it or the URL lookup fails.
            pageIndex++;
        } else {
            // A refresh starts again at page 1 with an unknown total.
            reset();
        }

        realListCacheableFiles(callback);
    }

    @Override
    protected void listRemoteFiles(Map<String, PhotoBean> cacheableFiles, Callback<List<UrlIdAndRealPathBean>> callback) {
        // The keys are the unique ids of the uncached photos, which the URL request is asked
        // about.
        ArrayList<String> unions = new ArrayList<>(cacheableFiles.keySet());

        FileRequestHelper.getInstance().getFileUrl(GetFileDownUrlBean.class, unions, 4, albumId, new AbstractRetrofitCallBack<GetFileDownUrlBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // With a null result, or data of another type, neither callback method is called.
                if (result == null) return;

                if (result.data instanceof GetFileDownUrlBean) {
                    GetFileDownUrlBean gb = (GetFileDownUrlBean) result.data;
                    // A missing item list becomes an empty one, so the base class attaches no
                    // remote Uris but still publishes the page.
                    callback.onSuccess(Utils.nullElse(gb.itemList, Collections.emptyList()));
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                // Stepping back only above page 1 keeps the page index at 1 or more.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                if (result != null) {
                    callback.onFailure(new ApiException(result.errcode, result.errmsg));
                }
            }
        });
    }

    //真正去网络获取相册数据
    private void realListCacheableFiles(Callback<List<PhotoBean>> callback) {
        AlbumRequestHelper.getInstance().getPhotoList(PhotoListBean.class, albumId, pageIndex, new AbstractRetrofitCallBack<PhotoListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result == null) return;

                if (result.data instanceof PhotoListBean) {
                    PhotoListBean cb = (PhotoListBean) result.data;
                    //更新总量
                    totalCount = cb.totalCount;
                    callback.onSuccess(Utils.nullElse(cb.itemList, Collections.emptyList()));
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                if (pageIndex > 1) {
                    pageIndex--;
                }
                if (result != null) {
                    callback.onFailure(new ApiException(result.errcode, result.errmsg));
                }
            }
        });
    }

    //不是最新加载则需要判断是否有更多数据
    @Override
    protected boolean hasMoreData() {
        // -1 means no page has reported a total yet; with totalCount 45, loading more is allowed
        // at count 40 and stops at 45.
        return totalCount == -1 || totalCount > count;
    }

    //通知数据加载完成
    @Override
    protected void postResult(boolean refresh, List<PhotoBean> cls) {
        super.postResult(refresh, cls);

        // A failure, which the base class passes as Collections.emptyList(), leaves the stored
        // groups and the published value unchanged; an empty refresh clears them.
        if (cls == Collections.EMPTY_LIST) {
            return;
        }

        //重新存储（或更新）数据
        store(refresh, cls);
        //发布 data
        photos.postValue(new LiveResult<>(refresh, new TreeMap<>(data)));
    }

    /**
     * The flag arrives as the base class's loadMore value, so false replaces all groups and true
     * merges the page into them.
     */
    private void store(boolean refresh, List<PhotoBean> cls) {
        // Groups the page with the same comparator as data, keeping insertion order inside each
        // group.
        TreeMap<CharSequence, List<PhotoBean>> grouped = Utils.group(cls, PhotoBean::getGroupName, comparator);
        if (!refresh) { // 全新数据
            data.clear();
            data.putAll(grouped);
            return;
        }

        // 追加到data中
        for (Map.Entry<CharSequence, List<PhotoBean>> entry : grouped.entrySet()) {
            // An existing group list is extended in place, so photos of a group split over pages
            // end up in one list in page order.
            List<PhotoBean> exits = data.get(entry.getKey());
            if (null == exits) {
                data.put(entry.getKey(), entry.getValue());
            } else { // 追加到exits
                exits.addAll(entry.getValue());
            }
        }
    }

    //重置页码和总量
    private void reset() {
        this.pageIndex = 1;
        this.totalCount = -1;
    }

}
