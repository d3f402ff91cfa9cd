/*
 * Holds the group title being edited on a rename screen, checks it and sends it through the chat
 * SDK singleton. The owner must set chatId before updateName runs. The name field is bound to the
 * screen, and clearNameCommand empties it and resets the nameNotEmpty flag. On success, three
 * refresh events are posted on the default EventBus and the screen closes.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.ui.BounsUtils;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.greenrobot.eventbus.EventBus;

public class GroupNameViewModel extends BaseViewModel {
    public ObservableField<Boolean> ifChannelType = new ObservableField<>(false);
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Boolean> nameNotEmpty = new ObservableField<>(false);
    public ObservableField<String> nameLength = new ObservableField<>();

    public String chatType;
    /**
     * Sent unchanged to setChatTitle, so it must be filled in before updateName; the default 0
     * would be sent as is.
     */
    public int chatId;

    public GroupNameViewModel(@NonNull Application application) {
        super(application);
    }

    //清空群名称
    public BindingCommand clearNameCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            name.set("");
            nameNotEmpty.set(false);
        }
    });

    //更新群名称
    public void updateName() {
        String value = name.get();
        // A title the helper rejects stops here and no SDK request is made.
        if(!BounsUtils.isRightGroupTitle(context,value)){
            return;
        }
        XChatSdkMethodManager.getInstance().setChatTitle(chatId, value, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat chat) {
                DialogUtils.showShortToast(context,"修改成功");
                // The refresh events are posted before finish(). The failure path posts nothing
                // and leaves the screen open, so the user can try again.
                EventBus.getDefault().post(EventBusEnum.refreshGroupChat);
                EventBus.getDefault().post(EventBusEnum.refreshChatListAndLoad);
                EventBus.getDefault().post(EventBusEnum.refreshChat);
              finish();
            }

            @Override
            public void failCallBack(Throwable e) {
                DialogUtils.showShortToast(context,"修改失败");
            }
        });
    }

}
