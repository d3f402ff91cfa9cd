/*
 * Builds the address-book view of one department from locally stored departments, members and
 * remarks: the department's own members become member rows, its direct child departments become
 * group rows, and a headline with the member count is produced. loadData clears all state and
 * starts one chain of calls, loadMemberList, addMemberList, loadGroupList, addGroupList,
 * getAllMembers, removeDuplicateMember, getMemberNum and setMemberNum, each calling the next, with
 * the row steps skipped when their list is empty. The count covers the department and every
 * descendant department, whose ids are gathered in groupIdList. It works on the lists read by
 * getDBDate, and applies remarks only once getAllMemberRemark has filled allRemarks. Results reach
 * the view through the observable lists, the visibility flags and the events in uc.
 */
package com.talnetro.workapps.ui.addressbook;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.RegexUtils;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.AllMemberRemarkBean;
import com.talnetro.workapps.bean.addressbook.AllMemberRemarkListBean;
import com.talnetro.workapps.bean.addressbook.DepartmentBean;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.enumerate.organization.MemberIdentityEnum;
import com.talnetro.workapps.handledao.DepartmentsDaoHelper;
import com.talnetro.workapps.handledao.MemberRemarkDaoHelper;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.StaffManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.ui.query.QueryEnterManager;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * groupId is fixed at construction, and noJoinMemberDialog must be assigned before loadData runs,
 * since getMemberNum hands it the not-joined list.
 */
public class AdsBKFragmentVM extends BaseViewModel {

    /**
     * Counts the members in allMemberList whose active is 0; loadData resets it to 0 and
     * getMemberNum increments it.
     */
    public int noJoinNum = 0;// 未加入人员
    public ObservableList<ItemViewModel> memberList = new ObservableArrayList<>();
    public ObservableList<ItemViewModel> groupList = new ObservableArrayList<>();
    /**
     * Visibility of the member and group sections; each becomes VISIBLE only when its list of
     * beans is non-empty.
     */
    public ObservableInt haveMember = new ObservableInt(View.GONE);
    public ObservableInt haveGroup = new ObservableInt(View.GONE);

    public NoJoinMemberDialog noJoinMemberDialog;
    /**
     * Computed in setMemberNum: true only when the department has no counted members and no
     * descendant departments.
     */
    public boolean showAdd;

    /**
     * Every member row uses the same layout, bound through the viewModel variable; position and
     * item are not consulted.
     */
    public ItemBinding<ItemViewModel> memberItem = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            itemBinding.set(BR.viewModel, R.layout.adapter_member_list);
        }
    });
    public ItemBinding<ItemViewModel> groupItem = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            itemBinding.set(BR.viewModel, R.layout.adapter_group_list);
        }
    });

    public BindingCommand addClick = new BindingCommand(()->{
        JsBridgeWebActivity.open(context,"添加成员", "https://mobile.example/addnewmember_m");
    });
    public BindingCommand searchClick = new BindingCommand(new BindingAction() {
        @Override public void call() {
            QueryEnterManager.getInstance().goToGlobalQueryActivity(context);
        }
    });
    public UiChangeObservable uc = new UiChangeObservable();

    /**
     * Filtered members of the department and of all its descendants, deduplicated by empid; it
     * feeds the total and the not-joined list.
     */
    private List<MemberBean> allMemberList = new ArrayList<>();
    /**
     * Ids of every descendant department: the direct children first, then deeper levels added by
     * getGroupIdList.
     */
    private List<Long> groupIdList = new ArrayList<>();
    private List<DepartmentBean> organizationDepartments = new ArrayList<>();
    private List<MemberBean> organizationMembers = new ArrayList<>();
    private List<MemberBean> noJoinMemberList = new ArrayList<>();
    /**
     * Remarks from local storage or the network; queryDesignatedMemberRemark scans it linearly.
     */
    private List<AllMemberRemarkBean> allRemarks = new ArrayList<>();

    private MemberPinyinComparator mComparator;//成员拼音排序
    private DepartmentPinyinComparator departmentComparator;//部门拼音排序

    private long groupId;// 部门id

    private boolean isManager;// 是否管理员管理员权限
    /**
     * Employee id of the current user; only remarks written by this user are applied to member
     * names.
     */
    String setMemberId;

    public AdsBKFragmentVM(@NonNull Application application, long groupId) {
        super(application);
        memberList.clear();
        groupList.clear();
        this.groupId = groupId;

        // Departments and members are read up front so that loadData can build everything from
        // memory.
        getDBDate();
        isManager = ParseCompanyToken.isManager();// 是否管理员管理员权限
        setMemberId = ParseCompanyToken.getEmpid();
        mComparator = new MemberPinyinComparator();
        departmentComparator = new DepartmentPinyinComparator();
    }

    /**
     * DB获取数据
     */
    public void getDBDate() {
        // Both lists are replaced rather than merged, so later loads see only the most recently
        // stored data.
        organizationDepartments = DepartmentsDaoHelper.getInstance().queryDepartments();
        organizationMembers = MembersDaoHelper.getInstance().queryMembers();
    }

    // 请求所有成员备注
    public void getAllMemberRemark() {
        allRemarks = MemberRemarkDaoHelper.getInstance().queryAllMemberRemark();
        // The network is asked only when local storage holds no remarks.
        if (ListUtils.isEmpty(allRemarks))
            getAllRemarkFromNet();
    }
    private void getAllRemarkFromNet() {
        StaffManagerRequestHelper.getInstance().getAllMemberRemark(AllMemberRemarkListBean.class, "0",
               new AbstractRetrofitCallBack<AllMemberRemarkListBean>(context){
                    // Runs when the asynchronous request returns; only a non-empty list replaces
                    // the in-memory remarks and is stored, so later calls can read them locally.
                    @Override public void onSuccessResult(NormalResult result) {
                        if (result.data != null) {
                            AllMemberRemarkListBean data = (AllMemberRemarkListBean) result.data;
                            if (!ListUtils.isEmpty(data.remark_list)) {
                                allRemarks.clear();
                                allRemarks.addAll(data.remark_list);
                                // 保存DB
                                MemberRemarkDaoHelper.getInstance().saveDate(data);
                            }
                        }
                    }
                });
    }

    /**
     * 请求获取数据
     */
    public void loadData() {
        // Every load starts from empty lists and a zero count, so calling it again neither
        // duplicates rows nor inflates the total.
        allMemberList.clear();
        noJoinMemberList.clear();
        groupIdList.clear();
        memberList.clear();
        groupList.clear();
        haveMember.set(View.GONE);
        haveGroup.set(View.GONE);
        noJoinNum = 0;
        loadMemberList();
    }

    /**
     * 加载部门成员
     * */
    private void loadMemberList() {
        // This local list shadows the memberList field, which is filled in addMemberList; with no
        // direct members the row step is skipped and child departments are loaded instead.
        List<MemberBean> memberList = getGroupMembers(String.valueOf(groupId));
        if (!ListUtils.isEmpty(memberList)) {
            haveMember.set(View.VISIBLE);
            // Remarks are set before sorting and before the rows read them in their constructor.
            setMemberRemark(memberList);
            Collections.sort(memberList,mComparator);
            addMemberList(memberList);
        } else
            loadGroupList();
    }

    /**
     * 根据部门id获取组织成员
     * */
    private List<MemberBean> getGroupMembers(String groupId) {
        // A member is returned whenever its departments contain the id in string form; with no
        // stored members the result is an empty list, not null.
        List<MemberBean> members = new ArrayList<>();
        if (!ListUtils.isEmpty(organizationMembers)) {
            for (MemberBean mb:organizationMembers) {
                if (mb.departments.contains(groupId))
                    members.add(mb);
            }
        }
        return members;
    }

    /**
     * 加载子部门
     * */
    private void loadGroupList() {
        // Only direct children become group rows; deeper levels are collected later and are used
        // only for the count.
        List<DepartmentBean> memberList = getChildGroup(groupId);
        if (!ListUtils.isEmpty(memberList)) {
            haveGroup.set(View.VISIBLE);
            Collections.sort(memberList,departmentComparator);
            addGroupList(memberList);
        } else
            getAllMembers();
    }

    /**
     * Keeps each member that is not -1 in enable or active and is not a guest; every kept bean
     * also goes into allMemberList, so direct members are counted before descendants' members are
     * added. It always continues with loadGroupList.
     */
    private void addMemberList(List<MemberBean> memberBeanList) {
        MLog.i("memberList", memberList.toString());
        memberList.clear();
        for (int i = 0; i < memberBeanList.size(); i++) {
            // 排除已禁用、登录账户不存在的人员及访客
            if (memberBeanList.get(i).enable != -1 && memberBeanList.get(i).active != -1 &&
                    !TextUtils.equals(memberBeanList.get(i).emp_type, MemberIdentityEnum.GUEST.name())){
                MemberBean bean = memberBeanList.get(i);
                allMemberList.add(bean);
                MemberListViewModel itemViewModel = new MemberListViewModel(this, bean);
                memberList.add(itemViewModel);
            }
        }
        loadGroupList();
    }

    /**
     * Each direct child's id is recorded before getGroupIdList walks deeper, so groupIdList ends
     * up holding all descendants.
     */
    private void addGroupList(List<DepartmentBean> groupBeanList) {
        MLog.i("groupList", groupList.toString());
        groupList.clear();
        for (int i = 0; i < groupBeanList.size(); i++) {
            DepartmentBean bean = groupBeanList.get(i);
            groupIdList.add(bean.id);
            GroupListViewModel itemViewModel = new GroupListViewModel(this, bean);
            groupList.add(itemViewModel);
        }
        getGroupIdList(groupBeanList);// 获取子部门id集合
        getAllMembers();
        MLog.i("groupList-", groupList.toString());
    }

    /**
     * 获取子部门id集合
     * */
    private void getGroupIdList(List<DepartmentBean> groups) {
        // For a department with child A and grandchild B, addGroupList records A, this loop finds
        // B under A and then recurses on B; the recursion stops at departments that have no
        // children.
        for (int i = 0; i < groups.size(); i++) {
            List<DepartmentBean> groupBeans = getChildGroup(groups.get(i).id);
            if (!ListUtils.isEmpty(groupBeans)) {
                for (DepartmentBean bean:groupBeans)
                    groupIdList.add(bean.id);
                getGroupIdList(groupBeans);
            }
        }
    }

    /**
     * 根据父部门id获得子部门
     * */
    private List<DepartmentBean> getChildGroup(long id) {
        // One linear scan of all departments per call, so walking the tree costs a scan for each
        // visited department.
        List<DepartmentBean> groups = new ArrayList<>();
        if (!ListUtils.isEmpty(organizationDepartments)) {
            for (DepartmentBean db:organizationDepartments) {
                if (db.parentid == id)
                    groups.add(db);
            }
        }
        return groups;
    }

    /**
     * 加载所有成员
     * */
    private void getAllMembers() {
        // Members of every descendant department pass the same filter as the direct rows; someone
        // listed in several departments is added more than once and removed in the next step.
        if (!ListUtils.isEmpty(groupIdList)) {
            for (Long mb:groupIdList) {
                List<MemberBean> memberList = getGroupMembers(String.valueOf(mb));
                if (!ListUtils.isEmpty(memberList)) {
                    for (int i = 0; i < memberList.size(); i++) {
                        if (memberList.get(i).enable != -1 && memberList.get(i).active != -1 &&
                                !TextUtils.equals(memberList.get(i).emp_type, MemberIdentityEnum.GUEST.name())){
                            // 排除已禁用、登录账户不存在的人员及访客
                            MemberBean bean = memberList.get(i);
                            allMemberList.add(bean);
                        }
                    }
                }
            }
        }
        removeDuplicateMember();
    }

    /**
     * 去除重复成员
     * */
    private void removeDuplicateMember() {
        // The inner loop runs from the end down to i+1, so removing index j never shifts an entry
        // still to be compared; for empids [a, b, a], pass i=0 removes index 2, leaving [a, b]
        // with the first occurrence kept.
        for (int i = 0; i < allMemberList.size(); i++)
            for (int j = allMemberList.size() - 1; j > i; j--)
                if (TextUtils.equals(allMemberList.get(j).empid,allMemberList.get(i).empid))
                    allMemberList.remove(j);
        getMemberNum();
    }

    /**
     * 获取人员总数以及未加入人员名单集合
     */
    private void getMemberNum() {
        // A member counts as not joined when active is 0; members with active -1 were already
        // filtered out.
        if (!ListUtils.isEmpty(allMemberList)) {
            for (MemberBean bean:allMemberList) {
                if (bean.active == 0) {
                    noJoinNum ++;
                    noJoinMemberList.add(bean);
                }
            }
        }
        // 设置备注
        setMemberRemark(noJoinMemberList);
        // The dialog receives the list with remarks applied and sorted by the member comparator.
        Collections.sort(noJoinMemberList,mComparator);
        noJoinMemberDialog.setNoJoinMemberList(noJoinMemberList);
        setMemberNum();
    }

    private void setMemberNum() {
        String memberNum;
        String joinStr;
        // With 12 members of whom 3 have active 0, the text becomes 共12人，3人未加入 and only the 3人未加入
        // part is colored and clickable; with none it is just 共12人.
        if (noJoinNum > 0)
            joinStr = noJoinNum+"人未加入";
        else
            joinStr = "";
        memberNum = "共"+allMemberList.size()+"人";
        MLog.json("allMembers", new Gson().toJson(allMemberList));

        if (ListUtils.isEmpty(allMemberList) && ListUtils.isEmpty(groupIdList))
            showAdd = true;
        else
            showAdd = false;

        SpannableString sp = SpannableStringUtil.toSpannableClickString(context,memberNum+
                (noJoinNum > 0 ? "，" : "")+joinStr,
                joinStr, R.color.blue_enable,
                new ClickableSpan() {
                    @Override public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);//去掉下划线
                    }
                    @Override public void onClick(@NonNull View widget) {
                        noJoinMemberDialog.show();
                    }
                });
        // Only managers get the clickable text that opens the not-joined dialog; other users see
        // the plain total.
        if (isManager) {
            uc.showMemberNum.setValue(sp);
        } else {
            SpannableString spOrdinaryUser = new SpannableString(memberNum);
            uc.showMemberNum.setValue(spOrdinaryUser);
        }
    }

    /**
     * 设置备注
     * 获取本地备注,本地没有备注取Name
     * */
    private void setMemberRemark(List<MemberBean> listMB) {
        // Writes the remark into each bean in place. A remark that RegexUtils.isNum accepts is
        // replaced by the @ marker, which MemberListViewModel turns back into the member's name,
        // so a remark such as 12345 shows the name instead.
        for (MemberBean mb:listMB) {
            String remark = queryDesignatedMemberRemark(mb.empid);
            if (TextUtils.isEmpty(remark))
                remark = mb.name;
            mb.remark = remark;
            if (RegexUtils.isNum(mb.remark)) {
                mb.remark = "@";
            }
        }
    }

    /**
     * 查询指定成员备注
     * @param remarkedEmpid 被备注的员工ID
     */
    public String queryDesignatedMemberRemark(String remarkedEmpid) {
        // Returns the first remark the current user made for the given member, or an empty string
        // when none matches or the scan throws; callers treat empty as no remark.
        try {
            if (!ListUtils.isEmpty(allRemarks)) {
                for (AllMemberRemarkBean bean:allRemarks) {
                    if (TextUtils.equals(setMemberId, bean.empid) &&
                            TextUtils.equals(remarkedEmpid, bean.remarked_empid))
                        return bean.name;
                }
            }
        } catch (Exception e) {
            MLog.e("AdsBKFragmentVM",e.toString());
        }
        return "";
    }

    /**
     * Row for a direct child department; a tap posts its DepartmentBean through uc.itemClickEvent
     * for the view to handle.
     */
    public class GroupListViewModel extends ItemViewModel<AdsBKFragmentVM> {
        public ObservableField<String> name = new ObservableField<>();
        public ObservableField<Long> groupId = new ObservableField<>();

        public BindingCommand itemClick = new BindingCommand(new BindingAction() {
            @Override public void call() {
                uc.itemClickEvent.setValue(departmentInfo);
            }
        });
        private DepartmentBean departmentInfo;

        public GroupListViewModel(@NonNull AdsBKFragmentVM viewModel, DepartmentBean bean) {
            super(viewModel);
            name.set(bean.name);
            groupId.set(bean.id);
            departmentInfo = bean;
        }
    }

    /**
     * Row for one member; the shown name is the remark unless the remark is the @ marker, and a
     * tap opens MemberInfoActivity with the member's empid.
     */
    public class MemberListViewModel extends ItemViewModel<AdsBKFragmentVM> {
        public ObservableField<String> logo = new ObservableField<>();
        public ObservableField<String> name = new ObservableField<>();
        public ObservableField<String> statue = new ObservableField<>();
        public ObservableField<String> identity = new ObservableField<>();
        public ObservableInt showStatue = new ObservableInt(View.GONE);
        public ObservableInt showIdentity = new ObservableInt(View.GONE);
        public ObservableField<Drawable> statueBG = new ObservableField<>();
        public ObservableInt statueColor = new ObservableInt();

        public BindingCommand itemClick = new BindingCommand(new BindingAction() {
            @Override public void call() {
                Bundle extras = new Bundle();
                extras.putString("memberId", memberBean.empid);
                startActivity(MemberInfoActivity.class, extras);
            }
        });

        public MemberBean memberBean;

        public MemberListViewModel(@NonNull AdsBKFragmentVM viewModel, MemberBean bean) {
            super(viewModel);
            memberBean = bean;
            String nameStr = TextUtils.equals("@",bean.remark) ? bean.name : bean.remark;
            name.set(nameStr);
            logo.set(bean.avatar_url);
            // Creator takes precedence over the SUPERADMIN role, so an owner who is also an admin
            // is labeled only 所有者.
            if (bean.is_creator == 1) {
                showIdentity.set(View.VISIBLE);
                identity.set("所有者");
            } else if (TextUtils.equals(bean.roles, MemberIdentityEnum.SUPERADMIN.name())){
                showIdentity.set(View.VISIBLE);
                identity.set("管理员");
            } else
                showIdentity.set(View.GONE);

            // The not-joined badge needs enable 1 and active 0; any other enable value hides it
            // even when active is 0.
            if (bean.enable == 1 && bean.active == 0) {
                showStatue.set(View.VISIBLE);
                statue.set("未加入");
                statueBG.set(ContextCompat.getDrawable(context,R.drawable.shape_2_corner_f7f7f7_solid));
                statueColor.set(ContextCompat.getColor(context,R.color.color_888));
            } else
                showStatue.set(View.GONE);
        }
    }

    /**
     * One-shot events for the view: a tapped department and the finished count text.
     */
    public class UiChangeObservable {
        public SingleLiveEvent<DepartmentBean> itemClickEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<SpannableString> showMemberNum = new SingleLiveEvent<>();
    }
}
