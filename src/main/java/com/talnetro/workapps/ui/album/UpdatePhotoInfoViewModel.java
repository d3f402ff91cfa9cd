/*
 * Holds the state of the photo edit screen. UpdatePhotoInfoActivity sets the photo and its scopes,
 * and its text watchers keep the name and description fields trimmed and current. backCommand
 * closes the screen.
 */
package com.talnetro.workapps.ui.album;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.workapps.bean.album.PhotoBean;
import com.talnetro.workapps.bean.album.ScopeBean;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Description:编辑照片
 */
public class UpdatePhotoInfoViewModel extends BaseViewModel {

    public PhotoBean photoBean;
    public List<ScopeBean> scopeBeans;
    /**
     * Holds the name without its file extension; the activity appends ext_type again when it sends
     * the update.
     */
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> des = new ObservableField<>();

    public UpdatePhotoInfoViewModel(@NonNull Application application) {
        super(application);

    }

    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            UpdatePhotoInfoViewModel.this.finish();
        }
    });

    public BindingCommand updateCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
}
