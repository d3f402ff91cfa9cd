/*
 * Holds the album form's state and the submit command. createCommand validates name and
 * introduction through BounsUtils, then either updates the album in albumBean or creates a new
 * one. Each success raises static needRefresh flags on other album screens and closes this one. A
 * creation also opens AlbumActivity on the new album.
 */
package com.talnetro.workapps.ui.album;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.album.AlbumInfoBean;
import com.talnetro.workapps.bean.album.ScopeBean;
import com.talnetro.workapps.bean.file.FileIdBean;
import com.talnetro.workapps.enumerate.team.VisibleRangeEnum;
import com.talnetro.workapps.helper.team.AlbumRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.BounsUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CreateAlbumViewModel extends BaseViewModel {
    /**
     * Set by CreateAlbumActivity when an album is passed in. The update path reads its id, so it
     * must be set whenever isUpdate is true.
     */
    public AlbumInfoBean albumBean;
    /**
     * May be replaced by the list from the activity's extra or from the scope picker. The create
     * path adds to whichever list is held here.
     */
    public List<ScopeBean> scopeBeans = new ArrayList<>();
    /**
     * Unboxed by get() in createCommand, so it must never be set to null.
     */
    public ObservableField<Boolean> isUpdate= new ObservableField<>(false);
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> des = new ObservableField<>();
    public ObservableField<String> visibleString = new ObservableField<>("组织全员可见");

    public CreateAlbumViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 返回点击事件
     */
    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * 创建
     */
    public BindingCommand createCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            String albumName = name.get();
            String albumDes = des.get();
            // Each check returns false to abort the submit before any request is sent.
            if(!BounsUtils.isRightAlbumName(context,albumName)){
                return;
            }

            if(!BounsUtils.isRightAlbumDes(context,albumDes)){
                return;
            }

            if(isUpdate.get()){
                // Sends the edited name, introduction and current scopes, with 0 in the position
                // where ChooseCoverActivity passes the cover photo id.
                AlbumRequestHelper.getInstance().updateAlbumInfo(albumBean.id, albumName, albumDes, 0, scopeBeans, new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        AlbumActivity.needRefresh = true;
                        AlbumListActivity.needRefresh = true;
                        AlbumActivity.needRefreshInfo = true;
                        finish();
                    }
                });
            }else {
                // With no scopes chosen, a single TARGET_TYPE_ALL scope with target "0" is added,
                // matching the all-members label shown for an empty list. It is added in place to
                // the list held here.
                if(ListUtils.isEmpty(scopeBeans)){
                    scopeBeans.add(new ScopeBean(VisibleRangeEnum.TARGET_TYPE_ALL.name(),"0"));
                }

                AlbumRequestHelper.getInstance().createAlbum(FileIdBean.class, albumName, albumDes, scopeBeans, new AbstractRetrofitCallBack<FileIdBean>(CreateAlbumViewModel.this.context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        // The create response carries the new album's id.
                        FileIdBean idBean = (FileIdBean)result.data;
                        AlbumListActivity.needRefresh = true;
                        AlbumActivity.needRefresh = true;
                        ChooseAlbumActivity.needRefresh = true;
                        //跳转
                        Bundle bundle = new Bundle();
                        // The new album's id and needCreateDialog=true go to AlbumActivity.
                        // Finishing afterwards removes this form from the back stack.
                        bundle.putLong("albumId",idBean.id);
                        bundle.putBoolean("needCreateDialog",true);
                        startActivity(AlbumActivity.class,bundle);
                        finish();
                    }
                });
            }

        }
    });

}
