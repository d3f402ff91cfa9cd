/*
 * Backs the team-creation screen through data binding. The binding commands only raise one-shot
 * events in uc, and the observing view answers by calling setTeamLogoUrl, addMember, removeMember
 * or setScopesEntities. memberBeans holds the shared member state, and each change to it goes
 * through setData, which rebuilds memberList and the remove-button visibility. initMembers is
 * expected first so that the current user is seeded as owner. createTeam validates the name, the
 * scope and the logo, builds a CreateTeamEntity from the held state, and on success posts a
 * refresh event, opens the team's main screen and finishes.
 */
package com.talnetro.workapps.ui.team;

import android.app.Application;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.ToolbarViewModel;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.file.UploadImageBean;
import com.talnetro.workapps.bean.team.ChatMembersBean;
import com.talnetro.workapps.bean.team.CreateTeamEntity;
import com.talnetro.workapps.bean.team.ScopesEntity;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建团队ViewModel
 */
public class CreateTeamViewModel extends ToolbarViewModel {

    /**
     * Only setData changes this, to VISIBLE when more than one member is held and to GONE
     * otherwise.
     */
    public ObservableInt showRemoveMember = new ObservableInt(View.GONE);//是否显示移除
    public ObservableField<String> logoUrl = new ObservableField<>();//logo的imgUrl
    public ObservableField<String> teamName = new ObservableField<>();//团队名称
    /**
     * Holds the media id that is sent in the request, while logoUrl holds the display URL;
     * createTeam validates this field, not logoUrl.
     */
    private String teamLogoUrl;//logo的mediaId

    //绑定修改logo
    public BindingCommand changeLogo = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The view model does no work here; whatever observes uc.changeLogo reacts to the
            // event.
            uc.changeLogo.setValue(true);
        }
    });

    //绑定添加成员
    public BindingCommand addMember = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.addMember.setValue(true);
        }
    });

    //绑定移除成员
    public BindingCommand removeMember = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.removeMember.setValue(true);
        }
    });

    //绑定创建团队
    public BindingCommand createTeam = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The checks run in order (name, then scope, then logo), and the first failure shows
            // its toast and returns, so only one message appears per tap.
            if (TextUtils.isEmpty(teamName.get())) {
                ToastUtils.showShort("请输入团队名称");
                return;
            }
            // scopeType stays -1 until setScopesEntities has been called.
            if (scopeType == -1) {
                ToastUtils.showShort("请选择可见范围");
                return;
            }
            if (TextUtils.isEmpty(teamLogoUrl)) {
                ToastUtils.showShort("请选择头像");
                return;
            }
            CreateTeamEntity createTeamEntity = new CreateTeamEntity();
            createTeamEntity.title = teamName.get();
            // File, topic and chat features are switched on for every team created from this
            // screen.
            createTeamEntity.openFile = true;
            createTeamEntity.openTopic = true;
            createTeamEntity.openChat = true;
            createTeamEntity.icon = teamLogoUrl;
            // This is the same list object that was passed to setScopesEntities.
            createTeamEntity.scopes = scopesEntities;
            // The members are converted from memberBeans at the moment of the tap, so later list
            // edits do not affect a request already sent.
            createTeamEntity.members = getTeamMembers();
            TeamRequestHelper.getInstance().createTeam(createTeamEntity, new AbstractRetrofitCallBack(context) {
                @Override
                public void onSuccessResult(NormalResult data) {
                    ToastUtils.showShort("创建成功");
                    // The refresh is posted before navigating so that any subscriber to
                    // EventBusEnum.refreshTeams reloads.
                    EventBus.getDefault().post(EventBusEnum.refreshTeams);
                    // The channelId is read from the response after it is re-serialised to JSON.
                    // The cast to long unboxes, so getJsonValue must return a Long here. The value
                    // becomes the teamId extra.
                    long id = (long) RetrofitHelper.getJsonValue(new Gson().toJson(data.data), 4, "channelId");
                    Bundle bundle = new Bundle();
                    bundle.putLong("teamId", id);
                    bundle.putBoolean("isCreate", true);
                    // The creator always enters the new team as owner, and isCreate marks that the
                    // screen was reached by creation.
                    bundle.putString("identityType", "MEMBER_TYPE_OWNER");
                    CreateTeamViewModel.this.startActivity(TeamMainActivity.class, bundle);
                    // Finishing after startActivity removes this form from the back stack.
                    CreateTeamViewModel.this.finish();
                }
            });
        }
    });

    //团队成员
    public ObservableList<ItemViewModel> memberList = new ObservableArrayList<>();
    //给RecyclerView添加ObservableList
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            // Every member row uses the same layout, with its item bound to BR.viewModel.
            itemBinding.set(BR.viewModel, R.layout.adapter_team_main_item);
        }
    });
    /**
     * These are the events that the view observes; the commands above only set values on them.
     */
    public UiChangeObservable uc = new UiChangeObservable();

    //界面变化事件
    class UiChangeObservable {
        SingleLiveEvent<Boolean> addMember = new SingleLiveEvent<>();
        SingleLiveEvent<Boolean> removeMember = new SingleLiveEvent<>();
        SingleLiveEvent<Boolean> changeLogo = new SingleLiveEvent<>();
    }

    /**
     * 监听创建团队输入名称
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // This reads the bound teamName field rather than the Editable s. The flag feeds the
            // exit confirmation in onLeftImgClick.
            if (!TextUtils.isEmpty(teamName.get())) {
                haveInputName = true;
            } else {
                haveInputName = false;
            }
        }
    };

    //可见范围的ScopesEntity集合
    private List<ScopesEntity> scopesEntities = new ArrayList<>();

    //选中的人员集合
    public List<MemberBean> memberBeans = new ArrayList<>();

    //本地通讯录集合
    public List<MemberBean> orgMembers = MembersDaoHelper.getInstance().queryMembers();

    /**
     * -1 means no visibility scope has been chosen yet, which blocks createTeam.
     */
    private int scopeType = -1;//默认未选择可见范围
    private boolean haveInputName = false;//是否输入了团队名称
    private boolean haveSelectMember = false;//是否选中了人员

    public CreateTeamViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 初始化成员
     */
    public void initMembers(MemberBean currentUser) {
        // This replaces any earlier selection. The current user is tagged as owner, and setData
        // and getTeamMembers later map that non-empty Type to owner.
        memberBeans = new ArrayList<>();
        if (currentUser != null) {
            currentUser.Type = "MEMBER_TYPE_OWNER";
            memberBeans.add(currentUser);
        }
        setData();
    }

    /**
     * 设置团队成员列表
     */
    public void setData() {
        // The size check excludes the lone owner. For example, with only the current user the size
        // is 1, the remove button stays hidden, and haveSelectMember stays false, so back exits
        // without asking.
        if (!ListUtils.isEmpty(memberBeans) && memberBeans.size() > 1) {
            showRemoveMember.set(View.VISIBLE);
            haveSelectMember = true;
        } else {
            showRemoveMember.set(View.GONE);
            haveSelectMember = false;
        }
        // The whole list is rebuilt on every call rather than patched.
        memberList.clear();
        for (MemberBean bean : memberBeans) {
            TeamMemberBean teamMemberBean = new TeamMemberBean();
            teamMemberBean.Eid = bean.empid;
            teamMemberBean.avatar_url = bean.avatar_url;
            teamMemberBean.name = bean.name;
            // Any non-empty Type maps to owner, and a null or empty Type maps to normal.
            teamMemberBean.Type = TextUtils.isEmpty(bean.Type) ? "MEMBER_TYPE_NORMAL" : "MEMBER_TYPE_OWNER";
            TeamMemberItemVM itemVM = new TeamMemberItemVM(this, teamMemberBean, orgMembers, "", false);
            memberList.add(itemVM);
        }
    }

    /**
     * 设置团队logo
     */
    public void setTeamLogoUrl(UploadImageBean.FilesBean filesBean) {
        // filesBean must be non-null; the mediaid goes into the request and the url goes to the
        // displayed logo.
        teamLogoUrl = filesBean.mediaid;
        logoUrl.set(filesBean.url);
    }

    /**
     * 添加人员成员
     */
    public void addMember(List<MemberBean> memberBeans) {
        // New members are deduplicated by empid against the current list, and accepted ones join
        // that list at once. For example, existing [A,B] plus incoming [B,C,C] gives [A,B,C].
        if (!ListUtils.isEmpty(memberBeans)) {
            if (!ListUtils.isEmpty(this.memberBeans)) {
                for (MemberBean bean : memberBeans) {
                    boolean exists = false;
                    for (MemberBean memberBean : this.memberBeans) {
                        if (TextUtils.equals(bean.empid, memberBean.empid)) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        this.memberBeans.add(bean);
                    }
                }
            } else {
                // When nothing is held yet, the incoming list is appended as-is without the empid
                // check.
                this.memberBeans.addAll(memberBeans);
            }
        }
        // setData runs even for empty input, so the list view is always refreshed.
        setData();
    }

    /**
     * 移除选择的人员成员
     */
    public void removeMember(List<String> eids) {
        // Each eid removes at most its first match.
        if (!ListUtils.isEmpty(eids) && !ListUtils.isEmpty(memberBeans)) {
            for (String eid : eids) {
                for (MemberBean memberBean : memberBeans) {
                    if (TextUtils.equals(eid, memberBean.empid)) {
                        memberBeans.remove(memberBean);
                        // Breaking right after the removal leaves the for-each before its iterator
                        // is used again, which would otherwise throw
                        // ConcurrentModificationException.
                        break;
                    }
                }
            }
        }
        setData();
    }

    /**
     * 设置可见范围
     */
    public void setScopesEntities(List<ScopesEntity> scopesEntities, int scopeType) {
        // The caller's list is stored by reference, and both values are read only when createTeam
        // runs.
        this.scopesEntities = scopesEntities;
        this.scopeType = scopeType;
    }

    /**
     * Sets the title and shows the right-hand explanation icon, whose click is handled in
     * onRightImg1Click.
     */
    public void initToolbar() {
        setTitle("创建小站");
        setRightImage1Visible(View.VISIBLE);
        setRight1Drw(R.drawable.icon_creat_team_explain);
    }

    @Override
    protected void onRightImg1Click() {
        super.onRightImg1Click();
        // Shows a tip dialog whose body text comes from a string resource.
        MaterialDialogUtils.showTipDialog(context, "什么是小站",
                context.getResources().getString(R.string.create_team_tip),
                "知道了", null);
    }

    @Override
    protected void onLeftImgClick() {
        //判断是否退出创建
        if (haveInputName || haveSelectMember) {
            // The supplied callback finishes the screen, and nothing entered is saved.
            MaterialDialogUtils.showTipDialog(context, "确定取消创建小站", "取消后内容将无法保存", "继续创建", "取消创建", -1, R.color.text_color,
                    null, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    });
        } else {
            finish();
        }
    }

    /**
     * 获取团队成员集合
     */
    private List<ChatMembersBean> getTeamMembers() {
        // The organisation id is read once and applied to every member entry.
        String oid = ParseCompanyToken.getOid();
        List<ChatMembersBean> members = new ArrayList<>();
        if (!ListUtils.isEmpty(memberBeans)) {
            for (MemberBean bean : memberBeans) {
                ChatMembersBean chatMembersBean = new ChatMembersBean();
                chatMembersBean.eid = bean.empid;
                chatMembersBean.oid = oid;
                // Uses the same Type mapping as setData, so the owner tag set in initMembers marks
                // the creator as owner in the request.
                chatMembersBean.type = TextUtils.isEmpty(bean.Type) ? "MEMBER_TYPE_NORMAL" : "MEMBER_TYPE_OWNER";
                members.add(chatMembersBean);
            }
        }
        return members;
    }

    /**
     * 小站成员信息
     */
    public List<TeamMemberBean> getTeamMemberList(){
        // Copies only the name, avatar and Eid; Type is not set on these beans.
        List<TeamMemberBean> members = new ArrayList<>();
        if (!ListUtils.isEmpty(memberBeans)) {
            for (MemberBean bean : memberBeans) {
                TeamMemberBean teamMemberBean = new TeamMemberBean();
                teamMemberBean.name=bean.name;
                teamMemberBean.avatar_url=bean.avatar_url;
                teamMemberBean.Eid=(bean.empid);
                members.add(teamMemberBean);
            }
        }
        return members;
    }
}
