/*
 * Backs the personal center layout shared by the activity and the fragment. It exposes bindable
 * avatar URL, name, status text and guest flag, plus a team list whose rows all bind one layout.
 * Click commands start other screens directly from the view model, except scan, which raises
 * uc.scan2Code for the view to start the scanner and handle its result. setInfo reads the stored
 * user and organization; loadMemberInfo and loadStatus call the staff service with the ids from
 * ParseCompanyToken and write successful results into the observable fields. loadStatus also keeps
 * the raw emoji and description that personDynamicCommand passes to the status editor.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.addressbook.MemberSettingBean;
import com.talnetro.workapps.bean.organization.OrganizationBean;
import com.talnetro.workapps.bean.user.UserInfoBean;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.handledao.UserInfoDaoHelper;
import com.talnetro.workapps.helper.NoticeCenterRequestHelper;
import com.talnetro.workapps.helper.StaffManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.notice.NoticesActivity;
import com.talnetro.workapps.ui.person.PersonCardActivity;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.ui.setting.SettingActivity;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 个人中心的视图模型
 */
public class PersonCenterViewModel extends BaseViewModel {
    /**
     * Replaced on every setInfo call with the locally stored user.
     */
    private UserInfoBean userInfoBean;
    /**
     * Public for the views; null until the first setInfo, then whatever the organization DAO
     * returns.
     */
    public OrganizationBean organizationBean;

    public ObservableField<String> memberUrl = new ObservableField<>(""); //头像
    public ObservableField<String> userName = new ObservableField<>(""); //用户名称
    public ObservableField<String> myStatus = new ObservableField<>(""); //自己的状态
    public ObservableField<Boolean> isGuest = new ObservableField<>(false); //是否访客身份
    /**
     * 团队列表和ItemView
     */
    public ObservableList<ItemViewModel> teamList = new ObservableArrayList<>();
    /**
     * Every row uses item_organization_person_center with the row bound to the viewModel variable,
     * whatever its position or class.
     */
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            itemBinding.set(BR.viewModel, R.layout.item_organization_person_center);
        }
    });

    /**
     * 设置
     */
    public BindingCommand settingCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(SettingActivity.class);
        }
    });
    /**
     * 点击消息
     */
    public BindingCommand noticeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //设置消息已读
            setNoticeRead();
            // The read request is only started here, not awaited, so the notices screen can open
            // before the server responds.
            Bundle bundle = new Bundle();
            bundle.putString("title", "用户消息");
            bundle.putBoolean("isUserNotice", true);//显示用户消息
            startActivity(NoticesActivity.class, bundle);
        }
    });
    /**
     * 点击扫一扫
     */
    public BindingCommand scanCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The view observing scan2Code starts the scanner, because the result has to come back
            // to that activity or fragment.
            uc.scan2Code.setValue(true);
        }
    });
    /**
     * 当下动态
     */
    public BindingCommand personDynamicCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Passes the values kept by the last successful loadStatus; both are empty strings
            // before that or when no setting was found.
            bundle.putString("statusEmoji", statusEmoji);
            bundle.putString("statusDes", statusDes);
            startActivity(SetEmojiStatusActivity.class, bundle);
        }
    });
    /**
     * 用户名片
     */
    public BindingCommand personCardCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(PersonCardActivity.class);
        }
    });
    /**
     * 修改个人信息
     */
    public BindingCommand updateInfoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(OrganizationPersonalInfoActivity.class);
        }
    });
    /**
     * 全部团队
     */
    public BindingCommand moreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The bundle is empty; AllOrganizationActivity gets no extras.
            Bundle bundle = new Bundle();
            startActivity(AllOrganizationActivity.class, bundle);
        }
    });
    /**
     * 查看当前团队
     */
    public BindingCommand toOrgDetail = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(OrganizationDetailActivity.class);
        }
    });

    public PersonCenterViewModel(@NonNull Application application) {
        super(application);
    }

    public void setInfo() {
        // Both fields are overwritten together, so a view calling this in onResume sees changes
        // stored by other screens.
        userInfoBean = UserInfoDaoHelper.getInstance().queryUserInfo();
        organizationBean = OrganizationDaoHelper.getInstance().queryOrganization();
    }

    /**
     * 请求成员详情
     */
    public void loadMemberInfo() {
        // Uses the organization id and employee id from the company token; success sets name and
        // avatar, which the layout shows through the observable fields.
        StaffManagerRequestHelper.getInstance().getStaffInfo(MemberBean.class, ParseCompanyToken.getOid(), ParseCompanyToken.getEmpid(), new AbstractRetrofitCallBack<MemberBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result == null) {
                    return;
                }
                MemberBean bean = (MemberBean) result.data;
                String name = StringHandleUtils.getShowName(bean);
                // Name and avatar change only for a non-null bean; otherwise the previous values
                // stay on screen.
                if (bean != null) {
                    userName.set(name);
                    memberUrl.set(bean.avatar_url);
                }
            }
        });
    }

    private void setNoticeRead() {
        // Sends a one-element id list containing 0 with the flag true; success only writes a log
        // line.
        List<Integer> ids = new ArrayList<>();
        ids.add(0);
        NoticeCenterRequestHelper.getInstance().readNotice(ids, true, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                MLog.i("个人中心VM", "设置已读成功");
            }
        });
    }

    /**
     * These fields are read by personDynamicCommand above only when it is clicked, so declaring
     * them after that command is harmless.
     */
    private String statusEmoji = "";//当前状态
    private String statusDes = "";//当前状态描述

    /**
     * 请求当前状态
     */
    public void loadStatus() {
        String empId = ParseCompanyToken.getEmpid();
        StaffManagerRequestHelper.getInstance().getMemberSetting(MemberSettingBean.class, empId, new AbstractRetrofitCallBack<MemberSettingBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result == null) {
                    return;
                }
                // Clearing first means an empty or missing settings list leaves no old status
                // displayed.
                myStatus.set("");
                statusEmoji = "";
                statusDes = "";
                List<MemberSettingBean> list = (List<MemberSettingBean>) result.data;
                if (ListUtils.isEmpty(list)) {
                    return;
                }
                // Only the status_emoji and status_desc entries are read; if one appears twice,
                // the later value wins.
                for (int i = 0; i < list.size(); i++) {
                    MemberSettingBean bean = list.get(i);
                    if (TextUtils.equals(bean.name, "status_emoji")) {
                        statusEmoji = bean.value;
                    }
                    if (TextUtils.equals(bean.name, "status_desc")) {
                        statusDes = bean.value;
                    }
                }
                // Both parts are required: emoji "X" with description "busy" shows "X busy", while
                // an emoji alone leaves myStatus empty but statusEmoji is still kept for the
                // editor.
                if (!TextUtils.isEmpty(statusEmoji) && !TextUtils.isEmpty(statusDes)) {
                    myStatus.set(statusEmoji + " " + statusDes);
                }
            }
        });
    }

    /**
     * One instance per view model; its events are observed by whichever activity or fragment owns
     * this view model.
     */
    public UiChangeObservable uc = new UiChangeObservable();

    /**
     * 定义一些与View的View事件
     */
    public class UiChangeObservable {
        public SingleLiveEvent<Boolean> closeView = new SingleLiveEvent<>(); //关闭当前页面
        public SingleLiveEvent<Boolean> scan2Code = new SingleLiveEvent<>(); //跳转到扫描二维码
    }
}
