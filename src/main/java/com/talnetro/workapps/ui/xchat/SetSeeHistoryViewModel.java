/*
 * Holds the two observable values the history settings screen writes: whether the day-span box is
 * checked (initially false), and the trimmed custom day count, which starts as null.
 */
package com.talnetro.workapps.ui.xchat;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SetSeeHistoryViewModel extends BaseViewModel {

    public ObservableField<Boolean> seeDayCheckedStatus = new ObservableField<>(false);

    public ObservableField<String> day = new ObservableField<>();

    public SetSeeHistoryViewModel(@NonNull Application application) {
        super(application);
    }
}
