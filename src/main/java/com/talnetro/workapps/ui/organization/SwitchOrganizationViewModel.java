/*
 * Exposes state for the organization-switching layout to bind: two observable item lists, one item
 * layout binding, and cancel and complete commands.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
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
 * @description 切换组织弹出框
 */

public class SwitchOrganizationViewModel extends BaseViewModel {
    /**
     * Both lists are ObservableArrayLists, so any add or remove is pushed to the views bound to
     * them.
     */
    public ObservableList<ItemViewModel> teamListTop = new ObservableArrayList<ItemViewModel>();
    public ObservableList<ItemViewModel> teamListAll = new ObservableArrayList<ItemViewModel>();

    /**
     * Maps every item, whatever its position, to item_organization_person_center and binds the
     * item as that layout's viewModel variable.
     */
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            itemBinding.set(BR.viewModel, R.layout.item_organization_person_center);
        }
    });

    public BindingCommand cancelCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public BindingCommand completeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public SwitchOrganizationViewModel(@NonNull Application application) {
        super(application);

    }
}
