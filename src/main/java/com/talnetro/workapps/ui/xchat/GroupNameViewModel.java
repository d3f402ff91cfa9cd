/*
 * Holds the edited group name and saves it. updateName checks the text with
 * BounsUtils.isRightGroupTitle and sends it through Client.xchatClient.setChatTitle. On success it
 * posts refresh events for the settings, chat list and chat screens and then closes the page. On
 * failure it only shows a toast, and the page stays open.
 */
package com.talnetro.workapps.ui.xchat;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.github.welveria.android.promise.AndroidExecutors;
import com.github.welveria.promise.functions.Action;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.ui.BounsUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 群聊名称设置viewModel
 */
public class GroupNameViewModel extends BaseViewModel {

    /**
     * Both are filled by GroupNameActivity.initData from the launching Intent before the page is
     * used.
     */
    public int chatId;// 群聊id
    public String chatType;// 群聊类型

    public ObservableField<String> name = new ObservableField<>();// 群聊名称
    public ObservableField<Boolean> nameNotEmpty = new ObservableField<>(false);// 群聊名称是否为空
    public ObservableField<String> nameLength = new ObservableField<>();// 群聊名称字长

    public GroupNameViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 清除群聊名称command
     */
    public BindingCommand clearNameCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            name.set("");
            nameNotEmpty.set(false);
        }
    });

    /**
     * 修改群聊名称
     */
    public void updateName() {
        String newGroupName = name.get();
        boolean isRight = BounsUtils.isRightGroupTitle(context, newGroupName);
        // An invalid name stops here, and no request is sent.
        if (!isRight)
            return;

        // handleOn with the main-thread executor runs the fulfilled and rejected callbacks on the
        // UI thread, which the toasts and finish need.
        Client.xchatClient.setChatTitle(chatId, newGroupName).handleOn(AndroidExecutors.mainThread())
                .fulfilled(new Action<UserChat>() {
                    @Override
                    public void run(UserChat userChat) {
                        DialogUtils.showShortToast(context, "修改成功");

                        EventBus.getDefault().post(EventBusEnum.refreshGroupChat);// 刷新群聊设置页面
                        EventBus.getDefault().post(EventBusEnum.refreshChatList);// 刷新消息列表页面
                        EventBus.getDefault().post(EventBusEnum.refreshChat);// 刷新聊天页面

                        // The page closes only on success, so after a failure the typed name stays
                        // for another try.
                        finish();
                    }
                })
                .rejected(new Action<Throwable>() {
                    @Override
                    public void run(Throwable throwable) {
                        DialogUtils.showShortToast(context, "修改失败");
                    }
                });
    }

}
