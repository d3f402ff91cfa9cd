/*
 * Empty view model for the member chat search screen; it only passes the Application to
 * BaseViewModel.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SearchMemberChatViewModel extends BaseViewModel {
    public SearchMemberChatViewModel(@NonNull Application application) {
        super(application);
    }
}
