/*
 * View model for the group administrator explanation page. It exposes an observable url and an
 * observable list of item view models, which a collection binding adapter renders through
 * itemBinding, with add and remove commands for the item data.
 */
package com.talnetro.workapps.ui.xchat;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * description: 群管理员说明管理viewModel
 */
public class GroupManagerPersonViewModel extends BaseViewModel {

    public ObservableField<String> url = new ObservableField<>();
    /**
     * Being an ObservableArrayList, adding or removing items notifies the bound adapter, so the
     * list redraws with no extra call.
     */
    public ObservableList<ItemViewModel> itemList = new ObservableArrayList<>();
    /**
     * Every item gets the same layout and variable id BR.viewModel, whatever its position or type.
     */
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            // BR.viewModel is the same variable id that GroupManagerPersonActivity returns for the page's
            // view model.
            itemBinding.set(BR.viewModel, R.layout.item_grid_chat_member);
        }
    });

    //item数据操作
    public BindingCommand addCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public BindingCommand removeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public GroupManagerPersonViewModel(@NonNull Application application) {
        super(application);
    }
}
