/*
 * Holds the haveDate flag the history layout reads, which starts as true, and sets the toolbar
 * title for the operation history screen.
 */
package com.talnetro.workapps.ui.team;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.workapps.base.ToolbarViewModel;

public class OperateHistoryVM extends ToolbarViewModel {

    public ObservableField<Boolean> haveDate = new ObservableField<>(true);

    public OperateHistoryVM(@NonNull Application application) {
        super(application);
        setTitle("操作记录");
    }
}
