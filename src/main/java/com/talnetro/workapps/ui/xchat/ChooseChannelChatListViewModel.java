/*
 * ViewModel for the team chat picker: an observable query string and a query command whose action
 * is empty. The constructor only passes the Application to BaseViewModel.
 */
package com.talnetro.workapps.ui.xchat;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ChooseChannelChatListViewModel extends BaseViewModel {

    public ObservableField<String> queryString = new ObservableField<>();

    public BindingCommand queryCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public ChooseChannelChatListViewModel(@NonNull Application application) {
        super(application);
    }
}
