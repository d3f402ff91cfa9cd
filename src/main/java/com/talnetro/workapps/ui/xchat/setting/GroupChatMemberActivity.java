/*
 * Shows the members of one group chat or channel in a MemberLetterView, and lets users with
 * permission add or remove members. initData reads the chat id, type and mode flags from the
 * launching intent. loadChat then fetches the chat, sets the header by the user's role and fills
 * the list from the local member store. Removal runs from a picker (request 22) or a long-press
 * dialog into deleteMember. Adding runs through a member picker (23), then a history-days screen
 * (25), into joinChat. A successful change updates the list in place and sets
 * GroupChatSettingActivity.needRefresh.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.Member;
import com.github.welveria.xchat.model.UserChat;
import com.google.gson.Gson;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.addressbook.AddMemberParameterEntity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.databinding.ActivityGroupChatMemberBinding;
import com.talnetro.workapps.enumerate.AddMemberTypeEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.addressbook.AddMemberActivity;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;
import com.talnetro.workapps.ui.album.RemoveMemberActivity;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.utils.stream.FakeStream;
import com.talnetro.workapps.view.MemberLetterView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 群聊成员列表
 */
public class GroupChatMemberActivity extends BaseMVActivity<ActivityGroupChatMemberBinding, GroupChatMemberViewModel> implements View.OnClickListener {

    /**
     * Compared with ChatType.CHANNEL.name to choose channel behaviour; when the intent lacks it,
     * it is null and counts as not a channel.
     */
    private String chatType;
    private int chatId;
    private boolean isSearch; // true查找群成员
    private int mBlueColor;
    private boolean haveJoinPermission; // true有添加、删除成员权限，false反之
    /**
     * Read from MemberLetterView after the chat loads; it decides whether the header shows the
     * menu icon.
     */
    private boolean bIsOwnerOrManager;
    /**
     * Members chosen in the add picker (request 23), held until the history-days result (request
     * 25) arrives, and saved across recreation in onSaveInstanceState.
     */
    private List<MemberBean> joinList;
    private Gson gson;
    private QuerySpecificChatMemberAdapter2 querySpecificChatMemberAdapter;
    /**
     * From the only_show_act extra; when true, filter keeps only members flagged isAct in the
     * loaded chat.
     */
    private boolean mOnlyShowAct;
    /**
     * Members this screen has asked to join; it starts empty and is not filled from the loaded
     * chat, so it only guards against resending additions made on this screen.
     */
    private List<MemberBean> memberBeans = new ArrayList<>();
    private String ownerId = "";

    /**
     * The current user's id, read once when the activity is created; used to keep the user out of
     * removal and out of join requests.
     */
    final String empid = ParseCompanyToken.getEmpid();



    @Override
    public void initData() {
        subTag = "群成员页面";
        Intent intent = getIntent();
        gson = new Gson();
        chatType = intent.getStringExtra("chatType");
        // 0 is the default when the extra is missing, and any value of 0 or less calls finish.
        chatId = intent.getIntExtra("chatId", 0);
        isSearch = intent.getBooleanExtra("isSearch", false);
        boolean isChannel = TextUtils.equals(chatType, ChatType.CHANNEL.name);
        if (chatId <= 0) {
            finish();
        }
        // Hands id and type to the view model, whose search commands read them.
        viewModel.chatId.set(chatId);
        viewModel.chatType.set(chatType);
        mBlueColor = ContextCompat.getColor(context, R.color.text_blue);
        // Header state before the chat loads; a successful loadChat replaces it, and a failed
        // fetch leaves it as set here.
        if (!isChannel && !isSearch) {
            binding.relativeTitle.setImageRightVisible(View.VISIBLE);
        } else {
            binding.relativeTitle.setImageRightVisible(View.GONE);
        }
        if (isSearch) {
            binding.relativeTitle.setTitleText(isChannel ? "查找讨论成员" : "查找群成员");
        } else {
            binding.relativeTitle.setTitleText(isChannel ? "讨论成员" : "群成员");
        }
        haveJoinPermission = intent.getBooleanExtra("haveJoinPermission",false);
        mOnlyShowAct = intent.getBooleanExtra("only_show_act", false);

        querySpecificChatMemberAdapter = new QuerySpecificChatMemberAdapter2(context);
        binding.recyclerSearch.setAdapter(querySpecificChatMemberAdapter);
        binding.memberLetterView.setIfChannel(isChannel);
        loadChat();
    }


    /**
     * Fetches the chat through the SDK and, on a non-null result, sets up the header and the list;
     * a failure or a null chat leaves the screen as initData left it.
     */
    private void loadChat() {

        XChatSdkMethodManager.getInstance().fetchChat(chatId, chatType, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat chat) {
                if (chat != null) {

                    // setManagerList must run before getIsOwnerOrManager, which reads what it
                    // stored.
                    binding.memberLetterView.setManagerList(chat);
                    bIsOwnerOrManager = binding.memberLetterView.getIsOwnerOrManager();
                    // Three header modes: owners and managers get the menu icon (btnImageRight),
                    // others with join permission get a text button (btnRight) that goes straight
                    // to addMember, and everyone else gets no header action.
                    if(bIsOwnerOrManager) {
                        binding.relativeTitle.setImageRightVisible(View.VISIBLE);
                        binding.relativeTitle.setBtnRightVisible(View.GONE);
                        binding.relativeTitle.setRightImageIcon(R.drawable.ic_menu);
                    }else {
                        if (haveJoinPermission) {
                            binding.relativeTitle.setImageRightVisible(View.GONE);
                            binding.relativeTitle.setBtnRightVisible(View.VISIBLE);
                            binding.relativeTitle.setRightBtnText("添加");
                            binding.relativeTitle.setRightBtnTextColor(mBlueColor);
                        } else {
                            binding.relativeTitle.setImageRightVisible(View.GONE);
                            binding.relativeTitle.setBtnRightVisible(View.GONE);
                        }
                    }

                    // Member details come from the local MembersDaoHelper store, looked up by the
                    // chat's member array.
                    List<MemberBean> list = MembersDaoHelper.getInstance().queryMembersByIds(chat.members);
                    binding.memberLetterView.setAdapterData(filter(list, chat.members));
                }
            }

            @Override
            public void failCallBack(Throwable error) {
            }
        });
    }

    /**
     * Returns the list unchanged unless mOnlyShowAct is set; otherwise a bean is kept only when
     * some non-null Member has eid equal to its empid and isAct true, and null beans are dropped.
     * Example: beans A and B with members {A, act} and {B, not act} leave only A.
     */
    private List<MemberBean> filter(List<MemberBean> memberList, Member[] members) {
        if (!mOnlyShowAct) {
            return memberList;
        }
        return FakeStream.from(memberList).skipNull()
                .filter(memberBean -> FakeStream.of(members).skipNull()
                        .matchAny(member -> TextUtils.equals(member.eid, memberBean.empid) && member.isAct))
                .takeAll();
    }

    @Override
    public void initViewObservable() {
        binding.memberLetterView.setMemberOnClickListener(new MemberLetterView.AbstractMemberListClickListener() {
            @Override
            public void memberItemClick(int position) {
                // In search mode a tap opens the chat search for that member; otherwise it opens
                // the member's profile.
                MemberBean memberBean = binding.memberLetterView.getMemberItem(position);
                if (isSearch) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatId", chatId);
                    bundle.putString("memberId", memberBean.empid);
                    startActivity(SearchMemberChatActivity.class, bundle);
                }else {
                    Intent intent = new Intent(context, MemberInfoActivity.class);
                    context.startActivity(intent.putExtra("memberId",memberBean.empid));
                }
            }

            @Override
            public void memberItemLongClick(int position) {
                MemberBean memberBean =  binding.memberLetterView.getMemberItem(position);

                // Removal by long-press is offered only in group chats outside search mode, only
                // for members other than the user and the owner, and only with join permission.
                if (TextUtils.equals(chatType, ChatType.CHANNEL.name) || isSearch) {
                    return;
                }

                // The current user's own entry and the owner's entry offer no remove option.
                if(TextUtils.equals(empid,memberBean.empid) || (!TextUtils.isEmpty(binding.memberLetterView.mOwnerId)
                        && TextUtils.equals(binding.memberLetterView.mOwnerId, memberBean.empid))) {
                    return ;
                }

                if (haveJoinPermission) {
                    DialogUtils.showItemDialog(GroupChatMemberActivity.this.context, "", new String[]{"删除成员"},
                            R.color.text_blue, (parent, itemView, position1, id) -> {
                                DialogUtils.closeItemDialog();
                                // The single member goes into one-element lists because
                                // deleteMember takes both beans and ids.
                                List<String> empIds = new ArrayList<>();

                                List<MemberBean> meberList = new ArrayList<>();
                                meberList.add(memberBean);
                                empIds.add(memberBean.empid);
                                deleteMember(chatType, meberList,empIds);
                            });
                }
            }
        });
    }

    /**
     * Asks the SDK to remove the given ids from the chat; the bean list is used only locally, to
     * drop the same members from the view and from memberBeans on success. On failure only a toast
     * is shown.
     */
    private void deleteMember(String chatType, List<MemberBean> memberList, List<String> memberId) {
        XChatSdkMethodManager.getInstance().exitChat(chatId,chatType,memberId, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat chat) {

                DialogUtils.showShortToast(context,"已删除");
                binding.memberLetterView.removeMembers(memberList);
                memberBeans.removeAll(memberList);
                // Static flag that tells GroupChatSettingActivity to refresh after a membership
                // change.
                GroupChatSettingActivity.needRefresh = true;
            }

            @Override
            public void failCallBack(Throwable error) {
                DialogUtils.showShortToast(context,"删除失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnImageRight:
                // Same guard as the long-press: channels and search mode get no header menu
                // action.
                if (TextUtils.equals(chatType, ChatType.CHANNEL.name) || isSearch) {
                    return;
                }
                if (haveJoinPermission) {
                    DialogUtils.showItemDialog(context, "",
                            new String[]{"添加成员", "删除成员"}, R.color.text_blue, (parent, itemView, position, id) -> {
                                DialogUtils.closeItemDialog();
                                // Item 0 starts adding; item 1 opens RemoveMemberActivity with the
                                // id of every member shown in the list.
                                if (position == 0) {
                                    DialogUtils.closeItemDialog();
                                    addMember();
                                } else if (position == 1) {
                                    List<String> mList;
                                    List<String> mCanNotHandleList;
                                    mList = new ArrayList<>();
                                    mCanNotHandleList = new ArrayList<>();
                                    List<MemberBean> mMemberList = binding.memberLetterView.mMemberList;
                                   for(int i = 0;i < mMemberList.size();i++) {
                                       mList.add(mMemberList.get(i).empid);
                                   }

                                   // Ids the remover must not offer: the owner, plus the current
                                   // user when not the owner. With no known owner the list stays
                                   // empty.
                                   String ownerId = binding.memberLetterView.mOwnerId;
                                   if(!TextUtils.isEmpty(ownerId)) {

                                       mCanNotHandleList.add(ownerId);
                                       if(!TextUtils.equals(ownerId,empid)) {
                                           mCanNotHandleList.add(empid);
                                       }
                                   }
                                    // The chosen ids come back under request 22 in the "members"
                                    // extra.
                                    startActivityForResult(new Intent(context,
                                            RemoveMemberActivity.class)
                                            .putExtra("members", (Serializable) mList)
                                            .putExtra("canNotHandleList",(Serializable) mCanNotHandleList),22);
                                }
                            });
                } else {
                    DialogUtils.showShortToast(context,"您没有权限添加或删除成员");
                }
                break;
            case R.id.btnRight:
                // This text button is shown only to non-managers with join permission, and the
                // check repeats that condition.
                if (haveJoinPermission) {
                    addMember();
                }
                break;
        }
    }

    /**
     * The ids of the chat's current members are passed so the picker treats them as already added.
     * The selection returns under request 23.
     */
    private void addMember() {

        AddMemberParameterEntity entity = new AddMemberParameterEntity();
        entity.addType = AddMemberTypeEnum.AddChatGroupMember;
        entity.addedMemberIdList = MembersDaoHelper.getInstance().getMemberIdList(binding.memberLetterView.mMemberList);
        startActivityForResult(new Intent(context, AddMemberActivity.class)
                .putExtra("entity", entity), 23);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != RESULT_OK || data == null) return;

        switch (requestCode) {
            case 22:
                // Ids are turned back into beans from the local store so deleteMember can update
                // the view.
                List<String> members = (List<String>) data.getSerializableExtra("members");
                if (ListUtils.isEmpty(members)) break;
                List<MemberBean> beans = MembersDaoHelper.getInstance().getMemberList(members);
                deleteMember(chatType, beans, members);
                break;
            case 23:

                joinList = (List<MemberBean>) data.getSerializableExtra("selectMembers");
                if (ListUtils.isEmpty(joinList)) {
                    break;
                }
                // Adding takes two steps: the selection waits in joinList while the history-days
                // screen is open, and request 25 completes the join.
                startActivityForResult(new Intent(context, SetSeeHistoryActivity.class), 25);
                break;
            case 25: // 选择历史消息天数
                // historyDay is passed to the SDK join as received.
                String historyDay = data.getStringExtra("historyDay");

                // Only members not yet in memberBeans go into list. Example: with joinList [A, B]
                // and A added earlier, only B is sent. contains depends on MemberBean's equals.
                List<MemberBean> list = new ArrayList<>();
                String[] memberIds = new String[joinList.size()];
                for (int i = 0; i < joinList.size(); i++) {
                    MemberBean member = joinList.get(i);
                    memberIds[i] = member.empid;
                    if(!memberBeans.contains(member)) {
                        // memberBeans grows here, so a later selection of these members is not
                        // sent again.
                        memberBeans.add(member);
                        list.add(member);
                    }
                }
                joinChat(chatId, chatType, list, historyDay);
                break;
        }
        if (resultCode == RESULT_OK && requestCode == 23) {
            joinList = (List<MemberBean>) data.getSerializableExtra("selectMembers");
            if (ListUtils.isEmpty(joinList)) {
                return;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps joinList if the activity is recreated while the history-days screen is open,
        // because request 25 reads it.
        if (joinList != null) {
            outState.putSerializable("joinList", new ArrayList<>(joinList));
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // joinList comes back null when nothing was saved.
        joinList = (List<MemberBean>) savedInstanceState.getSerializable("joinList");
    }

    /**
     * Does nothing for an empty list; otherwise removes the current user's entry from the passed
     * list (first match only) and asks the SDK to join the rest.
     */
    public void joinChat(int chatId, String chatType, List<MemberBean> members, String historyDay) {
        if (ListUtils.isEmpty(members)) return;
        for (int i = 0; i < members.size(); i++) {
            if (TextUtils.equals(members.get(i).empid, empid)) {
                members.remove(i);
                break;
            }
        }
        XChatSdkMethodManager.getInstance().joinChat(chatId, chatType, members, historyDay, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat chat) {

                // The same list, without the user's own entry, is added to the view.
                binding.memberLetterView.addMembers(members);
                GroupChatSettingActivity.needRefresh = true;
            }

            // Join failures leave the view unchanged and show a message.
            @Override
            public void failCallBack(Throwable error) {
                // Rolls memberBeans back so the same members can be selected and sent again.
                memberBeans.removeAll(members);
                DialogUtils.showShortToast(context, "添加失败");
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_group_chat_member;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
