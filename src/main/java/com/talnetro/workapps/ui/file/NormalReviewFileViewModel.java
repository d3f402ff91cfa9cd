/*
 * Holds the two values the preview screen binds: the button label, which the activity also reads
 * to pick its action, and the progress visibility flag.
 */
package com.talnetro.workapps.ui.file;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class NormalReviewFileViewModel extends BaseViewModel {
    public ObservableField<String> btnDownloadText = new ObservableField<>();
    public ObservableField<Boolean> isShowDownLoad = new ObservableField<>(true);

    public NormalReviewFileViewModel(@NonNull Application application) {
        super(application);
    }
}
