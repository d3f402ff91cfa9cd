/*
 * Holds the member id and remark that the remark editor needs, and shows the edit entry only to
 * managers and owners. setInfo must be called before setRemark is triggered, or the editor
 * receives null values. getIdentity reads the current user's role, not the viewed member's.
 */
package com.talnetro.workapps.ui.addressbook;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.talnetro.workapps.base.ToolbarViewModel;
import com.talnetro.workapps.utils.ParseCompanyToken;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class MemberSettingVM extends ToolbarViewModel {
    public boolean isSelf;//是否查看的是个人信息
    private String memberId;//被查看成员的id
    private String remark;//备注
    /**
     * Sends the values stored by setInfo, under the same keys MemberInfoVM uses to open
     * SetMemberRemarkActivity.
     */
    public BindingCommand setRemark = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", memberId);
        bundle.putString("remark", remark);
        startActivity(SetMemberRemarkActivity.class, bundle);
    });
    public BindingCommand sendConnectInfo = new BindingCommand(() -> {

    });

    public ObservableInt showEditMember = new ObservableInt(View.GONE);
    public BindingCommand editMemberInfo = new BindingCommand(() -> {
    });

    public MemberSettingVM(@NonNull Application application) {
        super(application);
        // The title is fixed at construction and does not depend on isSelf.
        setTitle("个人信息");
    }

    public void getIdentity() {
        // Both managers and owners pass this check; everyone else gets GONE.
        if (ParseCompanyToken.isManager()) {
            //管理员和拥有者
            showEditMember.set(View.VISIBLE);
        } else {
            showEditMember.set(View.GONE);
        }
    }

    public void setInfo(boolean isSelf, String memberId, String remark) {
        this.isSelf = isSelf;
        this.memberId = memberId;
        this.remark = remark;
    }
}
