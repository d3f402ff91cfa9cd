/*
 * Holds the two values the setting screen shares through data binding: whether the day option is
 * checked, and the trimmed custom day text.
 */
package com.talnetro.workapps.ui.xchat.setting;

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
