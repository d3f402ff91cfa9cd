/*
 * Loads two pieces of album application info for data binding. setAppInfo fires two independent
 * asynchronous requests: one fetches the usable app list and picks the entry whose app_type is
 * "ALBUM" to fill description and logoUrl, the other fetches album settings and formats the used
 * size into haveUseSpace. Neither request waits for the other, so the fields may update in either
 * order. If the app list request fails, description falls back to the album_desc string resource.
 */
package com.talnetro.workapps.ui.album;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.album.AlbumSettingBean;
import com.talnetro.workapps.bean.application.AppListBean;
import com.talnetro.workapps.bean.application.SearchResultListBean;
import com.talnetro.workapps.helper.ApplicationRequestHelper;
import com.talnetro.workapps.helper.team.AlbumRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AlbumApplicationInfoViewModel extends BaseViewModel {

    /**
     * 相册应用信息
     */
    public AppListBean appInfo;
    // 应用的图标
    public String logoUrl;
    // 已使用空间
    public ObservableField<String> haveUseSpace = new ObservableField<>();
    // 描述
    public ObservableField<String> description = new ObservableField<>();

    public AlbumApplicationInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public void setAppInfo() {
        getDescFromNet();
        getAlbumSize();
    }

    /**
     * 获取相册的大小
     */
    private void getAlbumSize() {
        AlbumRequestHelper.getInstance().getAlbumSetting(AlbumSettingBean.class, new AbstractRetrofitCallBack<AlbumSettingBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    AlbumSettingBean albumSettingBean = (AlbumSettingBean) result.data;
                    // The raw size is turned into readable text by FileUtils.formatFileSize; when
                    // data is null the field keeps its previous value.
                    haveUseSpace.set(FileUtils.formatFileSize(albumSettingBean.size));
                }
            }
        });
    }

    /**
     * 从网络获取相册模块的介绍
     */
    private void getDescFromNet() {
        ApplicationRequestHelper.getInstance().getCanUseApps(SearchResultListBean.class,
                new AbstractRetrofitCallBack<SearchResultListBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (result.data != null) {
                            SearchResultListBean searchResultListBean = (SearchResultListBean) result.data;
                            // An empty or missing list returns early, leaving description unset
                            // even though the request succeeded.
                            if (ListUtils.isEmpty(searchResultListBean.result_list)) {
                                return;
                            }
                            setAlbumInfo(searchResultListBean.result_list);
                        }
                    }

                    @Override
                    public void onFailureResult(NormalResult result) {
                        description.set(context.getResources().getString(R.string.album_desc));
                    }
                });
    }

    private void setAlbumInfo(List<AppListBean> appListBeans) {
        for (AppListBean appListBean : appListBeans) {
            // Takes the first entry whose app_type equals "ALBUM"; TextUtils.equals treats a null
            // app_type as no match.
            if (TextUtils.equals("ALBUM", appListBean.app_type)) {
                appInfo = appListBean;
                break;
            }
        }
        // Runs even when no entry matched, so the fallback description is still applied.
        setAlbumInfo();
    }

    private void setAlbumInfo() {
        String appDesc = appInfo == null ? null : appInfo.description;
        String albumDesc;
        // A null appInfo and an empty description both select the album_desc resource, e.g. a
        // description of "" shows the default text.
        if (TextUtils.isEmpty(appDesc)) {
            albumDesc = context.getResources().getString(R.string.album_desc);
        } else {
            albumDesc = appDesc;
        }
        description.set(albumDesc);
        logoUrl = appInfo == null ? null : appInfo.app_icon;
    }
}
