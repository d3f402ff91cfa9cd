/*
 * Keeps the notification settings screen in step with the system permission and the stored
 * preferences. openNotificationSwitch runs from initData and again from every onResume. When
 * system notifications are off, it forces the stored in-app switch off and offers one prompt that
 * leads to system settings. When they are on, receiveStatus mirrors the stored flag. onResume also
 * reloads the do-not-disturb, sound, vibration and preview flags, so changes made on other pages
 * show up when the user returns.
 */
package com.talnetro.workapps.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityNewMsgNotificationBinding;
import com.talnetro.workapps.utils.NotificationManagerHelper;

/**
 * Description：新消息通知
 */
public class NewMsgNotificationActivity extends BaseMVActivity<ActivityNewMsgNotificationBinding, NewMsgNotificationViewModel> implements View.OnClickListener {

    /**
     * Because openNotificationSwitch runs from both initData and onResume, this flag keeps the
     * prompt to one showing per activity instance.
     */
    private boolean isFirst = true;//是否首次检查

    @Override
    public void initData() {
        subTag = "新消息通知页面";
        openNotificationSwitch();
    }

    //判断是否已开启通知
    private void openNotificationSwitch() {
        if (!NotificationManagerHelper.isEnabled(this)) {
            // Clearing the stored flag here means that after system notifications are re-enabled,
            // receiveStatus stays off until the user switches it back on.
            BaseApplication.sharedPreferences.setIsOpenNotification(false);//设置为关闭状态
            viewModel.receiveStatus.set(false);
            viewModel.notificationSysOpenStatus.set(false);
            if (isFirst) {
                isFirst = false;
                DialogUtils.showMessageDialog(context, getString(R.string.tip), getString(R.string.tip_enable_notification), getString(R.string.go_and_enable), getString(android.R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.closeMessageDialog();
                        // Only the confirm button has a listener. Cancel passes null and just
                        // leaves the switches off.
                        NotificationManagerHelper.jumpToSettings(NewMsgNotificationActivity.this);
                    }
                }, null);
            }
        } else {
            viewModel.notificationSysOpenStatus.set(true);
            //应用内是否开启了通知
            if (BaseApplication.sharedPreferences.getIsOpenNotification()) {
                viewModel.receiveStatus.set(true);
            } else {
                viewModel.receiveStatus.set(false);
            }
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_new_msg_notification;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These fields are reread on every resume, because the commands in the view model write
        // only to preferences and NoDisturbModeActivity changes the do-not-disturb flag.
        viewModel.notDisturbStatus.set(BaseApplication.sharedPreferences.getIsNoDisturb());
        viewModel.isOpenVoice.set(BaseApplication.sharedPreferences.getIsOpenNotificationVoice());
        viewModel.isOpenShake.set(BaseApplication.sharedPreferences.getIsOpenNotificationShake());
        viewModel.isShowDetail.set(BaseApplication.sharedPreferences.getIsShowNotificationDetail());

        //是否开启了消息通知
        openNotificationSwitch();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.buttonReturn) {
            finish();
        }
    }
}
