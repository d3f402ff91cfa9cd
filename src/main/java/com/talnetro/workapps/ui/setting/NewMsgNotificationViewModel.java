/*
 * Holds the toggle states for the notification settings screen and the commands bound to them.
 * NewMsgNotificationActivity pushes values into the observable fields, and the switch commands
 * write each change to BaseApplication.sharedPreferences. Turning the reminder switch on saves at
 * once, while turning it off asks through an item dialog and saves only if the item is picked. The
 * remaining commands open NoDisturbModeActivity or the system notification settings.
 */
package com.talnetro.workapps.ui.setting;

import android.app.Application;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.utils.NotificationManagerHelper;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

/**
 * Description：新消息通知
 */
public class NewMsgNotificationViewModel extends BaseViewModel {
    //消息提醒开关
    public ObservableField<Boolean> receiveStatus = new ObservableField<>(false);
    //系统通知开启状态
    public ObservableField<Boolean> notificationSysOpenStatus = new ObservableField<>(false);
    //消息通知免打扰
    public ObservableField<Boolean> notDisturbStatus = new ObservableField<>(false);
    //声音
    public ObservableField<Boolean> isOpenVoice = new ObservableField<>(false);
    //震动
    public ObservableField<Boolean> isOpenShake = new ObservableField<>(false);
    //通知消息预览
    public ObservableField<Boolean> isShowDetail = new ObservableField<>(false);

    public NewMsgNotificationViewModel(@NonNull Application application) {
        super(application);

        //接收消息通知--消息提醒
        receiveNotificationCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                receiveStatus.get().booleanValue();
            }
        });
        //消息提醒开关点击事件
        onNotificationChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
            @Override
            public void call(Boolean isChecked) {
                // A false value means the user slid the switch to off.
                if (!isChecked) {
                    // The switch follows receiveStatus once item 0 set it off; nothing to confirm.
                    if (!receiveStatus.get()) {
                        return;
                    }
                    // Show the switch as on again until item 0 is chosen.
                    receiveStatus.notifyChange();
                    DialogUtils.showItemDialog(context, "关闭后，收到消息时，通知提示将不显示发信人和内容摘要。", new String[]{"确认关闭"}, -1,
                            new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    DialogUtils.closeItemDialog();
                                    // If the dialog is dismissed without a pick, receiveStatus
                                    // stays true and the stored flag is unchanged.
                                    if (position == 0) {
                                        receiveStatus.set(false);
                                        BaseApplication.sharedPreferences.setIsOpenNotification(false);
                                    }
                                }
                            });
                } else {
                    // Turning the switch on needs no confirmation and is saved immediately.
                    receiveStatus.set(true);
                    BaseApplication.sharedPreferences.setIsOpenNotification(true);
                }
            }
        });

        //消息通知免打扰点击事件
        notDisturbCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                //打开消息通知免打扰页

                startActivity(NoDisturbModeActivity.class);
            }
        });

        //声音
        voiceCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
            @Override
            public void call(Boolean isChecked) {
                if (!isChecked) {
                    // Only the stored flag changes here. isOpenVoice is refreshed from preferences
                    // in the activity's onResume, and the same holds for the vibration and preview
                    // switches below.
                    BaseApplication.sharedPreferences.setIsOpenNotificationVoice(false);
                } else {
                    BaseApplication.sharedPreferences.setIsOpenNotificationVoice(true);
                }
            }
        });

        //震动
        shakeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
            @Override
            public void call(Boolean isChecked) {
                if (!isChecked) {
                    BaseApplication.sharedPreferences.setIsOpenNotificationShake(false);
                } else {
                    BaseApplication.sharedPreferences.setIsOpenNotificationShake(true);
                }
            }
        });

        //通知预览详情
        notificationDetailCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
            @Override
            public void call(Boolean isChecked) {
                if (!isChecked) {
                    BaseApplication.sharedPreferences.setIsShowNotificationDetail(false);
                } else {
                    BaseApplication.sharedPreferences.setIsShowNotificationDetail(true);
                }

            }
        });

        //跳转系统设置页开启
        goToOpenCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // On return from system settings, onResume runs openNotificationSwitch again and
                // picks up the new system state.
                NotificationManagerHelper.jumpToSettings(context);
            }
        });

    }

    //跳转系统设置页开启
    public BindingCommand goToOpenCommand;

    //消息提醒
    public BindingCommand receiveNotificationCommand;
    //消息提醒开关监听
    public BindingCommand<Boolean> onNotificationChangeCommand;

    //声音
    public BindingCommand<Boolean> voiceCommand;
    //震动
    public BindingCommand<Boolean> shakeCommand;
    //通知预览详情
    public BindingCommand<Boolean> notificationDetailCommand;
    //消息通知免打扰
    public BindingCommand notDisturbCommand;
}
