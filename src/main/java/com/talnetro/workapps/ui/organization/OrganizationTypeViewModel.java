/*
 * Backs the organization type picker. Creating the view model immediately requests the company
 * types. Each returned bean is wrapped in an OrganizationTypeItemViewModel and appended to
 * typeList, which the bound adapter shows through itemBinding. Rows call back into this view model
 * to start the next activity, and backCommand closes the page.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.organization.OrganizationTypeBean;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class OrganizationTypeViewModel extends BaseViewModel {
    /**
     * Observable, so rows added when the response arrives reach the bound adapter without extra
     * notification code.
     */
    public ObservableList<ItemViewModel> typeList = new ObservableArrayList<>();
    /**
     * Every row uses item_organization_type. The id BR.viewModel must match that layout's variable for the
     * row view model.
     */
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
                    // BR.viewModel is the data binding variable id of the item view model
                    itemBinding.set(BR.viewModel, R.layout.item_organization_type);
        }
    });

    public OrganizationTypeViewModel(@NonNull Application application) {
        super(application);
        // Loading starts in the constructor, so the list fills once per view model unless
        // getTypeList is called again.
        getTypeList();
    }


    //点击返回
    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    //获取组织类型
    public void getTypeList() {
        // Rows are appended without clearing typeList, so a second call adds a second set of rows.
        // A null result or an empty list leaves the list as it was, and no failure handler is
        // overridden here.
        CompanyManagerRequestHelper.getInstance().getCompanyType(OrganizationTypeBean.class, new AbstractRetrofitCallBack<OrganizationTypeBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result != null) {
                    // result.data is cast unchecked to an ArrayList of OrganizationTypeBean.
                    ArrayList<OrganizationTypeBean> organizationTypeBeans = (ArrayList<OrganizationTypeBean>) result.data;
                    if (!ListUtils.isEmpty(organizationTypeBeans)) {
                        for (int i = 0; i < organizationTypeBeans.size(); i++) {
                            OrganizationTypeBean organizationTypeBean = organizationTypeBeans.get(i);
                            // Passing this view model gives each row the context it needs for its
                            // icon and the startActivity it uses on click.
                            OrganizationTypeItemViewModel itemViewModel = new OrganizationTypeItemViewModel(OrganizationTypeViewModel.this, organizationTypeBean);
                            typeList.add(itemViewModel);
                        }
                    }
                }
            }
        });
    }
}
