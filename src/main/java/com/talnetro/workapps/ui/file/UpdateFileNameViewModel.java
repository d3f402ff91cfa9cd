/*
 * Holds the text bound to a file-rename input and a flag saying whether that text is non-empty,
 * plus a command that empties both.
 */
package com.talnetro.workapps.ui.file;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class UpdateFileNameViewModel extends BaseViewModel {

    public ObservableField<String> name = new ObservableField<>();//文件名
    public ObservableField<Boolean> nameNotEmpty = new ObservableField<>(false);//文件名是否不为空

    public UpdateFileNameViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 清空文件名称输入框
     */
    public BindingCommand clearNameCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Both fields are reset together because nothing in this class updates nameNotEmpty
            // when name changes.
            name.set("");
            nameNotEmpty.set(false);
        }
    });
}
