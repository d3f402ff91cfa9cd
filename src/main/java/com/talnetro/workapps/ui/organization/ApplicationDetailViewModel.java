/*
 * Holds the one command for the detail screen's finish action, which picks the next screen from a
 * global flag and from whether a MainActivity is still open.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talnetro.utilsmanager.AppManager;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.base.BaseApplication;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ApplicationDetailViewModel extends BaseViewModel {
    public BindingCommand completeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The fromNoOrg flag is checked first, so it wins even when a MainActivity is still
            // open; an open MainActivity comes next, and organization search is the fallback when
            // neither holds.
            if (BaseApplication.fromNoOrg) {
                startActivity(JoinOrganizationTypeActivity.class);
            } else if (AppManager.getAppManager().getActivity(MainActivity.class) != null) {
                MainActivity.open(context);
            } else {
                startActivity(SearchOrganizationActivity.class);
            }
        }
    });

    public ApplicationDetailViewModel(@NonNull Application application) {
        super(application);
    }
}
