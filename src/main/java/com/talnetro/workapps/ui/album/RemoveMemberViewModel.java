/*
 * Empty view model that fills BaseMVActivity's type parameter for the remove-member screen and
 * holds no state of its own.
 */
package com.talnetro.workapps.ui.album;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class RemoveMemberViewModel extends BaseViewModel {
    public RemoveMemberViewModel(@NonNull Application application) {
        super(application);
    }
}
