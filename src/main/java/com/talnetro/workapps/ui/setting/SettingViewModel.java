/*
 * Supplies one bound command per row of the settings screen. Several rows open another page, and
 * two open a web page by passing url and title in a Bundle to JsBridgeWebActivity. Other rows rate
 * the app, share it, clear the cache or log out. cacheSize holds the displayed cache total;
 * getCacheSize fills it when the screen starts and it is refreshed after each clear.
 */
package com.talnetro.workapps.ui.setting;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.system.ClearCacheUtils;
import com.talnetro.utilsmanager.system.IntentUtils;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.share.ShareSDKUtils;
import com.talnetro.workapps.ui.JsBridgeWebActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class SettingViewModel extends BaseViewModel {
    public ObservableField<String> cacheSize = new ObservableField<>("");
    public BindingCommand personCenterCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The page to open and its title travel as the "url" and "title" Bundle extras handed
            // to startActivity.
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://login.example");
            bundle.putString("title", "用户中心");
            startActivity(JsBridgeWebActivity.class, bundle);
        }
    });
    public BindingCommand newMsgNotificationCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(NewMsgNotificationActivity.class);
        }
    });
    public BindingCommand myCounselorCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
    public BindingCommand helperCenterCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("title", "帮助中心");
            bundle.putString("url", "https://login.example/helper");
            startActivity(JsBridgeWebActivity.class, bundle);
        }
    });
    public BindingCommand giveGoodReputationCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // If no installed app can handle the rating intent, startActivity throws
            // ActivityNotFoundException and a toast says no app market was found instead of the
            // page crashing.
            try {
                context.startActivity(IntentUtils.geScoreToEncourage(context));
            } catch (ActivityNotFoundException e) {
                DialogUtils.showShortToast(context, "未检测到您手机中的应用市场\n无法进行评分");
            }
        }
    });
    public BindingCommand recommendToFriendCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ShareSDKUtils.showShare(context, "分享", "分享给朋友", "", null);
        }
    });
    public BindingCommand aboutCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(AboutActivity.class);
        }
    });
    public BindingCommand clearCacheCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Cleans first and measures afterwards, so the label shows what remains after clearing
            // rather than the old total.
            ClearCacheUtils.cleanInternalCache(context); //清除缓存
            String totalCacheSize = ClearCacheUtils.getTotalCacheSize(context);   //获取清除之后的缓存总和
            cacheSize.set(" ( " + totalCacheSize + " ) ");
        }
    });
    public BindingCommand logoutCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Logout runs only from the confirm button; both buttons close the dialog first, and
            // the cancel button does nothing else.
            DialogUtils.showMessageDialog(context, "亲亲小站", "确定退出当前账号吗？", "确定", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtils.closeMessageDialog();
                    BaseApplication.application.logout();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtils.closeMessageDialog();
                }
            });
        }
    });

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Called from SettingActivity.initData; wraps the size text in spaces and parentheses, so a
     * returned text X is shown as " ( X ) ".
     */
    public void getCacheSize() {
        String totalCacheSize = ClearCacheUtils.getTotalCacheSize(context);
        cacheSize.set(" ( " + totalCacheSize + " ) ");
    }
}
