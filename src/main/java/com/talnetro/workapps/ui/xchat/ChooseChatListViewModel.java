/*
 * Backs the chat-picker screen with a bound search text field and a command. The command opens the
 * chat query screen with the CHAT query type and 0L as its last argument, so searching happens on
 * that screen rather than here.
 */
package com.talnetro.workapps.ui.xchat;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.workapps.enumerate.query.QueryTypeEnum;
import com.talnetro.workapps.ui.query.QueryEnterManager;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * desc   : 消息转发人选择页面
 */
public class ChooseChatListViewModel extends BaseViewModel {

    /**
     * 搜索
     */
    public ObservableField<String> queryString = new ObservableField<>();
    public BindingCommand queryCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            QueryEnterManager.getInstance().goToQueryChatActivity(context, QueryTypeEnum.ChatQueryType.CHAT.getValue(), 0L);
        }
    });

    public ChooseChatListViewModel(@NonNull Application application) {
        super(application);
    }

}
