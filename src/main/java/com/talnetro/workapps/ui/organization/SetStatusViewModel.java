/*
 * Holds the option rows and the row binding for the set-status dialog. Nothing here loads data,
 * and itemBinding starts null with nothing in this class assigning it, so both have to be filled
 * by the code that opens the dialog.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 设置状态弹框的视图模型：可选状态的列表和行布局，由打开弹框的一方填入
 */
public class SetStatusViewModel extends BaseViewModel {
    public ObservableList<ItemViewModel> itemList = new ObservableArrayList<>();
    public ItemBinding<ItemViewModel> itemBinding;

    public SetStatusViewModel(@NonNull Application application) {
        super(application);
    }
}
