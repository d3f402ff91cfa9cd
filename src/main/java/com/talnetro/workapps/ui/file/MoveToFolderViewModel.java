/*
 * An empty view model bound to the move-to-folder screen; the activity keeps all of the state and
 * logic.
 */
package com.talnetro.workapps.ui.file;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class MoveToFolderViewModel extends BaseViewModel {

    public MoveToFolderViewModel(@NonNull Application application) {
        super(application);
    }

}
