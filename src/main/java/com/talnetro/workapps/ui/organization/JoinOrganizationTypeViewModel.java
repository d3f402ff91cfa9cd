/*
 * Provides three commands for the join-method screen: back finishes the screen, scan opens
 * CaptureActivity from the zxinglib package, and search opens SearchOrganizationActivity. The view
 * model keeps no state of its own; each command only starts or closes a screen.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jackxu.zxinglib.CaptureActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class JoinOrganizationTypeViewModel extends BaseViewModel {
    public JoinOrganizationTypeViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand backCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand scanCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(CaptureActivity.class);
        }
    });

    public BindingCommand searchCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(SearchOrganizationActivity.class);
        }
    });

}
