/*
 * Shows the members of one chat as a lettered list, and lets permitted users add or remove them.
 * initData reads the chat id, chat type, search flag and join permission from the intent and sets
 * the title. loadChat then fetches the chat, picks the title-bar action from the viewer's role and
 * fills the list from local member records. Removal goes from a long-press dialog or the removal
 * picker (request 22) into deleteMember. Adding chains the member picker (23) and a
 * history-visibility screen (25) into joinChat, with joinList carrying the selection between them.
 * Both paths update the list on success and set GroupChatSettingActivity.needRefresh.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.welveria.android.promise.AndroidExecutors;
import com.github.welveria.promise.functions.Action;
import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.User;
import com.github.welveria.xchat.model.UserChat;
import com.google.gson.Gson;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.addressbook.AddMemberParameterEntity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.databinding.ActivityGroupChatMemberBinding;
import com.talnetro.workapps.enumerate.AddMemberTypeEnum;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.addressbook.AddMemberActivity;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;
import com.talnetro.workapps.ui.album.RemoveMemberActivity;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.MemberLetterView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupChatMemberActivity extends BaseMVActivity<ActivityGroupChatMemberBinding,GroupChatMemberViewModel> implements View.OnClickListener {
    private int chatId;
    private String chatType;
    private boolean isSearch;
    private boolean haveJoinPermission;
    private int mBlueColor;
    private QuerySpecificChatMemberAdapter2 querySpecificChatMemberAdapter;
    /**
     * Members added by joins on this screen; it starts empty. Case 25 checks it to skip members
     * already added, deleteMember trims it, and a failed join takes the attempted members back
     * out.
     */
    private List<MemberBean> memberBeans = new ArrayList<>();
    private String ownerId = "";
    private boolean bIsOwnerOrManager;//当前用户是不是群主或者管理员
    private Gson gson;
    /**
     * Id of the logged-in user, read once when the activity is built; it protects the user's own
     * entry from removal and is dropped from join requests.
     */
    final String empid = ParseCompanyToken.getEmpid();
    /**
     * Selection returned by the member picker, kept from result 23 until result 25 arrives, and
     * saved across recreation in onSaveInstanceState.
     */
    private List<MemberBean> joinList;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_group_chat_member;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        subTag = "群成员页面";
        Intent intent = getIntent();
        gson = new Gson();
        chatType = intent.getStringExtra("chatType");
        chatId = intent.getIntExtra("chatId", 0);
        isSearch = intent.getBooleanExtra("isSearch", false);
        // Channels and search mode start with the right image hidden; loadChat may change the
        // title bar again once the viewer's role is known.
        boolean conversation = TextUtils.equals(chatType, ChatType.CHANNEL.name);

        viewModel.chatId.set(chatId);
        viewModel.chatType.set(chatType);

        mBlueColor = ContextCompat.getColor(context, R.color.text_blue);


        if (conversation || isSearch) {
            binding.relativeTitle.setImageRightVisible(View.GONE);
        } else {
            binding.relativeTitle.setImageRightVisible(View.VISIBLE);
        }
        if (isSearch) {
            binding.relativeTitle.setTitleText("查找群成员");
        } else {
            binding.relativeTitle.setTitleText("群成员");
        }
        // Must be read before loadChat runs, because its callback uses this flag to choose between
        // the add button and no button.
        haveJoinPermission = intent.getBooleanExtra("haveJoinPermission", false);
        querySpecificChatMemberAdapter = new QuerySpecificChatMemberAdapter2(context);
        binding.recyclerSearch.setAdapter(querySpecificChatMemberAdapter);


        loadChat();
    }

    private void loadChat() {

        // The result is handled on the main thread because the callback changes views; the
        // viewer's role is only known after setManagerList, so this overrides the title-bar choice
        // made in initData.
        Client.xchatClient.fetchChat(chatType, chatId)
                .handleOn(AndroidExecutors.mainThread())
                .fulfilled(new Action<UserChat>() {
                    @Override
                    public void run(UserChat userChat) {
                        if (userChat != null) {
                            binding.memberLetterView.setManagerList(userChat);
                            //判断登录者的身份
                            bIsOwnerOrManager = binding.memberLetterView.getIsOwnerOrManager();
                            if (bIsOwnerOrManager) {
                                binding.relativeTitle.setImageRightVisible(View.VISIBLE);
                                binding.relativeTitle.setBtnRightVisible(View.GONE);
                                binding.relativeTitle.setRightImageIcon(R.drawable.ic_menu);
                            } else if (haveJoinPermission) {
                                binding.relativeTitle.setImageRightVisible(View.GONE);
                                binding.relativeTitle.setBtnRightVisible(View.VISIBLE);
                                binding.relativeTitle.setRightBtnText("添加");
                                binding.relativeTitle.setRightBtnTextColor(mBlueColor);
                            } else {
                                binding.relativeTitle.setImageRightVisible(View.GONE);
                                binding.relativeTitle.setBtnRightVisible(View.GONE);
                            }

                            // Members are resolved from the local store by the chat's member ids;
                            // if none are found, the list keeps what it already showed.
                            List<MemberBean> membersList = MembersDaoHelper.getInstance().queryMembersByIds(userChat.members);
                            if (!ListUtils.isEmpty(membersList)) {
                                binding.memberLetterView.setAdapterData(membersList);
                            }
                        }
                    }
                }).rejected(new Action<Throwable>() {
            @Override
            public void run(Throwable e) {
                e.printStackTrace();
                MLog.i("getChat","run e = " + e);
            }
        });
    }


    @Override
    public void initViewObservable() {
        binding.memberLetterView.setMemberOnClickListener(new MemberLetterView.AbstractMemberListClickListener() {
            @Override
            public void memberItemClick(int position) {
                // In search mode the tap opens that member's messages in this chat; otherwise it
                // opens the member's profile.
                final MemberBean memberBean = binding.memberLetterView.getMemberItem(position);
                if (isSearch) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatId", chatId);
                    bundle.putString("memberId", memberBean.empid);
                    startActivity(SearchMemberChatActivity.class, bundle);
                } else {
                    context.startActivity(new Intent(context, MemberInfoActivity.class).putExtra("memberId", memberBean.empid));
                }
            }

            @Override
            public void memberItemLongClick(int position) {
                final MemberBean memberBean = binding.memberLetterView.getMemberItem(position);
                // Long press does nothing for channels, in search mode, on the user's own or the
                // owner's entry, or without join permission.
                if (TextUtils.equals(chatType, ChatType.CHANNEL.name) || isSearch) {
                    return;
                }
                //如果是登录者自己，不作处理。
                if (TextUtils.equals(empid, memberBean.empid) || (!TextUtils.isEmpty(binding.memberLetterView.mOwnerId)
                        && TextUtils.equals(binding.memberLetterView.mOwnerId, memberBean.empid))) {
                    return;
                }
                if (!haveJoinPermission) {
                    return;
                }
                // Confirming sends a one-member removal, with the member encoded as JSON of a User
                // built from the chat oid and empid, the same form that case 22 builds for several
                // members.
                DialogUtils.showItemDialog(context, "",new String[]{"删除成员"},
                        R.color.text_blue,(parent, view, position1, id) -> {
                            DialogUtils.closeItemDialog();
                            User user = new User(XChatUtils.getInstance().oid, memberBean.empid);
                            String[] members = {gson.toJson(user)};
                            List<MemberBean> list = new ArrayList<>();
                            list.add(memberBean);
                            deleteMember(list,members);
                        });
            }
        });
    }

    /**
     * The beans drive the local list update and the JSON strings go to the server, so both must
     * describe the same members. On failure only a toast is shown and the list is unchanged.
     */
    private void deleteMember(List<MemberBean> memberBeans,String[] members) {
        Client.xchatClient.exitChat(chatId, members)
                .handleOn(AndroidExecutors.mainThread())
                .fulfilled(new Action<UserChat>() {
                    @Override
                    public void run(UserChat userChat) {
                        DialogUtils.showShortToast(context, "已删除");
                        binding.memberLetterView.removeMembers(memberBeans);
                        GroupChatMemberActivity.this.memberBeans.removeAll(memberBeans);
                        GroupChatSettingActivity.needRefresh = true;
                    }
                }).rejected(e -> {
            DialogUtils.showShortToast(context, "删除失败");
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnRight:
                if (haveJoinPermission) {
                    addMember();
                }
                break;

            // Option 0 adds members. Option 1 sends every listed member id plus a protected list
            // to the removal picker: the owner, and also the viewer when the viewer is not the
            // owner. Example: owner "A" viewed by "B" gives ["A","B"]; owner "A" viewing gives
            // ["A"]; an empty owner id gives an empty list.
            case R.id.btnImageRight:
                if (TextUtils.equals(chatType, ChatType.CHANNEL.name) || isSearch) {
                    return;
                }
                if (haveJoinPermission) {
                    DialogUtils.showItemDialog(context,"",new String[]{"添加成员","删除成员"},
                            R.color.text_blue,
                            (parent, view1, position, id) -> {
                                DialogUtils.closeItemDialog();
                                if (position == 0) {
                                    DialogUtils.closeItemDialog();
                                    addMember();
                                } else if (position == 1) {
                                    List<String> membersIdList = new ArrayList<>();
                                    List<String> canNotHandleIdList = new ArrayList<>();
                                    List<MemberBean> memberList = binding.memberLetterView.mMemberList;
                                    for (int i = 0; i < memberList.size(); i++) {
                                        membersIdList.add(memberList.get(i).empid);
                                    }
                                    String mOwnerId = binding.memberLetterView.mOwnerId;
                                    if (!TextUtils.isEmpty(mOwnerId)) {
                                        canNotHandleIdList.add(mOwnerId);
                                        if (!TextUtils.equals(mOwnerId, empid)) {
                                            canNotHandleIdList.add(empid);
                                        }
                                    }
                                    startActivityForResult(new Intent(context, RemoveMemberActivity.class)
                                            .putExtra("members", (Serializable) membersIdList)
                                            .putExtra("canNotHandleList", (Serializable) canNotHandleIdList), 22);
                                }

                            });

                } else {
                    DialogUtils.showShortToast(context, "您没有权限添加或删除群成员");
                }
                break;
        }

    }


    /**
     * The picker is told who is already in the chat; its selection comes back in onActivityResult
     * under request 23.
     */
    private void addMember() {
        AddMemberParameterEntity addMemberParameterEntity = new AddMemberParameterEntity();
        addMemberParameterEntity.addType = AddMemberTypeEnum.AddChatGroupMember;
        // These ids are passed so the picker knows who is already added. The list holds the
        // chat's current members.
        addMemberParameterEntity.addedMemberIdList =MembersDaoHelper.getInstance().getMemberIdList(binding.memberLetterView.mMemberList);
        startActivityForResult(new Intent(context, AddMemberActivity.class).putExtra("entity", addMemberParameterEntity),
                23);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only when they are OK and carry data, so a cancelled picker leaves
        // joinList and the list untouched.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 22:
                    // Ids chosen for removal are turned into User JSON strings for the server, and
                    // their beans are fetched from the local store for the list update.
                    List<String> members = (List<String>) data.getSerializableExtra("members");
                    if (!ListUtils.isEmpty(members)) {
                        String[] memberIds = new String[members.size()];
                        for (int i = 0; i < members.size(); i++) {
                            User user = new User(XChatUtils.getInstance().oid,members.get(i));
                            memberIds[i] = gson.toJson(user);
                        }
                        deleteMember(MembersDaoHelper.getInstance().getMemberList(members),memberIds);
                    }

                    break;
                case 23:
                    // An empty selection stops here; otherwise the user picks how much history the
                    // new members may see before the join is sent.
                    joinList = (List<MemberBean>) data.getSerializableExtra("selectMembers");
                    if (ListUtils.isEmpty(joinList)) {
                        return;
                    }
                    startActivityForResult(new Intent(context, SetSeeHistoryActivity.class), 25);

                    break;
                case 25:
                    // Uses the joinList stored at result 23, or restored after recreation. Only
                    // members that memberBeans does not yet contain, by its contains check, go
                    // into needAddMemberList and are joined.
                    String needHistoryDay = data.getStringExtra("historyDay");
                    List<MemberBean> needAddMemberList = new ArrayList<>();
                    String[] members1 = new String[joinList.size()];

                    for (int i = 0; i < joinList.size(); i++) {
                        MemberBean bean = joinList.get(i);
                        members1[i] = bean.empid;
                        if (!memberBeans.contains(bean)) {
                            memberBeans.add(bean);
                            needAddMemberList.add(bean);
                        }
                    }
                    joinChat(chatId,chatType, needAddMemberList, needHistoryDay);
                    break;
                default:
                    break;
            }
        }
        if (resultCode == RESULT_OK && requestCode == 23 && data != null) {
            joinList = (List<MemberBean>) data.getSerializableExtra("selectMembers");
            if (ListUtils.isEmpty(joinList)) {
                return;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into an ArrayList so the saved value is Serializable whatever list type joinList
        // holds.
        if (joinList != null) {
            outState.putSerializable("joinList", new ArrayList<>(joinList));
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        joinList = (List<MemberBean>) savedInstanceState.getSerializable("joinList");
    }

    /**
     * Drops the first entry matching the current user, then sends the rest as a JSON array of
     * Users carrying the company oid and each empid. On success it adds them to the list, flags
     * the settings screen and posts three refresh events. On failure it removes them from
     * memberBeans so they can be picked again.
     */
    public void joinChat(int chatId, String chatType, List<MemberBean> joinList, String needHistoryDay) {
        String oid = ParseCompanyToken.getOid();
        if (ListUtils.isEmpty(joinList)) {
            return;
        }
        for (int i = 0; i < joinList.size(); i++) {
            if (TextUtils.equals(joinList.get(i).empid, empid)) {
                joinList.remove(i);
                break;
            }
        }
        User[] users = new User[joinList.size()];
        for (int i = 0; i < joinList.size(); i++) {
            users[i] = new User("", oid, joinList.get(i).empid, "teamix-app-android");
        }
        Client.xchatClient.joinChat(chatId, chatType, gson.toJson(users), needHistoryDay)
                .handleOn(AndroidExecutors.mainThread())
                .fulfilled(chat -> {
                    binding.memberLetterView.addMembers(joinList);
                    GroupChatSettingActivity.needRefresh = true;
                    EventBus.getDefault().post(EventBusEnum.refreshGroupChat);
                    EventBus.getDefault().post(EventBusEnum.refreshChatList);
                    EventBus.getDefault().post(EventBusEnum.refreshChat);
                }).rejected(e -> {
            memberBeans.removeAll(joinList);
            DialogUtils.showShortToast(context, "添加失败");
        });
    }
}
