/*
 * Gives the transfer record screen a view model with no state or logic beyond what BaseViewModel
 * provides.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class TransferRecordViewModel extends BaseViewModel {
  public TransferRecordViewModel(@NonNull Application application) {
    super(application);
  }
}
