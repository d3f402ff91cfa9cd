/*
 * Holds the state of the group mute page and sends changes to the whole-group mute switch. The
 * activity fills chatId, chatType and groupChatInfoBean. setNoSpeakCommand sends a changed value
 * to the server and updates the local copy only after the request succeeds.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.chat.GroupChatInfoBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.team.ChatRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

import org.greenrobot.eventbus.EventBus;

public class SetNoSpeakViewModel extends BaseViewModel {
    public GroupChatInfoBean groupChatInfoBean;

    /**
     * Mirrors the server's forbit_settings and stays false until loadInfo sets it.
     */
    public ObservableField<Boolean> allNoSpeak = new ObservableField<>(false);
    public int chatId;
    public String chatType;

    public BindingCommand<Boolean> setNoSpeakCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean noSpeak) {
            // Toggles made before the group settings load are ignored.
            if (groupChatInfoBean != null && groupChatInfoBean.chat_settings != null) {
                // An unchanged value sends no request.
                if (noSpeak.booleanValue() != groupChatInfoBean.chat_settings.forbit_settings) {
                    ChatRequestHelper.getInstance().groupSetting(chatId, "forbit_settings", noSpeak, new AbstractRetrofitCallBack(context) {
                        @Override
                        public void onSuccessResult(NormalResult normalResult) {
                            // Local state and the observable change only on success; a group
                            // refresh event is then posted on the default EventBus.
                            groupChatInfoBean.chat_settings.forbit_settings = noSpeak;
                            allNoSpeak.set(noSpeak);
                            EventBus.getDefault().post(EventBusEnum.refreshGroupChat);
                        }
                    });
                }
            }
        }
    });

    public SetNoSpeakViewModel(@NonNull Application application) {
        super(application);
    }
}
