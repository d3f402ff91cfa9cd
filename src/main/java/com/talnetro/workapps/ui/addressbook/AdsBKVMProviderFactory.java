/*
 * ViewModel factory that builds AdsBKFragmentVM from the application and the group id given at
 * construction.
 */
package com.talnetro.workapps.ui.addressbook;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * @describe AdsBKFragmentVM 的创建工厂
 */

public class AdsBKVMProviderFactory extends ViewModelProvider.NewInstanceFactory {
    private Application mApplication;
    private long mGroupId;

    public AdsBKVMProviderFactory(Application application, long groupId) {
        mApplication = application;
        mGroupId = groupId;
    }

    @NonNull @Override public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Accepts AdsBKFragmentVM or any of its supertypes, with an unchecked cast. Any other
        // requested class falls through to the exception.
        if (modelClass.isAssignableFrom(AdsBKFragmentVM.class)) {
            return (T) new AdsBKFragmentVM(mApplication, mGroupId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
