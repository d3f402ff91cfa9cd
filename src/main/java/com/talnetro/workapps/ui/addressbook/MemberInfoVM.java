/*
 * Shows one organisation member's profile. getMemberInfo fetches the profile from the staff
 * service, fills the bindable fields and publishes the bean through uc.memberInfo. Only after that
 * response does it request the member's privacy settings, which decide the gender icon, signature
 * and contact rows. The member's department ids are matched against the locally cached department
 * list to build a department list that starts collapsed to one row and expands on demand.
 * initTitle must run before getMemberInfo, because getMemberInfo configures the itemPop that
 * initTitle creates.
 */
package com.talnetro.workapps.ui.addressbook;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.ToolbarViewModel;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.PopListItem;
import com.talnetro.workapps.bean.addressbook.DepartmentBean;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.addressbook.MemberSettingBean;
import com.talnetro.workapps.enumerate.organization.MemberIdentityEnum;
import com.talnetro.workapps.handledao.DepartmentsDaoHelper;
import com.talnetro.workapps.helper.StaffManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.ui.query.QueryAdActivity;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.ListItemPop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 成员详情VM
 */
public class MemberInfoVM extends ToolbarViewModel {
    /**
     * Set by getMemberInfo and later read by the remark and edit actions, so those actions carry
     * null until a load has started.
     */
    private String memberId;//被查看成员的id
    public boolean isSelf;//是否查看的是个人信息
    /**
     * Depends on the current user's role, not the viewed member: it is GONE when the current user
     * is a guest.
     */
    public ObservableInt isGuest = new ObservableInt(View.VISIBLE);//是否游客
    public ObservableField<String> memberName = new ObservableField<>();//成员名字
    /**
     * Filled by setRemark; when it is non-empty at the time the profile arrives, it replaces the
     * real name in memberName.
     */
    public ObservableField<String> remarkObservable = new ObservableField<>();//成员备注
    public ObservableField<String> mobile = new ObservableField<>();//成员手机
    public ObservableField<String> email = new ObservableField<>();//成员邮箱
    public ObservableInt showRemark = new ObservableInt(View.GONE);//是否显示备注
    /**
     * Same bean as memberDetailInfo; setShowStatue reads contact values from here, so it must be
     * set before the settings response is handled.
     */
    public ObservableField<MemberBean> memberInfo = new ObservableField<>();//成员信息
    public ListItemPop itemPop;//标题右侧pop按钮
    public ObservableField<String> identity = new ObservableField<>();//身份标识符
    public ObservableInt showIdentity = new ObservableInt(View.GONE);//是否显示身份标识
    public ObservableInt showSignature = new ObservableInt(View.GONE);//是否显示个性签名
    public ObservableField<String> signature1 = new ObservableField<>();//个性签名1
    public ObservableField<String> signature2 = new ObservableField<>();    //个性签名2
    public ObservableInt showPhone = new ObservableInt(View.GONE);//显示电话
    public ObservableInt showEmail = new ObservableInt(View.GONE);//显示邮箱
    public ObservableInt showMoreInfo = new ObservableInt(View.GONE);//是否显示更多信息组
    public ObservableField<Drawable> sexDrawable = new ObservableField<>();//性别图标
    public ObservableInt showGroupItemDivider = new ObservableInt(View.VISIBLE);//部门分割线

    /**
     * Rebuilt by getMemberInfo; the pop callback picks an action by matching an entry's title
     * text, so titles added here and titles compared there must stay identical.
     */
    private List<PopListItem> popListItems = new ArrayList<>();//标题弹出的列表内容
    public List<DepartmentBean> departments = new ArrayList<>();
    public List<DepartmentBean> memberDepartments = new ArrayList<>();//成员所在部门信息
    /**
     * Maps a setting name such as "secret_mobile" to its value; a value of "0" means the matching
     * field may be shown, and a missing key counts as hidden.
     */
    public Map<String, String> settingStatueMap = new HashMap<>();//成员显示状态

    public MemberBean memberDetailInfo;//成员详细信息

    public MemberInfoVM(@NonNull Application application) {
        super(application);
        // Loaded once, at construction, from the local department store; both getDepartmentList
        // and the parent-chain walk in MemberGroupItemVM search only this list.
        departments = DepartmentsDaoHelper.getInstance().queryDepartments();
    }

    public void initTitle(boolean isSelf) {
        if (isSelf) {
            setTitle("个人信息");
        } else {
            setTitle("成员信息");
        }
        // Stored before setRemark is called, because setRemark uses this flag to decide whether
        // the remark row appears.
        this.isSelf = isSelf;
        setRightImage1Visible(View.VISIBLE);
        setRight1Drw(R.drawable.ic_menu);
        // itemPop exists only after this call; getMemberInfo calls setItems and setCallBack on it.
        itemPop = new ListItemPop(context);
    }

    /**
     * 设置备注
     */
    public void setRemark(String remark) {
        // A remark is something the viewer attaches to another person, so the row stays hidden on
        // the viewer's own profile.
        if (!isSelf) {
            showRemark.set(View.VISIBLE);
            remarkObservable.set(remark);
        } else {
            showRemark.set(View.GONE);
        }
    }


    @Override
    protected void onRightImg1Click() {
        super.onRightImg1Click();
        // Lets the observing view know the menu icon was tapped, for example so it can open
        // itemPop.
        uc.showMoreOperate.setValue(true);
    }

    public void getMemberInfo(String memberId) {
        this.memberId = memberId;
        //查看成员信息
        String oid = ParseCompanyToken.getOid();
        StaffManagerRequestHelper.getInstance().getStaffInfo(MemberBean.class, oid, memberId, new AbstractRetrofitCallBack<MemberBean>(context) {
            @Override
            public void onSuccessResult(NormalResult data) {
                if (data.data != null) {
                    memberDetailInfo = (MemberBean) data.data;
                    // members always holds the single loaded member; sendMessage passes this list
                    // when it opens a chat.
                    members.clear();
                    members.add(memberDetailInfo);
                    memberInfo.set(memberDetailInfo);
                    //将成员信息传出去
                    uc.memberInfo.setValue(memberDetailInfo);

                    // The remark shown on screen wins over the stored name. For example, remark
                    // "Boss" with name "Li" displays "Boss".
                    String remark = remarkObservable.get();
                    if (!TextUtils.isEmpty(remark)) {
                        memberName.set(remark);
                    } else {
                        memberName.set(memberDetailInfo.name);
                    }
                    //设置身份
                    setIdentity(memberDetailInfo);
                    // Must be computed before setGroupData, which returns early while this list is
                    // empty.
                    memberDepartments = getDepartmentList(memberDetailInfo.departments);

                    //获取设置
                    loadSettingStatus(memberId);
                    //设置部门信息
                    setGroupData();
                }
            }
        });

        // Viewing one's own profile hides the menu icon entirely; for anyone else the menu gets
        // "set remark", plus "edit member" for managers and owners.
        if (TextUtils.equals(this.memberId, ParseCompanyToken.getEmpid())) {
            setRightImage1Visible(View.GONE);
        } else {
            popListItems.clear();
            setRightImage1Visible(View.VISIBLE);
            popListItems.add(new PopListItem(R.drawable.icon_set_remark, "设置备注"));

            if (ParseCompanyToken.isManager()) {
                //管理员和拥有者
                popListItems.add(new PopListItem(R.drawable.team_member_apply, "编辑成员"));
            }
        }
        itemPop.setItems(popListItems);
        // The position reported by the pop indexes popListItems, so the list must not change
        // between setItems and a tap.
        itemPop.setCallBack(position -> {
            String title = popListItems.get(position).title;
            if (TextUtils.equals(title, "设置备注")) {
                Bundle bundle = new Bundle();
                bundle.putString("memberId", this.memberId);
                bundle.putString("remark", remarkObservable.get());
                startActivity(SetMemberRemarkActivity.class, bundle);
            } else if (TextUtils.equals(title, "编辑成员")) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "编辑成员信息");
                bundle.putString("url", "https://portal.example/membersdetail?oid=" + ParseCompanyToken.getOid() + "&isfirstpage=true&id=" + this.memberId);
                startActivity(JsBridgeWebActivity.class, bundle);
            }
        });
    }

    private void setIdentity(MemberBean bean) {
        // The creator check comes first, so a creator who also has the admin role is labelled as
        // owner.
        if (bean.is_creator == 1) {
            //拥有者
            showIdentity.set(View.VISIBLE);
            identity.set("所有者");
        } else if (TextUtils.equals(bean.roles, MemberIdentityEnum.SUPERADMIN.name())) {
            //管理员
            showIdentity.set(View.VISIBLE);
            identity.set("管理员");
        } else {
            showIdentity.set(View.GONE);
        }

        if (ParseCompanyToken.isGuest()) {
            isGuest.set(View.GONE);

        } else {
            isGuest.set(View.VISIBLE);
        }
    }

    /**
     * 拿到成员设置信息列表
     */
    public void loadSettingStatus(String empid) {
        // Replies that are empty or carry no data leave the previous settings and visibility flags
        // untouched.
        StaffManagerRequestHelper.getInstance().getMemberSetting(MemberSettingBean.class, empid, new AbstractRetrofitCallBack<MemberSettingBean>(context) {
            @Override
            public void onSuccessResult(NormalResult data) {
                if (data.data != null) {
                    List<MemberSettingBean> memberSettings = (List<MemberSettingBean>) data.data;
                    if (!ListUtils.isEmpty(memberSettings)) {
                        setMemberSettings(memberSettings);
                    }
                }
            }
        });
    }

    private void setMemberSettings(List<MemberSettingBean> data) {
        // Cleared first so that keys left from an earlier load cannot keep a field visible.
        settingStatueMap.clear();

        for (MemberSettingBean bean : data) {
            settingStatueMap.put(bean.name, bean.value);
        }
        //解析初始化显示状态
        setShowStatue();
    }

    public boolean showSex;

    private void setShowStatue() {
        //性别
        showSex = TextUtils.equals(settingStatueMap.get("secret_gender"), "0");
        if (showSex) {
            if (memberDetailInfo.gender == 1) {
                sexDrawable.set(ContextCompat.getDrawable(context, R.drawable.icon_man));
            } else if (memberDetailInfo.gender == 2) {
                sexDrawable.set(ContextCompat.getDrawable(context, R.drawable.icon_women));
            } else {
                sexDrawable.set(null);
            }
        } else {
            sexDrawable.set(null);
        }
        signature1.set(settingStatueMap.get("status_emoji"));
        signature2.set(settingStatueMap.get("status_desc"));
        // The signature row needs both parts: with an emoji but an empty description it stays
        // GONE.
        showSignature.set((TextUtils.isEmpty(settingStatueMap.get("status_emoji"))
                || TextUtils.isEmpty(settingStatueMap.get("status_desc"))) ? View.GONE : View.VISIBLE);
        showPhone.set((TextUtils.equals(settingStatueMap.get("secret_mobile"), "0") && !TextUtils.isEmpty(memberInfo.get().mobile)) ? View.VISIBLE : View.GONE);
        showEmail.set((TextUtils.equals(settingStatueMap.get("secret_email"), "0") && !TextUtils.isEmpty(memberInfo.get().email)) ? View.VISIBLE : View.GONE);

        // These five flags are not bound directly; they only decide whether the "more info" entry
        // appears. MoreMemberInfoVM applies the same rule to each row.
        boolean showMobile, showQQ, showWeChat, showAddress, showWebsite;
        showMobile = TextUtils.equals(settingStatueMap.get("secret_telephone"), "0") && !TextUtils.isEmpty(memberInfo.get().telephone);
        showQQ = TextUtils.equals(settingStatueMap.get("secret_qq"), "0") && !TextUtils.isEmpty(memberInfo.get().qq);
        showWeChat = TextUtils.equals(settingStatueMap.get("secret_wechat"), "0") && !TextUtils.isEmpty(memberInfo.get().weixin);
        showAddress = TextUtils.equals(settingStatueMap.get("secret_address"), "0") && !TextUtils.isEmpty(memberInfo.get().address);
        showWebsite = TextUtils.equals(settingStatueMap.get("secret_website"), "0") && !TextUtils.isEmpty(memberInfo.get().website);
        // For example, if only "secret_qq" is "0" and qq is non-empty, showMoreInfo becomes
        // VISIBLE.
        if (!showMobile && !showQQ && !showWeChat && !showAddress && !showWebsite) {
            showMoreInfo.set(View.GONE);
        } else {
            showMoreInfo.set(View.VISIBLE);
        }
    }

    /**
     * One-shot events observed by the view: the loaded member, and the menu-icon tap.
     */
    public class UiChangeObservable {
        SingleLiveEvent<MemberBean> memberInfo = new SingleLiveEvent<>();
        SingleLiveEvent<Boolean> showMoreOperate = new SingleLiveEvent<>();
    }

    public UiChangeObservable uc = new UiChangeObservable();

    public BindingCommand showMoreGroup = new BindingCommand(() -> showAllGroup());

    /**
     * Every row uses the same layout and binds its MemberGroupItemVM as viewModel.
     */
    public ItemBinding<MemberGroupItemVM> itemBinding = ItemBinding.of(new OnItemBind<MemberGroupItemVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MemberGroupItemVM item) {
            itemBinding.set(BR.viewModel, R.layout.adapter_member_groups);
        }
    });
    public ObservableList<MemberGroupItemVM> items = new ObservableArrayList<>();

    /**
     * Expanded view: every department gets its real position and the full size, so only the first
     * row shows the tag and only the last hides its own divider. For 3 departments, positions are
     * 0, 1 and 2 with size 3.
     */
    private void showAllGroup() {
        items.clear();
        for (int i = 0; i < memberDepartments.size(); i++) {
            MemberGroupItemVM vm = new MemberGroupItemVM(this, memberDepartments.get(i), i, memberDepartments.size());
            items.add(vm);
        }
        // Once every row is listed there is nothing more to expand, so the group divider is
        // hidden.
        showGroupItemDivider.set(View.GONE);
    }

    /**
     * Collapsed view: only the first department is shown, built with size 1 so its own divider is
     * hidden. The group divider stays visible only when more departments remain behind the expand
     * command.
     */
    private void setGroupData() {
        if (memberInfo.get() == null || ListUtils.isEmpty(memberDepartments)) {
            return;
        }
        items.clear();

        if (memberDepartments.size() > 1) {
            showGroupItemDivider.set(View.VISIBLE);
            MemberGroupItemVM vm = new MemberGroupItemVM(this, memberDepartments.get(0), 0, 1);
            items.add(vm);
        } else if (memberDepartments.size() == 1) {
            MemberGroupItemVM vm = new MemberGroupItemVM(this, memberDepartments.get(0), 0, 1);
            items.add(vm);
            showGroupItemDivider.set(View.GONE);
        } else {
            showGroupItemDivider.set(View.GONE);
        }
    }

    /**
     * Keeps the order of departmentIds and skips ids that are absent from the cache. Ids are
     * compared as strings against String.valueOf(bean.id), so "12" matches id 12. An id listed
     * twice yields two entries.
     */
    private List<DepartmentBean> getDepartmentList(List<String> departmentIds) {
        List<DepartmentBean> result = new ArrayList<>();
        if (!ListUtils.isEmpty(departmentIds) && !ListUtils.isEmpty(departments)) {
            for (String departmentId : departmentIds) {
                for (DepartmentBean bean : departments) {
                    if (TextUtils.equals(departmentId, String.valueOf(bean.id))) {
                        result.add(bean);
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 部门列表
     */
    public class MemberGroupItemVM extends ItemViewModel<MemberInfoVM> {
        public ObservableField<String> groupName = new ObservableField<>();
        public ObservableField<String> groups = new ObservableField<>();
        public ObservableInt showTag = new ObservableInt(View.INVISIBLE);//是否显示标签
        public ObservableInt showDivider = new ObservableInt(View.VISIBLE);//是否显示分割线
        private DepartmentBean departmentInfo;
        private List<String> departmentNames;//部门（父级部门）名字集合，依次加入，最后需要反转

        public MemberGroupItemVM(@NonNull MemberInfoVM viewModel, DepartmentBean bean, int position, int size) {
            super(viewModel);
            departmentInfo = bean;
            departmentNames = new ArrayList<>();
            // Only the first row carries the tag.
            if (position == 0) {
                showTag.set(View.VISIBLE);
            } else {
                showTag.set(View.INVISIBLE);
            }
            if (position == size - 1) {
                //最后一个
                showDivider.set(View.GONE);
            } else {
                showDivider.set(View.VISIBLE);
            }
            if (departmentInfo != null) {
                groupName.set(departmentInfo.name);
                // For a top-level department (parentid 0) the path is just its own name. Otherwise
                // the department itself is left out and only its ancestors are collected, nearest
                // first.
                if (departmentInfo.parentid == 0) {
                    departmentNames.add(departmentInfo.name);
                } else {
                    getGroups(departmentInfo.parentid);//递归拿到所有父级以及父级的父级
                }
                StringBuilder builder = new StringBuilder();
                if (!ListUtils.isEmpty(departmentNames)) {
                    // Walks the list in reverse so the path reads from the root down. Example: C
                    // has parent B, and B has parent A with parentid 0; names collect as [B, A],
                    // giving "A/B".
                    for (int i = departmentNames.size() - 1; i >= 0; i--) {
                        builder.append(departmentNames.get(i));
                        if (i != 0) {
                            builder.append("/");
                        }
                    }
                }
                groups.set(builder.toString());
            }
        }

        //递归拿到所有父级以及父级的父级
        private void getGroups(long parentId) {
            // Stops when no cached department has parentId as its id, which ends the chain at the
            // top level.
            for (DepartmentBean bean : departments) {
                if (parentId == bean.id) {
                    departmentNames.add(bean.name);
                    getGroups(bean.parentid);
                    break;
                }
            }
        }

        public BindingCommand itemClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                // Opens the department query screen at this department, with its name as the
                // title.
                bundle.putLong("parent_id", departmentInfo.id);
                bundle.putString("title", departmentInfo.name);
                startActivity(QueryAdActivity.class, bundle);
            }
        });
    }

    public BindingCommand sendMessage = new BindingCommand(() -> {
        //发起会话或新建会话
        XChatSdkMethodManager.getInstance().newChat(context, this.members, true, null);
    });

    /**
     * Same action as the "set remark" menu entry: passes the member id and the current remark to
     * the remark editor.
     */
    public BindingCommand setRemark = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", memberId);
        bundle.putString("remark", remarkObservable.get());
        startActivity(SetMemberRemarkActivity.class, bundle);
    });

    public BindingCommand seeMoreInfo = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        // HashMap is Serializable, so the settings map can go into the Bundle;
        // MoreMemberInfoActivity reads both extras under these same keys.
        bundle.putSerializable("memberInfo", memberInfo.get());
        bundle.putSerializable("settingStatueMap", (Serializable) settingStatueMap);
        startActivity(MoreMemberInfoActivity.class, bundle);
    });

    private List<MemberBean> members = new ArrayList<>();
}
