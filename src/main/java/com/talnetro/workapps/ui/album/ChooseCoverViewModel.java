/*
 * Empty view model for the cover-picking screen, passing only the Application to BaseViewModel.
 */
package com.talnetro.workapps.ui.album;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ChooseCoverViewModel extends BaseViewModel {
    public ChooseCoverViewModel(@NonNull Application application) {
        super(application);
    }
}
