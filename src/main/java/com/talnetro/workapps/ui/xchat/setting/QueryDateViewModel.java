/*
 * Empty view model for the date-search screen; it only passes the Application to BaseViewModel.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class QueryDateViewModel extends BaseViewModel {
    public QueryDateViewModel(@NonNull Application application) {
        super(application);
    }
}
