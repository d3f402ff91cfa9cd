/*
 * Holds the search screen's state and runs the organization lookup. loadData sends editName to the
 * company-by-name request and, on success, rebuilds teamList with one
 * SearchOrganizationItemViewModel per returned organization, each shown with the
 * item_organization_search layout. btnCancelCommand switches on its own label: while it reads "搜索"
 * it searches and changes to "取消", otherwise it clears results and query and changes back. The
 * Activity keeps editName in step with the text field, and item models read it when they are
 * built.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.organization.OrganizationBean;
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

public class SearchOrganizationViewModel extends BaseViewModel {

    public ObservableField<String> editName = new ObservableField<>("");
    /**
     * Starts true so no empty-result state is signalled before the first search; only a successful
     * response with no organizations sets it false.
     */
    public ObservableField<Boolean> haveResult = new ObservableField<>(true);
    public ObservableField<Boolean> editNameIsEmpty = new ObservableField<>(true);
    public ObservableField<String> btnCancelName = new ObservableField<>("搜索");

    //搜索结果列表
    public ObservableList<ItemViewModel> teamList = new ObservableArrayList<>();
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            itemBinding.set(BR.viewModel, R.layout.item_organization_search);
        }
    });
    //删除组织名事件
    public BindingCommand imageCancelCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only the query is reset; teamList, haveResult and the button label keep their
            // values.
            editName.set("");
        }
    });
    //界面左上角返回键点击事件
    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    //搜索按钮事件
    public BindingCommand btnCancelCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The label text doubles as the mode flag, so this literal must match the label set in
            // the branches below.
            if (TextUtils.equals(btnCancelName.get(), "搜索")) {
                if (TextUtils.isEmpty(editName.get())) {
                    DialogUtils.showShortToast(context, "请输入组织名称/组织ID");
                    return;
                }
                loadData();
                // The label changes as soon as the request is sent, before any response arrives.
                btnCancelName.set("取消");
            } else {
                btnCancelName.set("搜索");
                teamList.clear();
                editName.set("");
            }
        }
    });

    public SearchOrganizationViewModel(@NonNull Application application) {
        super(application);
    }

    //获取网络列表
    public void loadData() {
        CompanyManagerRequestHelper.getInstance().getCompanyiesByName(OrganizationBean.class,
                editName.get(), new AbstractRetrofitCallBack<OrganizationBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        if (normalResult != null) {
                            // Raw cast: data is expected to be a list of OrganizationBean; a null
                            // response leaves the list and haveResult unchanged.
                            List<OrganizationBean> datas = (ArrayList) normalResult.data;
                            // Cleared before refilling so rows from a previous search never mix
                            // with the new ones.
                            teamList.clear();
                            if (!ListUtils.isEmpty(datas)) {
                                haveResult.set(true);
                                for (int i = 0; i < datas.size(); i++) {
                                    // Each row reads editName when it is built, so highlighting
                                    // reflects the query at the time the response arrives, not
                                    // when it was sent.
                                    SearchOrganizationItemViewModel searchOrganizationItemViewModel = new SearchOrganizationItemViewModel(SearchOrganizationViewModel.this, datas.get(i));
                                    teamList.add(searchOrganizationItemViewModel);
                                }
                            } else {
                                haveResult.set(false);
                            }
                        }
                    }
                });
    }
}
