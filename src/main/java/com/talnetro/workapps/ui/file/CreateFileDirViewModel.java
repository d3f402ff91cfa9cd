/*
 * Holds the create-folder screen's state: an observable folder name, which starts at a default
 * name, and a flag saying whether the name is non-empty. clearNameCommand empties the name and
 * resets the flag in the same call, so the two stay consistent.
 */
package com.talnetro.workapps.ui.file;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CreateFileDirViewModel extends BaseViewModel {
    //文件夹名称
    public ObservableField<String> name = new ObservableField("新建文件夹");
    //文件夹名称是否为空
    public ObservableField<Boolean> nameNotEmpty = new ObservableField(false);

    public CreateFileDirViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand clearNameCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            name.set("");
            nameNotEmpty.set(false);
        }
    });
}
