/*
 * View model for the album chooser; it only passes the Application to BaseViewModel.
 */
package com.talnetro.workapps.ui.album;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ChooseAlbumListViewModel extends BaseViewModel {
    public ChooseAlbumListViewModel(@NonNull Application application) {
        super(application);
    }

}
