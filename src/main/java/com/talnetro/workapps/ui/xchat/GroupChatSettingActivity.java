/*
 * Shows the settings screen for one group chat: it reads the chat id and type from the launching
 * intent, loads the chat, and fills a grid of up to eight member avatars plus view-model fields
 * such as owner, managers, member count and pin state. loadChat fetches the chat asynchronously
 * and rebuilds the member, id and manager lists on the main thread. Adding members is a two-step
 * chain of results: request 21 returns the picked members, then request 22 returns a history-day
 * value, after which the new members are merged locally and sent to joinChat. An EventBus refresh
 * event and the static needRefresh flag trigger reloads.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.welveria.android.promise.AndroidExecutors;
import com.github.welveria.promise.functions.Action;
import com.github.welveria.xchat.model.Member;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 群聊设置页面
 */
public class GroupChatSettingActivity extends BaseMVActivity<ActivityGroupChatSettingBinding, GroupChatSettingViewModel> implements View.OnClickListener {
    /**
     * Read from the intent extra "chatId"; it is 0 when the extra is absent.
     */
    private int chatId;
    private String chatType;
    /**
     * Full member list resolved from the local store by loadChat, and extended by request 22;
     * stays null until a fetch succeeds.
     */
    private List<MemberBean> memberBeans;
    private String ownerId = "";
    private List<String> managerIdList = new ArrayList<>(); // 管理员id列表
    /**
     * Ids of every current member, rebuilt on each loadChat and handed to AddMemberActivity as the
     * already-added set.
     */
    private List<String> memberIdList = new ArrayList<>(); //群成员id组
    /**
     * Holds only the first eight members, not the whole list.
     */
    private SimpleDataAdapter mAdapter;

    /**
     * Public and static, so code outside this instance can set it to true; onResume then clears it
     * and calls loadChat again.
     */
    public static boolean needRefresh = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_group_chat_setting;
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "群聊设置页面";

        // Reset on entry so a flag left over from an earlier screen does not cause an extra reload
        // on the first onResume.
        needRefresh = false;

        //注册到事件总线（EventBus）
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        chatId = intent.getIntExtra("chatId", 0);
        chatType = intent.getStringExtra("chatType");
        // The view model needs the type and id before loadInfo runs.
        viewModel.chatType = chatType;
        viewModel.chatId.set(chatId);
        viewModel.loadInfo();

        //页面数据初始化方法
        binding.recycler.setLayoutManager(new GridLayoutManager(context, 8)); //设置recyclerview布局， 参数1：当前上下文， 参数2：列数
        setAdapter();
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
                // Each cell shows only the rounded avatar; the name and the more icon are hidden.
                textName.setVisibility(View.GONE);
                imageLogo.setVisibility(View.VISIBLE);
                imageMore.setVisibility(View.GONE);
                GlideUtils.loadRoundImage(imageLogo, memberBean.avatar_url, 4, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
                // Tapping any preview cell opens the full member list with every member, not just
                // the eight shown.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("members", (Serializable) memberBeans);
                        bundle.putInt("chatId", chatId);
                        bundle.putString("chatType", chatType);
                        GroupChatSettingActivity.this.startActivity(GroupChatMemberActivity.class, bundle);
                    }
                });
            }
        };
        binding.recycler.setAdapter(mAdapter);
    }


    /**
     * Members picked in AddMemberActivity (request 21), kept until request 22 returns; saved
     * across recreation in onSaveInstanceState.
     */
    List<MemberBean> joinList;

    public void loadChat() {
        // Callbacks run on the Android main thread, so they may update the view model and adapter
        // directly.
        Client.xchatClient.fetchChat(chatType, chatId).handleOn(AndroidExecutors.mainThread()).fulfilled(new Action<UserChat>() {
            @Override
            public void run(final UserChat chat) {
                // A null chat leaves every field and the grid as they were.
                if (chat != null) {
                    viewModel.chat = chat;
                    viewModel.dnd = chat.dnd;
                    viewModel.is_top.set(chat.isTop);
                    viewModel.title = StringHandleUtils.getGroupTitle(chat.chat.title, chat);
                    String eid;
                    // Cleared first because loadChat runs again from onResume; otherwise ids would
                    // be added twice.
                    managerIdList.clear();
                    memberIdList.clear();
                    Member[] members = chat.members;
                    for (int i = 0; i < chat.members.length; i++) {
                        Member gMember = chat.members[i];
                        memberIdList.add(gMember.eid);
                        // Type 92 sets the owner id in both this activity and the view model;
                        // types 85 and 95 are added to the manager list; other types only enter
                        // memberIdList.
                        switch (gMember.type) {
                            case 92: //群主
                                eid = gMember.eid;
                                viewModel.ownerId = eid;
                                ownerId = eid;
                                break;
                            case 85:
                            case 95: //管理员
                                eid = gMember.eid;
                                managerIdList.add(eid);
                                break;
                        }
                    }
                    viewModel.managerIdList = managerIdList;
                    // The count comes from the server member array, not from how many beans the
                    // local lookup resolves.
                    viewModel.memberSize.set(members.length + "");
                    memberBeans = MembersDaoHelper.getInstance().queryMembersByIds(members);
                    viewModel.memberBeans = memberBeans;
                    List<MemberBean> mList = new ArrayList<>();
                    // For example, 12 members gives size 8 and 5 members gives size 5.
                    int size = memberBeans.size() > 8 ? 8 : memberBeans.size();
                    for (int i = 0; i < size; i++) {
                        mList.add(memberBeans.get(i));
                    }
                    mAdapter.setmDatas(mList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }).rejected(new Action<Throwable>() {
            @Override
            public void run(Throwable e) {
                e.printStackTrace();
                MLog.i("getChat", "run e = " + e);
            }
        }).settled(new Runnable() {
            @Override
            public void run() {
                Log.i("Chat", "获取会话完成");
            }
        });
    }

    @Override
    public void initViewObservable() {
        // Unlike the cell click, this also passes haveJoinPermission to the member screen.
        binding.recycler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("members", (Serializable) memberBeans);
                bundle.putInt("chatId", chatId);
                bundle.putString("chatType", chatType);
                bundle.putBoolean("haveJoinPermission", viewModel.haveJoinPermission.get());
                startActivity(GroupChatMemberActivity.class, bundle);
            }
        });
        // When b is true, both name and notice show an arrow; when false, the name has none and
        // the notice keeps one only if it is not empty. The hint reads "未设置" only for an empty
        // notice.
        viewModel.canUpdateNameNotice.observe(this, b -> {
            if (viewModel.groupNoticeIsEmpty.get()) {
                binding.textGroupNotice.setHint("未设置");
            } else {
                binding.textGroupNotice.setHint("");
            }
            if (b) {
                binding.textGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
                binding.textGroupNotice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
            } else {
                binding.textGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.textGroupNotice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (!viewModel.groupNoticeIsEmpty.get()) {
                    binding.textGroupNotice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.relativeAddMember: //添加群成员
                // Without permission, only a toast is shown and no picker opens.
                if (viewModel.haveJoinPermission.get()) {
                    //添加群聊人员
                    AddMemberParameterEntity entity = new AddMemberParameterEntity();
                    // Assigns the same list object, so the entity sees later changes made by
                    // loadChat.
                    entity.addedMemberIdList = memberIdList;
                    entity.addType = AddMemberTypeEnum.AddChatGroupMember;
                    entity.title = "选择成员";
                    // Request 21 starts the add-member chain handled in onActivityResult.
                    startActivityForResult(new Intent(context, AddMemberActivity.class).putExtra("entity", entity), 21);
                } else {
                    DialogUtils.showShortToast(context, "您没有权限添加群成员");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without data, are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // After picking members, the history-visibility screen is opened with request 22,
                // which finishes the add.
                case 21: //添加群聊人员成功后，跳转到设置可见范围历史条数页面，点击确定为成员添加服务器端群聊
                    joinList = (List<MemberBean>) data.getSerializableExtra("selectMembers");
                    startActivityForResult(new Intent(context, SetSeeHistoryActivity.class), 22);
                    break;
                case 22: //添加群成员到服务器端群聊
                    String historyDay = data.getStringExtra("historyDay");
                    //实际需要加入的群聊人员
                    List<MemberBean> chatJoinList = new ArrayList<>();
                    boolean isNotExist; //之前是否不存在
                    // joinList comes from the request 21 result, and memberBeans from loadChat
                    // (empty if that has not succeeded yet).
                    if (memberBeans == null) memberBeans = new ArrayList<>();
                    for (int i = 0; i < joinList.size(); i++) {
                        MemberBean m = joinList.get(i);
                        // contains relies on MemberBean.equals, so a picked member counts as
                        // existing only if it equals one already in memberBeans.
                        isNotExist = !memberBeans.contains(m);
                        if (isNotExist) {
                            // New members are appended locally so the grid updates before the
                            // server call finishes.
                            memberBeans.add(m);
                            chatJoinList.add(m);
                        }
                    }
                    List<MemberBean> mList = new ArrayList<>();
                    // For example, 6 existing plus 4 new members gives 10, so the grid shows the
                    // first 8.
                    int size = memberBeans.size() > 8 ? 8 : memberBeans.size();
                    for (int i = 0; i < size; i++) {
                        mList.add(memberBeans.get(i));
                    }
                    mAdapter.setmDatas(mList);
                    mAdapter.notifyDataSetChanged();

                    // Only the members not already present are sent, together with the chosen
                    // history-day string.
                    XChatUtils.getInstance().joinChat(chatId, chatType, chatJoinList, historyDay);

                    // Reloads view-model info after the join request is issued.
                    viewModel.loadInfo();

                    break;
            }
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (joinList != null) {
            // Copied into an ArrayList so it can go into the bundle; this keeps the picked members
            // if the activity is recreated between requests 21 and 22.
            outState.putSerializable("joinList", new ArrayList<>(joinList));
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Yields null when no joinList was saved.
        joinList = (List<MemberBean>) savedInstanceState.getSerializable("joinList");
    }

    /**
     * Without a threadMode, EventBus calls this on the posting thread, so loadInfo is switched to
     * the UI thread; only refreshGroupChat is handled.
     */
    @Subscribe
    public void onEventMainThread(EventBusEnum busEnum) {
        switch (busEnum) {
            case refreshGroupChat: //刷新群聊信息
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.loadInfo();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消事件总线注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //需要时重新加载会话
    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            loadChat();
        }
    }
}
