/*
 * Empty view model for QueryMoreMemberActivity; it only forwards the Application to BaseViewModel.
 */
package com.talnetro.workapps.ui.query;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class QueryMoreMemberViewModel extends BaseViewModel {
    public QueryMoreMemberViewModel(@NonNull Application application) {
        super(application);
    }
}
