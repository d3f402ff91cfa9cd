/*
 * Holds the bound state for the chat record search screen: the query text, whether it is
 * non-empty, whether the last search found nothing, and the cancel button label.
 * QueryChatRecordActivity copies chatId and chatType in and updates these fields. btnCancelCommand
 * only clears the query text.
 */
package com.talnetro.workapps.ui.xchat;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class QueryChatRecordViewModel extends BaseViewModel {
    public ObservableField<String> queryString = new ObservableField<>();
    public ObservableField<Boolean> queryNotEmpty = new ObservableField<>(false);
    public ObservableField<Boolean> isEmptyList = new ObservableField<>(false);
    //退出按钮名称
    public ObservableField<String> btnCancelName = new ObservableField<>("搜索");
    public int chatId;
    public String chatType;
    public QueryChatRecordViewModel(@NonNull Application application) {
        super(application);
    }
    public BindingCommand btnCancelCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            queryString.set("");
        }
    });
}
