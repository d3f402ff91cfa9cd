/*
 * Backs the organization home layout with a query text field, an observable list of item view
 * models and a search command. Every list entry is bound to the same item layout under the
 * viewModel variable, whatever its position or type. The search command opens the global query
 * screen.
 */
package com.talnetro.workapps.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.application.AppListBean;
import com.talnetro.workapps.ui.query.QueryEnterManager;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;


/**
 * 组织首页
 */
public class OrganizationHomeViewModel extends BaseViewModel {
    /** -------------------------viewModel业务属性------------------------- */
    public ObservableField<String> queryString = new ObservableField<>();
    /** list集合 */
    public ObservableList<ItemViewModel> itemList = new ObservableArrayList<>();
    private List<AppListBean> appList = new ArrayList<>();

    /**item的布局设置*/
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            // Position and item are ignored, so every row uses item_organization_home.
            itemBinding.set(BR.viewModel, R.layout.item_organization_home);
        }
    });


    /** -------------------------可观察的点击事件------------------------- */
    public BindingCommand searchCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The screen is opened through the QueryEnterManager singleton instead of an intent
            // built here.
            QueryEnterManager.getInstance().goToGlobalQueryActivity(context);
        }
    });


    /**
     * The Application is passed straight to BaseViewModel.
     */
    public OrganizationHomeViewModel(@NonNull Application application) {
        super(application);
    }
}
