/*
 * Holds the chat id, chat type and search text that the member screen binds to; the activity fills
 * chatId and chatType in initData. queryCommand opens SecondQueryActivity with those values and
 * query type 10. clearQueryCommand empties the search text and resets queryNotEmpty to false.
 */
package com.talnetro.workapps.ui.xchat;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.workapps.ui.query.SecondQueryActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class GroupChatMemberViewModel extends BaseViewModel {

    public ObservableField<Integer> chatId = new ObservableField<>();
    public ObservableField<String> chatType = new ObservableField<>();
    public ObservableField<String> queryString = new ObservableField<>();
    public ObservableField<Boolean> queryNotEmpty = new ObservableField<>(false);
    public GroupChatMemberViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand clearQueryCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            queryString.set("");
            queryNotEmpty.set(false);
        }
    });

    public BindingCommand queryCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("chatId",chatId.get());
            bundle.putString("chatType",chatType.get());
            bundle.putInt("queryType",10);
            startActivity(SecondQueryActivity.class, bundle);
        }
    });
}
