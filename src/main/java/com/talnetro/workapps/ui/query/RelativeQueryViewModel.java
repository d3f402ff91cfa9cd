/*
 * Holds two data-binding commands, commandCancel and commandBack, each wrapping an inline
 * BindingAction. The view model is tied to the Application given to BaseViewModel.
 */
package com.talnetro.workapps.ui.query;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class RelativeQueryViewModel extends BaseViewModel {
    public RelativeQueryViewModel(@NonNull Application application) {
        super(application);
    }

    //取消
    public BindingCommand commandCancel = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    //返回
    public BindingCommand commandBack = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });
}
