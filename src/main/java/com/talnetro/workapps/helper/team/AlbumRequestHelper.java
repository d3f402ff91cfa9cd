/*
 * Builds and sends the photo-album requests: creating, listing, reading and editing albums,
 * listing the photos in an album, reading the album settings, and liking photos and listing who
 * liked them. Each method fills an ArrayMap with request fields, calls setClassOfT on the callback
 * when a result class is given, and then starts the request through the inherited postBody or
 * getData. It passes the relative path, plus that path appended to a fixed host prefix. One lazily
 * created instance serves all callers, and the class keeps no other state between calls.
 */
package com.talnetro.workapps.helper.team;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.bean.album.ScopeBean;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;

import java.util.List;
import java.util.Map;

/**
 * description： 相册请求管理类
 */
public class AlbumRequestHelper extends RetrofitHelper {

    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * reference to a half-built instance.
     */
    private static volatile AlbumRequestHelper instance;
    public static AlbumRequestHelper getInstance() {
        if (null == instance) {
            synchronized (AlbumRequestHelper.class) {
                if (null == instance) {
                    instance = new AlbumRequestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 创建相册
     */
    public <T> void createAlbum(Class<T> clzT, String albumName, String introduction, List<ScopeBean> scopes, AbstractRetrofitCallBack<T> callBack) {
        // All three fields are always put into the body, whatever their values, and the scopes
        // list goes in as a nested value.
        String relativeUrl = "/channel/api/photo/album/add";
        Map<String, Object> map = new ArrayMap<>();
        map.put("introduction", introduction);
        map.put("name", albumName);
        map.put("scopes", scopes);
        callBack.setClassOfT(clzT);
        postBody(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 获取用户可见的相册列表
     */
    public <T> void getAlbumList(Class<T> clzT, List<ScopeBean> scopes, int begin, AbstractRetrofitCallBack<T> callBack) {
        String relativeUrl = "/channel/api/photos";
        Map<String, Object> map = new ArrayMap<>();
        map.put("scopes", scopes);
        map.put("begin", begin);
        // Uses the same endpoint as getPhotoList, but sends scopes instead of parent_id, and fixes
        // the page size at 12 rather than 50.
        map.put("limit", 12);
        callBack.setClassOfT(clzT);
        postBody(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 获取用户可见的照片列表
     */
    public <T> void getPhotoList(Class<T> clzT, long albumId, int begin, AbstractRetrofitCallBack<T> callBack) {
        String relativeUrl = "/channel/api/photos";
        Map<String, Object> map = new ArrayMap<>();
        // The album is chosen by parent_id, and begin is passed through unchanged for paging.
        map.put("parent_id", albumId);
        map.put("begin", begin);
        map.put("limit", 50);
        callBack.setClassOfT(clzT);
        postBody(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 获取相册信息
     */
    public <T> void getAlbumInfo(Class<T> clzT, long albumId, AbstractRetrofitCallBack<T> callBack) {
        // albumId is sent twice: once in the query string of the path, and once in the map handed
        // to getData.
        String relativeUrl = "/channel/api/photo/album" + "?id=" + albumId;
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", albumId);
        callBack.setClassOfT(clzT);
        getData(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map, callBack);
    }

    /**
     * 编辑相册基本信息
     */
    public void updateAlbumInfo(long albumId, String albumName, String introduction, long coverId, List<ScopeBean> scopes, AbstractRetrofitCallBack callBack) {
        // Only id is always sent; each other field is added only when it carries a value. For
        // example, a call with an empty name, an introduction, coverId 0 and an empty scopes list
        // sends only id and introduction.
        String relativeUrl = "/channel/api/photo/edit";
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", albumId);
        if (!TextUtils.isEmpty(albumName)) {
            map.put("name", albumName);
        }
        if (!TextUtils.isEmpty(introduction)) {
            map.put("introduction", introduction);
        }
        // 0表示不更新封面
        if (0 != coverId) {
            map.put("cover_id", coverId);
        }
        if (!ListUtils.isEmpty(scopes)) {
            map.put("scopes", scopes);
        }
        // setClassOfT is not called here, so the callback's result class is whatever it already
        // held.
        postBody(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 获取相册设置
     */
    public <T> void getAlbumSetting(Class<T> clzT, AbstractRetrofitCallBack<T> callBack) {
        // The map stays empty, so only the path identifies the request.
        ArrayMap<String, Object> map = new ArrayMap<>();
        String url = "/channel/api/photo/application";
        callBack.setClassOfT(clzT);
        getData(ConstantsApiType.NORMAL, url, "https://api.workspace.example" + url, map, callBack);
    }

    /**
     * 点赞取消点赞照片
     */
    public void thumbsPhoto(long photoId, boolean isThumbs, AbstractRetrofitCallBack callBack) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", photoId);
        // The boolean becomes an integer type field: true sends 1 and false sends 0.
        if (isThumbs) {
            map.put("type", 1);
        } else {
            map.put("type", 0);
        }
        String url = "/channel/api/photo/operation";
        postBody(ConstantsApiType.NORMAL, url, "https://api.workspace.example" + url, map2Body(map), callBack);
    }

    /**
     * 照片点赞列表
     */
    public <T> void getPhotoThumbsList(Class<T> clzT, long photoId, AbstractRetrofitCallBack<T> callBack) {
        // The photo id travels only in the query string, and the map passed to getData stays
        // empty.
        String url = "/channel/api/photo/likes" + "?id=" + photoId;
        ArrayMap<String, Object> map = new ArrayMap<>();
        callBack.setClassOfT(clzT);
        getData(ConstantsApiType.NORMAL, url, "https://api.workspace.example" + url, map, callBack);
    }
}
