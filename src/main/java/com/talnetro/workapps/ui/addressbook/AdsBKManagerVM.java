/*
 * View model that holds three data-binding commands for the address-book management screen. Each
 * command only shows a short toast with a fixed label, through DialogUtils and the application
 * context.
 */
package com.talnetro.workapps.ui.addressbook;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talnetro.utilsmanager.dialog.DialogUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class AdsBKManagerVM extends BaseViewModel {
    private Context context;

    public AdsBKManagerVM(@NonNull Application application) {
        super(application);
        // Keeps the Application rather than an Activity, so the toasts need no reference to a
        // screen.
        context = application;
    }

    public BindingCommand addMember = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            DialogUtils.showShortToast(context,"添加成员");
        }
    });

    public BindingCommand addGroup = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            DialogUtils.showShortToast(context,"添加子分组");
        }
    });

    public BindingCommand moreManager = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            DialogUtils.showShortToast(context,"更多管理");
        }
    });
}
