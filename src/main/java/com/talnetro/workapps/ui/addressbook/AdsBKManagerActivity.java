/*
 * Hosts the address-book management screen: it shows the department fragment and lets the user
 * create a child department under whichever department is current. The current department is
 * tracked in the static groupIdList: initData seeds it, every DepartmentBean posted on the event
 * bus adds an id, and onBackPressed removes one while fragments remain on the back stack. addGroup
 * takes the last id in that list as the parent of the new department.
 */
package com.talnetro.workapps.ui.addressbook;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.DepartmentBean;
import com.talnetro.workapps.handledao.DepartmentsDaoHelper;
import com.talnetro.workapps.helper.DepartmentManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 通讯录管理~
 * @packing com.talnetro.workapps.ui.addressbook
 */
public class AdsBKManagerActivity extends BaseMVActivity {
    /**
     * Static, so the list is shared by every instance; initData starts it with the root department.
     * Entering a department adds its id and going back removes it; getGroupId treats the last
     * element as the current department.
     */
    private static List<Long> groupIdList;// 获取部门id
    @BindView(R.id.tv_organization_name)
    TextView tvOrganizationName;

    /**
     * Set by the add-member and add-group buttons; addSonGroup creates a department only when it
     * is false.
     */
    private boolean isAddMember;// 是否添加成员

    private AdsBKManagerDialog adsBKManagerDialog;

    @Override public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ads_bk_manager;
    }

    @Override public int initVariableId() {
        return 0;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; until then every posted DepartmentBean updates
        // groupIdList.
        EventBus.getDefault().register(this);
        subTag = "通讯录管理页面";
    }

    @Override public void initData() {
        // A fresh list each time, so any earlier path is discarded; with no root department the
        // list stays empty and getGroupId returns 0.
        groupIdList = new ArrayList<>();
        DepartmentBean root = DepartmentsDaoHelper.getInstance().queryRootDepartment();
        if (root != null) {
            groupIdList.add(root.id);
        }
        adsBKManagerDialog = new AdsBKManagerDialog(this, R.style.DialogStyle);
        AdsBKFragment adsBKFragment = new AdsBKFragment();
        Bundle bundle = new Bundle();
        // The container id goes to the fragment as layoutId in its arguments.
        bundle.putInt("layoutId", R.id.fragment_manager);
        adsBKFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_manager, adsBKFragment).show(adsBKFragment).commit();
    }

    @OnClick({R.id.tv_back, R.id.tv_close, R.id.add_member, R.id.add_group, R.id.more_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_close:
                finish();
                break;
            // Only records the choice; no dialog is opened here.
            case R.id.add_member:// 添加成员
                isAddMember = true;
                break;
            case R.id.add_group:// 创建部门
                isAddMember = false;
                // The text entered in the dialog becomes the new department's name.
                MaterialDialogUtils.showInputDialog(context,"添加子分组","","",
                        "请输入分组名称", (dialog, input) -> addSonGroup(input.toString()));
                break;
            case R.id.more_manager:// 更多管理
                adsBKManagerDialog.show();
                break;
        }
    }

    /**
     * 添加子部门
     * */
    private void addSonGroup(String name) {
        // 0 is what getGroupId returns for an empty list, so creation is refused when no
        // department is current.
        if (getGroupId() == 0) {
            ToastUtils.showShort("请选择正确的部门~");
            return;
        }
        if (!isAddMember) {
            addGroup(name);
        }
    }

    /**
     * 创建部门
     * */
    private void addGroup(String name) {
        // The organization id is parsed from the token with Long.parseLong, which throws
        // NumberFormatException on non-numeric text; the name fills both name arguments and the
        // parent is the current department.
        DepartmentManagerRequestHelper.getInstance().createDepartment(Long.parseLong(ParseCompanyToken.getOid()), BaseApplication.userId(),getGroupId(), name, name,
                new AbstractRetrofitCallBack(this){
                    @Override public void onSuccessResult(NormalResult result) {
                        ToastUtils.showShort("创建成功");
                    }
                });
    }

    /**
     * 获取部门id
     * */
    private long getGroupId() {
        if (!ListUtils.isEmpty(groupIdList)) {
            return groupIdList.get(groupIdList.size()-1);
        } else {
            return 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageObservable(DepartmentBean department) {
        // Runs on the main thread; each posted department becomes the current one.
        groupIdList.add(department.id);
    }

    @Override public void onBackPressed() {
        // An id is removed only when a fragment will be popped, keeping the list in step with the
        // fragments shown; super.onBackPressed then pops the fragment or closes the screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            groupIdList.remove(groupIdList.size() - 1);
        }
        super.onBackPressed();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
