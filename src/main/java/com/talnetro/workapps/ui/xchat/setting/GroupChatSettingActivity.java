/*
 * Shows the settings screen of one group chat: the chat id and type come from the launch intent,
 * the view model loads group info, and fetchChat fills a grid of at most eight member avatars and
 * records the owner, manager and member ids. Adding members takes two results in a row: the
 * selected members come back from AddMemberActivity (request 21), then a history choice from
 * SetSeeHistoryActivity (request 22). The new members are then shown at once and joinChat is
 * called, and they are removed again if it fails. The full member list in memberBeans is shared by
 * the grid, the bundles sent to the member page and the add flow. EventBus events and the static
 * needRefresh flag trigger reloads.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.welveria.xchat.model.Member;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ReportActivity;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.addressbook.AddMemberParameterEntity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.databinding.ActivityGroupChatSettingBinding;
import com.talnetro.workapps.enumerate.AddMemberTypeEnum;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.addressbook.AddMemberActivity;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import x.common.util.AndroidUtils;

/**
 * 群聊会话设置页面
 */
public class GroupChatSettingActivity extends BaseMVActivity<ActivityGroupChatSettingBinding, GroupChatSettingViewModel> implements View.OnClickListener {
    /**
     * Set from a member of type 92 in loadChat; it is not reset between loads, so if a later fetch
     * has no such member it keeps the earlier id.
     */
    private String ownerId = "";
    /**
     * Refilled on each successful fetch; the same list object is handed to
     * viewModel.managerIdList, so both always see the same contents.
     */
    private List<String> managerIdList = new ArrayList<>();
    /**
     * Ids of every member from the last successful fetch, passed to AddMemberActivity as the
     * already-added ids; the add flow does not update it until loadChat runs again.
     */
    private List<String> memberIdList = new ArrayList<>();
    private SimpleDataAdapter mAdapter;
    /**
     * Static, so it is shared by every instance; initData clears it and onResume reloads the chat
     * when any code has set it to true.
     */
    public static boolean needRefresh;
    /**
     * Full member list, not only the eight in the grid; stays null until loadChat succeeds or
     * members are added through request 22.
     */
    private List<MemberBean> memberBeans;

    /**
     * The chat id is read back with a default of 0, and initData finishes the screen for any value
     * of 0 or less.
     */
    public static void launch(@NonNull Context context, int chatId, String chatType) {
        Objects.requireNonNull(context, "context == null");
        AndroidUtils.safeStartActivity(context, new Intent(context, GroupChatSettingActivity.class)
                .putExtra("chatId", chatId)
                .putExtra("chatType", chatType));

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_group_chat_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private int chatId;
    private String chatType;

    @Override
    public void initData() {
        subTag = "群聊设置页面";
        needRefresh = false;
        // Paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        chatId = intent.getIntExtra("chatId", 0);
        chatType = intent.getStringExtra("chatType");
        viewModel.chatType = chatType;

        viewModel.chatId.set(chatId);
        // finish() does not return from initData, so loadInfo, the adapter setup and loadChat
        // still run with the invalid id.
        if (chatId <= 0) finish();
        viewModel.loadInfo();
        // Eight columns match the cap of eight members that loadChat and onActivityResult put into
        // the adapter, so the shown avatars fill one row.
        binding.recycler.setLayoutManager(new GridLayoutManager(context, 8));

        // Must come before loadChat, whose callback writes into mAdapter.
        setAdapter();
        //设置举报按钮点击事件
        findViewById(R.id.rl_report).setOnClickListener(view -> startActivity(ReportActivity.class));
        //加载会话信息
        loadChat();
    }

    private void setAdapter() {
        mAdapter = new SimpleDataAdapter<MemberBean>(context, R.layout.item_grid_chat_member_small) {

            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, MemberBean memberBean, int position) {
                TextView textName = (TextView) holder.getView(R.id.textName);
                ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);
                ImageView imageMore = (ImageView) holder.getView(R.id.imageMore);
                StringHandleUtils.getShowName(memberBean);
                // Each cell shows only the avatar; the name and the more icon are hidden.
                textName.setVisibility(View.GONE);
                imageLogo.setVisibility(View.VISIBLE);
                imageMore.setVisibility(View.GONE);
                GlideUtils.loadRoundImage(imageLogo, memberBean.avatar_url, 4, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);

                //点击item跳转到群成员页面
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The full member list goes to the member page, not just the 8 shown;
                        // memberBeans stays null until loadChat has succeeded once or members
                        // have been added.
                        bundle.putSerializable("members", (Serializable) memberBeans);
                        bundle.putInt("chatId", chatId);
                        bundle.putString("chatType", chatType);
                        startActivity(GroupChatMemberActivity.class, bundle);
                    }
                });
            }
        };
        binding.recycler.setAdapter(mAdapter);
    }

    /**
     * 加载会话
     */
    public void loadChat() {
        //根据chatId查询会话信息
        XChatSdkMethodManager.getInstance().fetchChat(chatId, chatType, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat userChat) {
                // A null chat is ignored, and failCallBack is empty, so on either outcome the grid
                // keeps whatever it showed before.
                if (userChat != null) {
                    viewModel.chat = userChat;
                    viewModel.dnd = userChat.dnd;
                    viewModel.if_no_disturb.set(userChat.dnd == 1);
                    viewModel.is_top.set(userChat.isTop);
                    viewModel.title = StringHandleUtils.getGroupTitle(userChat.chat.title, userChat);
                    // Cleared before refilling because loadChat runs again on events and in
                    // onResume; without this the ids would pile up as duplicates.
                    memberIdList.clear();
                    managerIdList.clear();
                    Member[] members = userChat.members;
                    for (int j = 0; j < userChat.members.length; j++) {
                        Member member = userChat.members[j];
                        memberIdList.add(member.eid);
                        //根据成员的类型记录群主和管理员
                        switch (member.type) {
                            case 92://群主
                                viewModel.ownerId = member.eid;
                                ownerId = member.eid;
                                break;
                            case 85://管理员
                            case 95://管理员
                                managerIdList.add(member.eid);
                                break;
                            default:
                                break;
                        }
                    }
                    viewModel.managerIdList = managerIdList;
                    // Counts the raw members array rather than memberBeans, so the shown count can
                    // differ from the grid when the local lookup returns fewer beans.
                    viewModel.memberSize.set(members.length + "");

                    //根据成员信息查询成员详情
                    memberBeans = MembersDaoHelper.getInstance().queryMembersByIds(members);
                    viewModel.memberBeans = memberBeans;
                    List<Object> adapterDatas = new ArrayList<>();
                    // Copies at most eight beans: with 12 members k runs 0 to 7 and eight are
                    // shown; with 5 all five are shown.
                    for (int k = 0; k < (memberBeans.size() > 8 ? 8 : memberBeans.size()); k++) {
                        MemberBean bean = memberBeans.get(k);
                        adapterDatas.add(bean);
                    }
                    //绑定成员数据到GRIDVIEW,最多展示8个
                    mAdapter.setmDatas(adapterDatas);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failCallBack(Throwable exception) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        // Click on the grid itself rather than on a cell; unlike the cell click it also passes
        // haveJoinPermission to the member page.
        binding.recycler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到群聊成员界面
                Bundle bundle = new Bundle();
                bundle.putSerializable("members", (Serializable) memberBeans);
                bundle.putInt("chatId", chatId);
                bundle.putString("chatType", chatType);
                bundle.putBoolean("haveJoinPermission", viewModel.haveJoinPermission.get());
                startActivity(GroupChatMemberActivity.class, bundle);
            }
        });

        //群公告内容为空时显示未设置字段
        viewModel.canUpdateNameNotice.observe(this, canModify -> {
            // Empty hint when a notice exists, so only an empty notice shows the not-set hint.
            String value = "";
            if (viewModel.groupNoticeIsEmpty.get())
                binding.textGroupNotice.setHint("未设置");
            else
                binding.textGroupNotice.setHint(value);

            if (canModify) {
                binding.textGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
                binding.textGroupNotice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
            } else {
                binding.textGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.textGroupNotice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Without edit rights the name always loses its arrow, but the notice keeps it
                // whenever it is not empty.
                if (!viewModel.groupNoticeIsEmpty.get()) {
                    binding.textGroupNotice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn://返回
                finish();
                break;
            case R.id.relativeAddMember: //添加群成员
                // Without join permission only a toast is shown and no member picker opens.
                if (viewModel.haveJoinPermission.get()) {
                    AddMemberParameterEntity entity = new AddMemberParameterEntity();
                    entity.addedMemberIdList = memberIdList;
                    entity.addType = AddMemberTypeEnum.AddChatGroupMember;
                    entity.title = "选择成员";
                    // Request 21 starts the two-step add flow finished in onActivityResult.
                    startActivityForResult(new Intent(context, AddMemberActivity.class).putExtra("entity", entity), 21);
                } else {
                    DialogUtils.showShortToast(context, "您没有权限添加群成员");
                }
                break;
        }
    }

    List<MemberBean> joinList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 21) {
                // Kept in a field because it is needed only when the second result (22) arrives;
                // onSaveInstanceState keeps it across recreation.
                joinList = (List<MemberBean>) data.getSerializableExtra("selectMembers");
                Intent intent = new Intent(context, SetSeeHistoryActivity.class);
                startActivityForResult(intent, 22);
            } else if (requestCode == 22) {
                String historyDay = data.getStringExtra("historyDay");
                List<MemberBean> createList = new ArrayList<>();
                // memberBeans is still null if loadChat has never succeeded.
                if (memberBeans == null) memberBeans = new ArrayList<>();
                for (int i = 0; i < joinList.size(); i++) {
                    MemberBean memberBean = joinList.get(i);
                    // Relies on MemberBean equality so only new members go into createList.
                    // Example: members [A, B] and selection [B, C] give memberBeans [A, B, C] and
                    // createList [C].
                    if (!memberBeans.contains(memberBean)) {//列表中不存在该成员时才添加
                        memberBeans.add(memberBean);
                        createList.add(memberBean);
                    }
                }
                //绑定成员数据到GRIDVIEW,只展示8个
                List<Object> adapterDatas = new ArrayList<>();
                // The grid is updated before the server confirms the join; the failure callback
                // below undoes it.
                for (int k = 0; k < (memberBeans.size() > 8 ? 8 : memberBeans.size()); k++) {
                    MemberBean bean = memberBeans.get(k);
                    adapterDatas.add(bean);
                }
                mAdapter.setmDatas(adapterDatas);
                mAdapter.notifyDataSetChanged();
                //邀请成员
                XChatSdkMethodManager.getInstance().joinChat(chatId, chatType, createList, historyDay, new XChatSdkMethodManager.AbstractChatCallBack() {
                    @Override
                    public void successCallBack(UserChat userChat) {
                        // On success only the view model info is reloaded; memberIdList and the
                        // owner and manager ids stay as they were until loadChat runs.
                        viewModel.loadInfo();
                    }

                    @Override
                    public void failCallBack(Throwable exception) {
                        // Rolls back the update from the add step. Continuing the example,
                        // removing [C] brings memberBeans back to [A, B] and the grid is rebuilt
                        // with the same cap of eight.
                        memberBeans.removeAll(createList);
                        List<Object> restoreDatas = new ArrayList<>();
                        for (int k = 0; k < (memberBeans.size() > 8 ? 8 : memberBeans.size()); k++) {
                            restoreDatas.add(memberBeans.get(k));
                        }
                        mAdapter.setmDatas(restoreDatas);
                        mAdapter.notifyDataSetChanged();
                        DialogUtils.showShortToast(context, "邀请成员失败");
                    }
                });
            }

        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (joinList != null) {
            // Copied into an ArrayList so a Serializable list is stored whatever list type came
            // back in the result.
            outState.putSerializable("joinList", new ArrayList<>(joinList));
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Null when nothing was saved, which is the case if no selection was pending.
        joinList = (List<MemberBean>) savedInstanceState.getSerializable("joinList");
    }

    @Subscribe
    public void onEventMainThread(EventBusEnum eventBusEnum) {
        // @Subscribe without a thread mode delivers on the posting thread, so the work is moved
        // onto the UI thread before touching views and the adapter.
        runOnUiThread(() -> {
            switch (eventBusEnum) {
                case refreshGroupChat: //更新群聊信息
                    viewModel.loadInfo();
                    break;
                case refreshChat:
                    loadChat();
                    break;
                // Reloads both the view model info and the chat members.
                case refreshChatLoseInit:
                    viewModel.loadInfo();
                    loadChat();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so onDestroy does not unregister when initData never registered this activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // Reset before loading so that one request leads to a single reload, not one on every
            // later resume.
            needRefresh = false;
            loadChat();
        }
    }
}
