/*
 * Holds the organizations listed on the exit-organization screen. setData replaces the contents
 * with one ExitOrganizationItemViewModel per bean, each receiving the caller's tag, and
 * itemBinding renders every row with list_exit_company.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.organization.OrganizationBean;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 退出组织页面的视图模型：已加入组织的列表
 */
public class ExitOrganizationViewModel extends BaseViewModel {
    public ObservableList<ItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.list_exit_company);

    public ExitOrganizationViewModel(@NonNull Application application) {
        super(application);
    }

    public void setData(List<OrganizationBean> list, String tag) {
        // Cleared first, so a null list leaves the screen empty instead of keeping old rows.
        observableList.clear();
        if (list == null) return;
        for (OrganizationBean bean : list) {
            // The tag is passed to every row unchanged; the detail screen puts its page name under
            // "tag" when it opens the exit screen.
            observableList.add(new ExitOrganizationItemViewModel(this, bean, tag));
        }
    }
}
