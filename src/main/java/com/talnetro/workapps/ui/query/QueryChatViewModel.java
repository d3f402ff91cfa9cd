/*
 * Empty view model that only passes the Application to BaseViewModel for the activity's binding.
 */
package com.talnetro.workapps.ui.query;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class QueryChatViewModel extends BaseViewModel {
    public QueryChatViewModel(@NonNull Application application) {
        super(application);
    }
}
