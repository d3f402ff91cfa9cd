/*
 * Edits the member whitelists of a team's chat, topic and file upload/download components.
 * initParam reads the team ids, whichever setting objects were sent and the manager list. initData
 * then loads the organization members, turns each whitelist id into a named bean, prepends
 * managers, removes duplicate ids and hands each list to the view model. Add and remove taps in
 * the view model open AddWhiteListActivity or RemoveMemberActivity for a result. onActivityResult
 * routes the returned members back by request code: 0 chat, 1 topic, 2 upload and 3 download for
 * adds, and 4 to 7 for the same lists' removals.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.FunctionSettingsBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.databinding.ActivityComponentSettingBinding;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.album.RemoveMemberActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * description ：设置团队组件界面
 */
public class ComponentSettingActivity extends BaseMVActivity<ActivityComponentSettingBinding, ComponentSettingVM> {
    /**
     * getOrganizationMembers fills this before setMemberInfo runs. getMemberInfo looks ids up
     * here, so an empty list leaves the whitelist beans with only their ids.
     */
    private List<MemberBean> organizationMembers;//组织内全部成员
    private long teamId;
    private int chatId;
    public FunctionSettingsBean chatSetting;
    private List<String> memberIds;
    private List<TeamMemberBean> memberList;
    public FunctionSettingsBean fileSetting;
    private List<String> fileDownIds;
    private List<TeamMemberBean> fileDownList;
    private List<String> fileUploadIds;
    private List<TeamMemberBean> fileUploadList;
    public FunctionSettingsBean topicSetting;
    private List<TeamMemberBean> teamManagers;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_component_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras give 0 for both ids, and those zeros are passed on to the view model
            // and to AddWhiteListActivity.
            this.teamId = intent.getLongExtra("teamId", 0);
            this.chatId = intent.getIntExtra("chatId", 0);
            // ComponentManagerVM puts at most one of these three keys per launch, so the other two
            // stay null and their sections are skipped in initData.
            this.chatSetting = (FunctionSettingsBean) intent.getSerializableExtra("chatSetting");
            this.fileSetting = (FunctionSettingsBean) intent.getSerializableExtra("fileSetting");
            this.topicSetting = (FunctionSettingsBean) intent.getSerializableExtra("topicSetting");

            teamManagers = (List<TeamMemberBean>) getIntent().getSerializableExtra("teamManagers");
        }
    }

    @Override
    public void initData() {
        super.initData();
        subTag = "组件设置页面";
        //初始化所有成员
        memberIds = new ArrayList<>();
        // The lists are created fresh here, so setMemberInfo has non-null lists to fill even when
        // a setting carries no whitelist.
        fileDownIds = new ArrayList<>();
        fileUploadIds = new ArrayList<>();
        organizationMembers = new ArrayList<>();
        //白名单列表
        memberList = new ArrayList<>();
        fileDownList = new ArrayList<>();
        fileUploadList = new ArrayList<>();
        binding.rvChatMember.setAdapter(new BindingRecyclerViewAdapter());
        binding.rvTopicMember.setAdapter(new BindingRecyclerViewAdapter());
        binding.rvDownMember.setAdapter(new BindingRecyclerViewAdapter());
        binding.rvUploadMember.setAdapter(new BindingRecyclerViewAdapter());
        // This must run before setMemberInfo, because addTeamMembers resolves names through
        // organizationMembers.
        getOrganizationMembers();
        viewModel.setTeamIdAndChatId(teamId, chatId);
        //初始化聊天设置
        if (chatSetting != null) {
            //开关按钮状态
            viewModel.initChatSetting(chatSetting.forbit_chat_type);
            //白名单成员
            if (!ListUtils.isEmpty(chatSetting.create_chat_white_list)) {
                // Only a non-empty whitelist replaces the empty default list.
                memberIds = chatSetting.create_chat_white_list;
            }
        }
        //初始化文件上传下载
        if (fileSetting != null && fileSetting.forbit_file_type != null) {
            //开关按钮状态
            viewModel.initFileSetting(fileSetting.forbit_file_type);
            //下载白名单
            if (!ListUtils.isEmpty(fileSetting.file_download_white_list)) {
                fileDownIds = fileSetting.file_download_white_list;
            }
            //上传白名单
            if (!ListUtils.isEmpty(fileSetting.file_upload_white_list)) {
                fileUploadIds = fileSetting.file_upload_white_list;
            }
        }
        //初始化话题设置
        if (topicSetting != null && topicSetting.forbit_topic_type != null) {
            //开关按钮状态
            viewModel.initTopicSetting(topicSetting.forbit_topic_type);
            //白名单成员
            if (chatSetting == null && !ListUtils.isEmpty(topicSetting.topic_white_list)) {
                // Chat and topic share memberIds. When both settings arrive, the chat whitelist
                // is kept.
                memberIds = topicSetting.topic_white_list;
            }
        }
        // This runs after every id list has been chosen, because it builds the bean lists from
        // them.
        setMemberInfo();
    }

    private void setMemberInfo() {
        //添加管理员
        if (!ListUtils.isEmpty(teamManagers)) {
            // Managers go in at index 0, ahead of the whitelist beans. removeSameMember keeps the
            // first occurrence, so when a manager id is also whitelisted, the manager bean is the
            // one kept. The download list gets no managers.
            memberList.addAll(0, teamManagers);
            fileUploadList.addAll(0, teamManagers);
        }
        // This is called even when teamManagers is null or empty.
        viewModel.setTeamManagers(teamManagers);
        //创建团队聊天成员
        addTeamMembers(memberIds, memberList);
        //文件上传成员 已有管理员
        addTeamMembers(fileUploadIds, fileUploadList);
        //文件下载成员
        addTeamMembers(fileDownIds, fileDownList);
        //存在重复的成员，需要过滤
        removeSameMember();
        // memberList serves either chat (type 0) or topic (type 1); chat is chosen when both
        // settings are present.
        if (chatSetting != null) {
            setWhiteList(memberList, 0, false);
            //白名单展示状态
            viewModel.setChatWhiteListShowStatue();
        } else if (topicSetting != null) {
            setWhiteList(memberList, 1, false);
            //白名单展示状态
            viewModel.setTopicWhiteListShowStatue();
        }
        //上传白名单
        if (fileSetting != null) {
            // The numbers match request codes 0 to 3: 2 is upload and 3 is download. false marks
            // this as the initial load, unlike members picked in AddWhiteListActivity, which pass
            // true.
            setWhiteList(fileUploadList, 2, false);
            //白名单展示状态
            viewModel.setFileUploadWhiteListShowStatue();
            //下载白名单
            setWhiteList(fileDownList, 3, false);
        }
    }

    /**
     * Only memberList and fileUploadList are deduplicated by Eid; fileDownList is left as built.
     */
    private void removeSameMember() {
        /**为每一个联系人查找其后面的所有联系人是否重复，若重复则移除重复
         把后面重复的移除掉，
         * 外层每循环一次 内存需要从尾到该下标重新循环
         * **/
        if (!ListUtils.isEmpty(memberList) && memberList.size() > 1) {
            for (int i = 0; i < memberList.size(); i++) {
                // The inner loop walks down from the end, so removing index j never shifts the
                // elements still to be checked between i and j. Example by Eid: [A,B,A,C,B]
                // becomes [A,B,C,B] when i=0 removes index 2, then [A,B,C] when i=1 removes index
                // 3, so each first occurrence is kept.
                for (int j = memberList.size() - 1; j > i; j--) {
                    if (TextUtils.equals(memberList.get(i).Eid, memberList.get(j).Eid)) {
                        memberList.remove(j);
                    }
                }
            }
        }
        if (!ListUtils.isEmpty(fileUploadList) && fileUploadList.size() > 1) {
            for (int i = 0; i < fileUploadList.size(); i++) {
                for (int j = fileUploadList.size() - 1; j > i; j--) {
                    if (TextUtils.equals(fileUploadList.get(i).Eid, fileUploadList.get(j).Eid)) {
                        fileUploadList.remove(j);
                    }
                }
            }
        }
    }

    //获取联系人列表
    private void getOrganizationMembers() {
        // Replaces the empty list set in initData with the stored organization members.
        organizationMembers = MembersDaoHelper.getInstance().queryMembers();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //添加聊天白名单
        viewModel.uc.addChatMember.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Add request codes 0 to 3 match the view model's list types, so onActivityResult
                // can route the picked members back to the same list.
                toAddWhiteList(viewModel.chatMembers, 0);
            }
        });
        //添加话题组件白名单
        viewModel.uc.addTopicMember.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                toAddWhiteList(viewModel.topicMembers, 1);
            }
        });
        //添加文件下载白名单
        viewModel.uc.addFileDownMember.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                toAddWhiteList(viewModel.fileDownMembers, 3);
            }
        });
        //添加文件上传白名单
        viewModel.uc.addFileUploadMember.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                toAddWhiteList(viewModel.fileUploadMembers, 2);
            }
        });
        //移除成员观察者
        viewModel.uc.removeWhiteMember.observe(this, type -> {
            // Maps list types 0 to 3 to remove request codes 4 to 7; any other type leaves -1, and
            // nothing opens.
            int requestCode = -1;
            List<String> removeMemberIds = new ArrayList<>();
            switch (type){
                case 0:
                    removeMemberIds.addAll(MembersDaoHelper.getInstance().getTeamMemberIdList(viewModel.chatMembers));
                    requestCode = 4;
                    break;
                case 1:
                    removeMemberIds.addAll(MembersDaoHelper.getInstance().getTeamMemberIdList(viewModel.topicMembers));
                    requestCode = 5;
                    break;
                case 2:
                    removeMemberIds.addAll(MembersDaoHelper.getInstance().getTeamMemberIdList(viewModel.fileUploadMembers));
                    requestCode = 6;
                    break;
                case 3:
                    removeMemberIds.addAll(MembersDaoHelper.getInstance().getTeamMemberIdList(viewModel.fileDownMembers));
                    requestCode = 7;
                    break;
            }
            if (requestCode == -1) {
                return;
            }
            // The current members' ids go under members, and the managers' ids go under
            // cantSelectMembers.
            startActivityForResult(new Intent(this, RemoveMemberActivity.class)
                            .putExtra("members", (Serializable) removeMemberIds)
                            .putExtra("cantSelectMembers", (Serializable) getTeamManagersIds())
                    , requestCode);
        });
    }

    /**
     * Returns the managers' Eids in order, or an empty list when there are no managers.
     */
    private List<String> getTeamManagersIds() {
        List<String> managersIds = new ArrayList<>();
        if (!ListUtils.isEmpty(teamManagers)) {
            for (TeamMemberBean e : teamManagers) {
                managersIds.add(e.Eid);
            }
        }
        return managersIds;
    }

    /**
     * 添加组件白名单
     */
    private void toAddWhiteList(List<TeamMemberBean> mebers, int type) {
        // The list type doubles as the request code, so onActivityResult sees 0 to 3 for adds. The
        // members already in the list are sent under addedMembers, together with the team id.
        startActivityForResult(
                new Intent(this, AddWhiteListActivity.class)
                        .putExtra("teamId", teamId)
                        .putExtra("addedMembers", (Serializable) mebers), type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a missing intent changes nothing.
        if (resultCode == RESULT_OK) {
            if (data == null) return;
            // 添加后的白名单成员
            List<TeamMemberBean> selectedMembers = (List<TeamMemberBean>) data.getSerializableExtra("data");
            // 要移除的成员ID
            List<String> removeMemberIds = (List<String>) data.getSerializableExtra("members");

            switch (requestCode) {
                case 0://聊天设置添加白名单
                case 1://话题设置添加白名单
                case 2://文件上传设置添加白名单
                case 3://文件下载设置添加白名单
                    // For these cases the requestCode is already the list type that the view model
                    // expects.
                    setWhiteList(selectedMembers, requestCode, true);
                    break;
                case 4://聊天设置移除白名单
                    removeMember(viewModel.chatMembers, removeMemberIds, 0);
                    break;
                case 5://话题设置移除白名单
                    removeMember(viewModel.topicMembers, removeMemberIds, 1);
                    break;
                case 6://文件上传设置移除白名单
                    removeMember(viewModel.fileUploadMembers, removeMemberIds, 2);
                    break;
                case 7://文件下载设置移除白名单
                    removeMember(viewModel.fileDownMembers, removeMemberIds, 3);
                    break;
            }
        }
    }

    /**
     * Drops every bean whose Eid is in removeMemberIds from the list in place, then pushes the
     * result back: the chat list through addChatWhiteList, the others through addWhiteList with
     * their type. An empty id list returns before any update.
     */
    private void removeMember(List<TeamMemberBean> list, List<String> removeMemberIds, int type) {
        if (ListUtils.isEmpty(removeMemberIds)){
            return;
        }
        //根据该成员id 移除保留成员
        for (int i1 = 0; i1 < removeMemberIds.size(); i1++) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).Eid, removeMemberIds.get(i1))) {
                    list.remove(list.get(i));
                }
            }
        }
        //更新
        if (type == 0){
            viewModel.addChatWhiteList(list);
        }else {
            viewModel.addWhiteList(list, type);
        }
    }

    /**
     * Passes straight through to the view model. requestCode is the list type (0 chat, 1 topic, 2
     * upload, 3 download), and isNetDataInit is false for the initial load and true for picked
     * members.
     */
    private void setWhiteList(List<TeamMemberBean> list, int requestCode, boolean isNetDataInit) {
        viewModel.addMember(list, requestCode, isNetDataInit);
    }

    /** Adds a bean for each id to list, named from the organization's member list. */
    private void addTeamMembers(List<String> empIds, List<TeamMemberBean> list) {
        if (!ListUtils.isEmpty(empIds)) {
            for (String empId : empIds) {
                MemberBean memberInfo = getMemberInfo(empId);
                TeamMemberBean teamMemberBean = new TeamMemberBean();
                // An id with no matching organization member still adds a bean that keeps its id.
                teamMemberBean.Eid = empId;
                // Resolved members also get a name, an avatar and an empty Type. empid equals
                // empId here because getMemberInfo matched on it.
                if (memberInfo != null) {
                    teamMemberBean.name = memberInfo.name;
                    teamMemberBean.avatar_url = memberInfo.avatar_url;
                    teamMemberBean.Eid = memberInfo.empid;
                    teamMemberBean.Type = "";
                }
                list.add(teamMemberBean);
            }
        }
    }

    /**
     * 根据员工id查找对应的信息
     */
    private MemberBean getMemberInfo(String empId) {
        // A linear scan that returns the first member whose empid equals empId, or null when none
        // matches or the list is empty.
        if (!ListUtils.isEmpty(organizationMembers)) {
            for (MemberBean m : organizationMembers) {
                if (TextUtils.equals(empId, m.empid)) {
                    return m;
                }
            }
        }
        return null;
    }
}
