/*
 * Holds the state behind the new-device landing screen. It fetches the company list and flips
 * between two states: a no-company state with the guide banner and settings icon, and a company
 * state with the menu icon and list items. It builds one item view model per company. The activity
 * drives it through loadData and loadNoticeCount and observes uc.showBanner, while the layout
 * binds the visibility fields, the icon, the list and the commands. haveOrganization and
 * noOrganization start GONE and are set to opposite values on every reply except a successful one
 * with no data.
 */
package com.talnetro.workapps.ui.organization;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.organization.OrganizationBean;
import com.talnetro.workapps.bean.organization.OrganizationListBean;
import com.talnetro.workapps.bean.user.UserInfoBean;
import com.talnetro.workapps.handledao.UserInfoDaoHelper;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.helper.QuickServiceNavigator;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * @description 欢迎新设备-登录默认显示页面
 */

public class ShowForNewDeviceVM extends BaseViewModel {
    /**
     * Both icons are loaded once in the constructor and swapped into setttingIcon depending on
     * whether companies exist.
     */
    private Drawable drawableMenu;// 菜单图标
    private Drawable drawableSetting;// 设置图标
    /**
     * Last company list received. It is null until a successful reply with data, and the activity
     * reads it before opening the exit screen.
     */
    public OrganizationListBean listBean;
    /**
     * Copied into each item view model when addData builds it, so a later change affects only
     * items built afterwards.
     */
    public boolean fromQuickService = false;
    @SuppressLint("StaticFieldLeak")
    public ObservableField<UserInfoBean> userInfo = new ObservableField<>(); // 用户详细信息实体
    public ObservableField<Drawable> setttingIcon = new ObservableField<>();
    public ObservableInt haveOrganization = new ObservableInt(View.GONE);
    public ObservableInt noOrganization = new ObservableInt(View.GONE);

    public BindingCommand experienceAPP = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Only shows a toast.
            DialogUtils.showShortToast(context, "快速体验");
        }
    });

    public BindingCommand createOrganization = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //创建组织
            OrganizationDialog.createOrganization(ShowForNewDeviceVM.this.context);
        }
    });

    public BindingCommand joinOrganization = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //加入团队
            BaseApplication.fromNoOrg = true;
            startActivity(JoinOrganizationTypeActivity.class);
        }
    });

    public BindingCommand haveOrganzation = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(JoinOrganizationTypeActivity.class);
        }
    });

    public BindingCommand settingCommand = new BindingCommand<>(new BindingConsumer<View>() {
        @Override
        public void call(View view) {

        }
    });

    public BindingCommand notificationCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            QuickServiceNavigator.getInstance().jumpToQuickService(context);
        }
    });


    /**
     * Holds joined and not-joined companies together, joined first. Only addData builds it, and
     * the activity's onResume reload clears it.
     */
    public ObservableList<ItemViewModel> observableList = new ObservableArrayList<>();
    public ObservableList<ItemViewModel> notJoinList = new ObservableArrayList<>();
    /**
     * Every item, whatever its position, uses list_select_company with the item bound as
     * viewModel; itemBinding2 does the same with list_not_join_company.
     */
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            itemBinding.set(BR.viewModel, R.layout.list_select_company);
        }
    });

    public ItemBinding<ItemViewModel> itemBinding2 = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            itemBinding.set(BR.viewModel, R.layout.list_not_join_company);
        }
    });

    public ObservableField<Drawable> noticeDrawable = new ObservableField<>();

    public ShowForNewDeviceVM(@NonNull Application application) {
        super(application);
        drawableMenu = ContextCompat.getDrawable(application, R.drawable.ic_menu);
        drawableSetting = ContextCompat.getDrawable(application, R.drawable.ic_setting_new_device);
        // Reads cached user info at construction; when none is stored, userInfo stays unset.
        UserInfoBean storedUserInfo = UserInfoDaoHelper.getInstance().queryUserInfo();
        if (storedUserInfo != null) {
            userInfo.set(storedUserInfo);
        }
    }

    public UiChangeObservable uc = new UiChangeObservable();

    public class UiChangeObservable {
        /**
         * SingleLiveEvent, so each value reaches the observer once; a true value makes the
         * activity start its banner.
         */
        public SingleLiveEvent<Boolean> showBanner = new SingleLiveEvent<>();
    }

    /**
     * description: 加载数据
     */
    public void loadData() {
        CompanyManagerRequestHelper.getInstance().getCompanyList(OrganizationListBean.class, new AbstractRetrofitCallBack<OrganizationListBean>(context) {

            @Override
            public void onSuccessResult(NormalResult normalresult) {
                // A success with null data changes nothing, keeping whatever state the screen had.
                // Example: a reply with no joined and no unjoined companies shows the no-company
                // state and the banner. A reply with one joined company switches to the menu icon
                // and builds one item.
                if (normalresult.data != null) {
                    listBean = (OrganizationListBean) normalresult.data;
                    if (ListUtils.isEmpty(listBean.joincompanies) && ListUtils.isEmpty(listBean.nojoincompanies)) {
                        haveOrganization.set(View.GONE);
                        noOrganization.set(View.VISIBLE);
                        setttingIcon.set(drawableSetting);
                        uc.showBanner.setValue(true);
                    } else {
                        uc.showBanner.setValue(false);
                        haveOrganization.set(View.VISIBLE);
                        noOrganization.set(View.GONE);
                        setttingIcon.set(drawableMenu);
                        addData(listBean.joincompanies, listBean.nojoincompanies);
                    }
                }
            }

            @Override
            public void onFailureResult(NormalResult normalResult) {
                super.onFailureResult(normalResult);
                // A failed request shows the same no-company state and banner as an empty company
                // list.
                haveOrganization.set(View.GONE);
                noOrganization.set(View.VISIBLE);
                setttingIcon.set(drawableSetting);
                uc.showBanner.setValue(true);
            }
        });
    }

    private void addData(List<OrganizationBean> joinList, List<OrganizationBean> notJoinList) {
        // Clears first so repeated loads replace items rather than append. Example: 2 joined and 1
        // not-joined company give 3 items, with positions 0 and 1 built with true and position 2
        // with false. A null or empty list adds nothing.
        observableList.clear();
        if (!ListUtils.isEmpty(joinList)) {
            for (int i = 0; i < joinList.size(); i++) {
                OrganizationBean organizationBean = joinList.get(i);
                OrganizationListViewModel viewModel = new OrganizationListViewModel(this, organizationBean, true);
                viewModel.fromQuickService = fromQuickService;
                observableList.add(viewModel);
            }
        }
        if (!ListUtils.isEmpty(notJoinList)) {
            for (int i = 0; i < notJoinList.size(); i++) {
                OrganizationBean organizationBean = notJoinList.get(i);
                OrganizationListViewModel viewModel = new OrganizationListViewModel(this, organizationBean, false);
                viewModel.fromQuickService = fromQuickService;
                observableList.add(viewModel);
            }
        }
    }

    public void loadNoticeCount() {
    }
}
