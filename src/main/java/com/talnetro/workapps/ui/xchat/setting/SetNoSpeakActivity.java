/*
 * Shows and edits which members of a group chat may still speak while the whole group is muted.
 * initData reads the chat id from the intent and builds a horizontal list. The list holds member
 * ids plus an add tile and, once members exist, a remove tile. It then loads the server's group
 * settings and the chat's member roster. The two tiles open picker screens, and onActivityResult
 * applies their results to the in-memory lists. The full white list is then sent to the server,
 * and on success two settings screens are flagged to refresh.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.welveria.xchat.model.Member;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.GroupChatInfoBean;
import com.talnetro.workapps.databinding.ActivitySetNoSpeakBinding;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.ChatRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.album.RemoveMemberActivity;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.ui.xchat.ChooseCanSpeakActivity;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 群内禁言页面
 */
public class SetNoSpeakActivity extends BaseMVActivity<ActivitySetNoSpeakBinding, SetNoSpeakViewModel> implements View.OnClickListener {

    /**
     * Adapter data holds the white-list member ids, then the "添加" tile, then the "移除" tile once at
     * least one member is listed; setData keeps the two tiles at the end.
     */
    List<String> listMember = new ArrayList<>(); private SimpleDataAdapter<String> mAdapter;
    /**
     * Member ids only, without the tiles; this is the list sent to the server and handed to both
     * pickers.
     */
    public List<String> addMembers = new ArrayList<>();
    private GroupChatInfoBean groupChatInfoBean; private int chatId; private String chatType;
    /**
     * memberBeanList holds the chat roster handed to the add picker. canNotHandleList holds ids of
     * members with one of three type codes; it is passed to both pickers and rebuilt on each
     * roster load.
     */
    private List<MemberBean> memberBeanList = new ArrayList<>(); private List<String> canNotHandleList = new ArrayList<>(); // 不可操作列表
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set_no_speak;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "设置群内禁言页面";
        Intent intent = getIntent();
        chatType = intent.getStringExtra("chatType");
        chatId = intent.getIntExtra("chatId", 0);
        groupChatInfoBean = (GroupChatInfoBean) intent.getSerializableExtra("groupChatInfoBean");
        viewModel.chatId = chatId;
        viewModel.chatType = chatType;
        // A missing or non-positive id closes the page without the setup below.
        if (chatId <= 0) {
            finish();
            return;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        // The adapter must exist before setData runs, because setData pushes the list into it.
        getAdapter();
        binding.recycler.setAdapter(mAdapter);

        // Seeds the "添加" tile first, since setData's insert positions assume it is present;
        // white-list ids from loadInfo then land in front of it.
        setData("");
        loadInfo();
        loadChat();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonReturn) {
            viewModel.finish();
        }
    }

    public void loadInfo() {
        ChatRequestHelper.getInstance().getGroupChatInfo(GroupChatInfoBean.class, chatId, new AbstractRetrofitCallBack<GroupChatInfoBean>(context) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                if (null != normalResult) {
                    groupChatInfoBean = (GroupChatInfoBean) normalResult.data;
                    viewModel.groupChatInfoBean = groupChatInfoBean;
                    // The server's all-mute flag drives the view model's observable. Each
                    // white-list id is then added through setData, so two ids leave listMember as
                    // [id1, id2, "添加", "移除"].
                    viewModel.allNoSpeak.set(groupChatInfoBean.chat_settings.forbit_settings);
                    List<String> white_list = groupChatInfoBean.chat_settings.white_list;
                    if (!ListUtils.isEmpty(white_list)) {
                        for (int i = 0; i < white_list.size(); i++) {
                            setData(white_list.get(i));
                        }
                    }
                }
            }
        });
    }

    private void loadChat() {
        XChatSdkMethodManager.getInstance().fetchChat(chatId, chatType, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat chat) {
                // Roster details are looked up locally from the chat's member array; the loop
                // below only collects ids by member type.
                memberBeanList = MembersDaoHelper.getInstance().queryMembersByIds(chat.members);
                canNotHandleList.clear();
                for (int i = 0; i < chat.members.length; i++) {
                    Member member = chat.members[i];
                    switch (member.type) {
                        case 85:
                        case 92:
                        case 95:
                            canNotHandleList.add(member.eid);
                            break;
                    }
                }
            }

            @Override
            public void failCallBack(Throwable tr) {
            }
        });
    }

    private void getAdapter() {
        mAdapter = new SimpleDataAdapter<String>(context, R.layout.item_grid_member) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, String s, int position) {

                ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);
                ImageView imageAdd = (ImageView) holder.getView(R.id.imageAdd);
                ImageView imageRemove = (ImageView) holder.getView(R.id.imageRemove);
                TextView textName = (TextView) holder.getView(R.id.textName);

                // Holders are reused, so every branch sets the visibility of all four views. The
                // tile labels are compared as text, and any other value is treated as a member id.
                if (TextUtils.equals(s, "添加")) {
                    imageAdd.setVisibility(View.VISIBLE);
                    imageRemove.setVisibility(View.GONE);
                    imageLogo.setVisibility(View.GONE);
                    textName.setVisibility(View.GONE);
                } else if (TextUtils.equals(s, "移除")) {
                    imageAdd.setVisibility(View.GONE);
                    imageRemove.setVisibility(View.VISIBLE);
                    imageLogo.setVisibility(View.GONE);
                    textName.setVisibility(View.GONE);
                } else {
                    imageAdd.setVisibility(View.GONE);
                    imageRemove.setVisibility(View.GONE);

                    // Name and avatar come from the local member store, keyed by the id.
                    MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(s);
                    textName.setText(StringHandleUtils.getShowName(memberBean));
                    textName.setVisibility(View.VISIBLE);
                    imageLogo.setVisibility(View.VISIBLE);
                    GlideUtils.loadRoundImage( imageLogo, memberBean.avatar_url, 4, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
                }

                // Both listeners are attached on every bind, but only the visible image can
                // receive the tap.
                imageAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 21 returns the ids chosen as allowed to speak; the current
                        // white list is passed so the picker can show them as already chosen.
                        startActivityForResult(new Intent(context, ChooseCanSpeakActivity.class)
                                .putExtra("members", (Serializable) memberBeanList)
                                .putExtra("chooseMembers", (Serializable) addMembers)
                                .putExtra("canNotHandleList", (Serializable) canNotHandleList)
                                .putExtra("title", "选择可发言成员"), 21);
                    }
                });
                imageRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 22 returns the ids to drop from the white list.
                        startActivityForResult(new Intent(context, RemoveMemberActivity.class)
                                .putExtra("members", (Serializable) addMembers)
                                .putExtra("canNotHandleList", (Serializable) canNotHandleList), 22);
                    }
                });
            }
        };
    }

    /**
     * Empty input appends the "添加" tile; any other value is a member id inserted before the
     * trailing tiles.
     */
    public void setData(String str) {
        if (TextUtils.isEmpty(str)) {
            listMember.add("添加");
        } else {
            // With only "添加" present, the first id goes in front of it and the "移除" tile is
            // appended, so ["添加"] becomes [id, "添加", "移除"].
            if (listMember.size() == 1) {
                listMember.add(0, str);
                addMembers.add(str);

                listMember.add("移除");
            } else {
                // Otherwise the last two entries are the tiles, so size minus two is the slot just
                // before "添加": adding b to [a, "添加", "移除"] gives [a, b, "添加", "移除"].
                listMember.add(listMember.size() - 2, str);
                addMembers.add(str);
            }
        }
        mAdapter.setmDatas(listMember);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only completed picks that return data are handled; a cancelled picker leaves both lists
        // untouched and sends nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 21:
                    List<String> members = (List<String>) data.getSerializableExtra("members");
                    for (int i = 0; i < members.size(); i++) {
                        String memberId = members.get(i);
                        // Ids already on the white list are skipped, so only new ones add entries.
                        if (ListUtils.isEmpty(addMembers) || !addMembers.contains(memberId)) {
                            setData(memberId);
                        }
                    }

                    // The whole white list is sent, not just the new ids; on success the group
                    // manager and group setting screens are flagged to reload.
                    ChatRequestHelper.getInstance().sendNoSpeakWhiteList(chatId, addMembers, new AbstractRetrofitCallBack(context) {
                        @Override
                        public void onSuccessResult(NormalResult normalResult) {
                            GroupChatManagerActivity.needRefresh = true;
                            GroupChatSettingActivity.needRefresh = true;
                        }
                    });
                    break;
                case 22:
                    List<String> removeList = (List<String>) data.getSerializableExtra("members");
                    for (int j = 0; j < removeList.size(); j++) {
                        String memberId = removeList.get(j);
                        addMembers.remove(memberId);
                        // Removing by value works because the adapter list stores the same id
                        // strings as addMembers.
                        listMember.remove(memberId);
                    }

                    // When no member ids remain, the list is ["添加", "移除"] with size 2, so the
                    // remove tile is dropped and only "添加" is left.
                    if (listMember.size() < 3 && listMember.contains("移除")) {
                        listMember.remove("移除");
                    }

                    mAdapter.setmDatas(listMember);
                    mAdapter.notifyDataSetChanged();

                    // The reduced white list is sent in full, even when it is now empty.
                    ChatRequestHelper.getInstance().sendNoSpeakWhiteList(chatId, addMembers, new AbstractRetrofitCallBack(context) {
                        @Override
                        public void onSuccessResult(NormalResult normalResult) {
                            GroupChatManagerActivity.needRefresh = true;
                            GroupChatSettingActivity.needRefresh = true;
                        }
                    });
                    break;
            }
        }
    }
}
