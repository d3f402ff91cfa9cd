/*
 * Shows the current organization. loadData first reads the id and the cached bean from
 * OrganizationDaoHelper so that the screen fills at once, then starts two independent requests:
 * one refreshes the bean, the other derives the member count, the type label and the verified
 * flag. moreCommand offers exiting and passes the bean, in a one-element list, to
 * ExitOrganizationActivity.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.organization.OrganizationBean;
import com.talnetro.workapps.bean.organization.OrganizationJoinStatusBean;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 当前组织详情：名称、简称、组织号、负责人、成员数、介绍
 */
public class OrganizationDetailViewModel extends BaseViewModel {
    public ObservableField<OrganizationBean> entity = new ObservableField<>();
    public ObservableField<Boolean> isVerify = new ObservableField<>(false);
    public ObservableField<String> member_count = new ObservableField<>("");
    public ObservableField<String> type_name = new ObservableField<>("");

    public BindingCommand backCommand = new BindingCommand(this::finish);

    /**
     * 更多：退出当前组织
     */
    public BindingCommand moreCommand = new BindingCommand(() -> {
        OrganizationBean bean = entity.get();
        if (bean == null) return;
        // The dialog has a single item, so any tapped position means exit; the dialog is closed
        // before navigating.
        DialogUtils.showItemDialog(context, "", new String[]{"退出组织"}, context.getResources().getColor(R.color.black), (parent, view, position, id) -> {
            DialogUtils.closeItemDialog();
            // Wrapped in an ArrayList because the bundle carries a serializable list, together
            // with a tag naming this page.
            ArrayList<OrganizationBean> list = new ArrayList<>();
            list.add(bean);
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", list);
            bundle.putString("tag", "组织详情页面");
            startActivity(ExitOrganizationActivity.class, bundle);
        });
    });

    public OrganizationDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadData() {
        String id = OrganizationDaoHelper.getInstance().queryOrganizationId();
        // With no stored current organization nothing is loaded, and every field keeps its
        // default.
        if (TextUtils.isEmpty(id)) return;
        // The cached bean is shown first and is later replaced by the server copy if that request
        // succeeds.
        entity.set(OrganizationDaoHelper.getInstance().queryOrganization());
        CompanyManagerRequestHelper.getInstance().getCompanyInfo(OrganizationBean.class, id, new AbstractRetrofitCallBack<OrganizationBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // Null data keeps the cached bean on screen.
                if (result.data != null) entity.set((OrganizationBean) result.data);
            }
        });
        // The two callbacks write different fields, so they can finish in either order.
        CompanyManagerRequestHelper.getInstance().getOrganizationJoinStatus(OrganizationJoinStatusBean.class, id, new AbstractRetrofitCallBack<OrganizationJoinStatusBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                OrganizationJoinStatusBean data = (OrganizationJoinStatusBean) result.data;
                if (data == null) return;
                member_count.set(String.valueOf(data.member_count));
                // Industry takes precedence, cut at its first dot: "IT.Software" gives "IT"; an
                // empty or null industry falls back to type_name.
                type_name.set(TextUtils.isEmpty(data.industry) ? data.type_name : data.industry.split("\\.")[0]);
                // Only check_status 1 counts as verified; every other value gives false.
                isVerify.set(data.check_status == 1);
            }
        });
    }
}
