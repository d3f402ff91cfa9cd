/*
 * Empty view model for the member chat search screen; it only passes the application to its base
 * class.
 */
package com.talnetro.workapps.ui.xchat;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SearchMemberChatViewModel extends BaseViewModel {
    public SearchMemberChatViewModel(@NonNull Application application) {
        super(application);
    }
}
