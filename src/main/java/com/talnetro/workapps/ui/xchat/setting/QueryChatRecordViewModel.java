/*
 * Holds the observable search state that the chat record search layout binds to: the query text,
 * whether it is non-empty, whether the last search found nothing, and the button label.
 * QueryChatRecordActivity writes these fields as the user types and searches.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class QueryChatRecordViewModel extends BaseViewModel {
    //聊天id
    public int chatId;
    //聊天类型
    public String chatType;
    public ObservableField<String> queryString = new ObservableField<>();
    public ObservableField<Boolean> queryNotEmpty = new ObservableField<>(false);
    public ObservableField<Boolean> isEmptyList = new ObservableField<>(false);
    public ObservableField<String> btnCancelName = new ObservableField<>("搜索");
    public BindingCommand btnCancelCommand;


    public QueryChatRecordViewModel(@NonNull Application application) {
        super(application);

        // Clears only queryString; the results and the empty state stay as they are.
        btnCancelCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                queryString.set("");
            }
        });
    }
}
