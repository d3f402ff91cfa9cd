/*
 * Holds state for the group administrator screen: an observable url string, an observable list of
 * ItemViewModel entries shown as member avatar grid cells, and commands for the plus and minus
 * controls. For each entry in itemList, the itemBinding tells the bindingcollectionadapter2
 * adapter which layout and variable id to use. Because itemList is an ObservableArrayList, adding
 * or removing ItemViewModel objects is enough to make the bound grid add or drop cells.
 */
package com.talnetro.workapps.ui.xchat.setting;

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

public class GroupManagerPersonViewModel extends BaseViewModel {

    /**
     * Starts with a null value. Views bound to it update only when it is changed through set().
     */
    public ObservableField<String> url = new ObservableField<>();



    // 创建成员头像界面的list
    public ObservableList<ItemViewModel> itemList = new ObservableArrayList<>();
    // 创建成员头像界面的item布局
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            // Every item, whatever its position, uses item_grid_chat_member with the fixed
            // variable id BR.viewModel, so that layout must declare its variable under that id.
            itemBinding.set(BR.viewModel, R.layout.item_grid_chat_member);
        }
    });

    // +号指令
    public BindingCommand addCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
    // -号指令
    public BindingCommand removeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    /**
     * Lists and commands are built in their field declarations, so the constructor only forwards
     * the Application to BaseViewModel.
     */
    public GroupManagerPersonViewModel(@NonNull Application application){
        super(application);
    }
}
