/*
 * Settings screen for a channel chat, built on a view model that owns the displayed state.
 * initData reads the chat ids from the intent, asks the view model to load its info, and calls
 * loadChat. loadChat's asynchronous callback sorts members into manager and owner ids, counts
 * active members, and fills an eight-cell avatar preview. setManager then derives the creator,
 * manager and pin-visibility flags. EventBus events and the static needRefresh flag trigger later
 * reloads of the view model info, the chat, or both.
 */
package com.talnetro.workapps.ui.xchat.channel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.github.welveria.xchat.model.Member;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.databinding.ActivityChannelCounselorSettingBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.utils.stream.FakeStream;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描    述：频道（咨询室）聊天设置
 */
public class ChannelChatSettingActivity extends BaseMVActivity<ActivityChannelCounselorSettingBinding, ChannelCounselorSettingViewModel> implements View.OnClickListener {

    private int chatId;
    private long channelId;
    private String ownerId = "";
    /**
     * Both lists are cleared and refilled on every successful loadChat, so they reflect only the
     * latest fetch.
     */
    private List<String> managerIdList = new ArrayList<>(); // 群管理
    private List<String> memberIdList = new ArrayList<>(); //成员
    private List<MemberBean> memberBeans;
    /**
     * Static, so it is shared by all instances; initData clears it and onResume consumes it.
     */
    public static boolean needRefresh;
    private String chatType;
    private SimpleDataAdapter mAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_channel_counselor_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "群聊设置页面";
        needRefresh = false;
        // Paired with the unregister in onDestroy; registering before the chatId check means the
        // early finish() path is also unregistered there.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        chatId = intent.getIntExtra("chatId", 0);
        channelId = intent.getLongExtra("channelId", 0);
        chatType = intent.getStringExtra("chatType");
        // A missing extra yields 0, so launching without a valid chatId closes the screen before
        // any loading starts.
        if (chatId <= 0) {
            finish();
            return;
        }
        viewModel.chatType = chatType;
        viewModel.chatId.set(chatId);
        viewModel.channelId.set(channelId);
        viewModel.loadInfo();
        // Eight columns match the take(8) preview below, so the avatars fill at most one row.
        binding.recycler.setLayoutManager(new GridLayoutManager(context, 8));
        setAdapter();
        loadChat();
    }

    private void setAdapter() {
        mAdapter = new SimpleDataAdapter<MemberBean>(context, R.layout.item_grid_chat_member_small) {

            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, MemberBean bean, int position) {
                TextView textName = holder.getView(R.id.textName);
                ImageView imageLogo = holder.getView(R.id.imageLogo);
                ImageView imageMore = holder.getView(R.id.imageMore);
                StringHandleUtils.getShowName(bean);
                textName.setVisibility(View.GONE);
                imageLogo.setVisibility(View.VISIBLE);
                imageMore.setVisibility(View.GONE);
                GlideUtils.loadRoundImage(imageLogo, bean.avatar_url, 4, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
                // Every avatar cell opens the same member-management command; the tapped member is
                // not passed.
                holder.itemView.setOnClickListener(v -> viewModel.memberManagerCommand.execute());
            }
        };
        binding.recycler.setAdapter(mAdapter);
    }

    public void loadChat() {
        XChatSdkMethodManager.getInstance().fetchChat(chatId, chatType, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat chat) {
                if (chat != null) {
                    viewModel.chat = chat;
                    viewModel.dnd = chat.dnd;
                    viewModel.if_no_disturb.set(chat.dnd == 1);
                    viewModel.is_top.set(chat.isTop);
                    viewModel.if_close_discuss.set(chat.chat.isFinish);
                    // Cleared before the loop so repeated refreshes do not append duplicate ids.
                    memberIdList.clear();
                    managerIdList.clear();
                    viewModel.groupTitle.set(chat.chat.title);
                    viewModel.creatorName.set(MembersDaoHelper.getInstance().queryMemberName(chat.chat.ownerEid));
                    Member[] members = chat.members;
                    for (int i = 0; i < chat.members.length; i++) {
                        Member member = chat.members[i];
                        memberIdList.add(member.eid);
                        switch (member.type) {
                            // manager member types
                            case 85:
                            case 95:
                                managerIdList.add(member.eid);
                                break;
                            // owner member type
                            case 92:
                                viewModel.ownerId = member.eid;
                                ownerId = member.eid;
                                break;
                        }
                    }
                    viewModel.managerIdList = managerIdList;
                    memberBeans = MembersDaoHelper.getInstance().queryMembersByIds(members);
                    viewModel.memberBeans = memberBeans;
                    // Keeps only non-null beans whose empid matches a member with isAct set, e.g.
                    // 10 stored beans with 7 active members gives a memberSize of "7".
                    List<MemberBean> workingMembers = FakeStream.from(memberBeans).skipNull()
                            .filter(bean ->
                                    FakeStream.of(members).skipNull()
                                            .matchAny(member ->
                                                    TextUtils.equals(member.eid, bean.empid) && member.isAct))
                            .takeAll();
                    viewModel.memberSize.set(String.valueOf(workingMembers.size()));
                    // Caps the preview at the first eight active members, e.g. 12 active members
                    // shows 8 avatars while the count still reads 12.
                    List<MemberBean> previewMembers = FakeStream.from(workingMembers).take(8);
                    mAdapter.setmDatas(previewMembers);
                    mAdapter.notifyDataSetChanged();
                    // Must run after the loop, since it reads managerIdList and ownerId as filled
                    // above.
                    setManager(chat);
                }
            }

            // On failure nothing changes, so the screen keeps whatever the last successful load
            // set.
            @Override
            public void failCallBack(Throwable throwable) {
            }
        });
    }

    /**
     * isCreator compares against the chat's ownerEid. isManager also accepts a type-92 owner, so
     * the owner counts as a manager even without type 85 or 95.
     */
    private void setManager(UserChat chat) {
        String eid = XChatUtils.getInstance().getEid();
        if (TextUtils.equals(chat.chat.ownerEid, eid))
            viewModel.isCreator.set(true);
        else
            viewModel.isCreator.set(false);
        if (managerIdList.contains(eid) || TextUtils.equals(ownerId, eid))
            viewModel.isManager.set(true);
        else {
            viewModel.isManager.set(false);
        }
        //频道已结束，不需要显示 zhiding
        boolean ifShowTop = viewModel.isManager.get() && !viewModel.if_close_discuss.get();
        viewModel.ifShowTop.set(ifShowTop);
    }

    @Override
    public void initViewObservable() {
        // Handles taps on empty grid space, while taps on avatars are handled per item in
        // setAdapter.
        binding.recycler.setOnClickListener(view -> {
            viewModel.memberManagerCommand.execute();
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonReturn) {
            finish();
        }
    }


    @Subscribe
    public void onEventMainThread(EventBusEnum ebe) {
        // A plain @Subscribe uses EventBus's posting-thread delivery, so the handler may run off
        // the main thread; posting to the UI thread keeps view-model and adapter updates safe.
        // Events not listed are ignored.
        runOnUiThread(() -> {
            switch (ebe) {
                case refreshGroupChat:
                    viewModel.loadInfo();
                    break;
                case refreshChat:
                    loadChat();
                    break;
                case refreshChatLoseInit:
                    viewModel.loadInfo();
                    loadChat();
                    break;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids an EventBus error if registration never happened or was already undone.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // Reset before reloading so one request causes exactly one reload.
            needRefresh = false;
            loadChat();
        }
    }
}
