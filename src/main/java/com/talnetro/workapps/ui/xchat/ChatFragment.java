/*
 * Displays the user's chat list, a placeholder skeleton and several status banners, keeping them
 * in step with the chat connection state and with cached data held by ChatListDataManager.
 * initData wires the views and registers for EventBus events. It subscribes to chat notifications
 * only once the connection is CONNECTED or READY, either at once or later, when a
 * refreshConnectStatus event arrives. Reloads are requested from ChatListDataManager, and
 * loadChats copies that manager's cached list into the adapter. needLoadChat on the manager
 * carries a pending reload across onResume and connection events, and onDestroyView releases the
 * subscription and the EventBus registration.
 */
package com.talnetro.workapps.ui.xchat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.welveria.xchat.Status;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.system.HardwareStateCheck;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseMVFragment;
import com.talnetro.workapps.bean.addressbook.AddMemberParameterEntity;
import com.talnetro.workapps.databinding.FragmentChatListBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.PcLoginEvent;
import com.talnetro.workapps.enumerate.PcLogoutEvent;
import com.talnetro.workapps.ui.addressbook.AddMemberActivity;
import com.talnetro.workapps.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import x.common.component.Hummingbird;
import x.common.component.XObserver;
import x.common.component.monitor.NetworkMonitor;

public class ChatFragment extends BaseMVFragment<FragmentChatListBinding, ChatListViewModel> implements OnRefreshListener {
    private ChatListAdapter chatListAdapter;
    private Subscription chatNotifySub;
    public static boolean needRefresh = false;
    private List<String> emptyList;
    private SimpleDataAdapter<String> emptyListAdapter;

    public List<UserChat> personChatList = new ArrayList<>();
    /**
     * Set when initData runs before the connection is ready, so the first CONNECTED or READY event
     * does the PC-login update and notification subscription that initData skipped.
     */
    private boolean needSetNotify = false;
    /**
     * Tags the member picker launch so onActivityResult only reacts to its own result.
     */
    public static int REQUEST_CODE = 23;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_chat_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "会话列表页面";
        needRefresh = false;
        // Loaded before moveChangeStatue is called, because its touch listener plays this
        // animation.
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.show_with_alpha);
        //直接将adapter初始化进去
        BindingRecyclerViewAdapter adapter = new BindingRecyclerViewAdapter();
        binding.setAdapter(adapter);
        viewModel.adapter = adapter;

        emptyList = new ArrayList<>();
        // Paired with the unregister in onDestroyView, so each new view registers again here.
        EventBus.getDefault().register(this);
        moveChangeStatue();
        chatListAdapter = new ChatListAdapter(getContext());
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(chatListAdapter);
        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.smartRefreshLayout.setEnableLoadMore(false);
        initEmptyAdapter();

        boolean isConnected = false;
        if (XChatUtils.getInstance().xchatStatus != null) {
            // Both CONNECTED and READY count as usable; a null status or any other state defers
            // setup to the refreshConnectStatus handler.
            if (XChatUtils.getInstance().xchatStatus == Status.State.CONNECTED || XChatUtils.getInstance().xchatStatus == Status.State.READY) {
                isConnected = true;
            }
        }
        if (isConnected) {
            viewModel.updatePcLoginStatus();
            // The returned subscription is kept so it can be cancelled on resubscribe and in
            // onDestroyView.
            chatNotifySub = ChatListDataManager.getInstance().subChatNotify(ChatFragment.this);
        } else {
            needSetNotify = true;
        }
        Hummingbird.visit(NetworkMonitor.class).bind(getLifecycleOwner(), mNetworkObserver);
    }

    /**
     * getViewLifecycleOwner throws when the fragment has no view yet; in that case the fragment's
     * own lifecycle is used instead.
     */
    private LifecycleOwner getLifecycleOwner() {
        try {
            return getViewLifecycleOwner();
        } catch (Throwable throwable) {
            return this;
        }

    }

    /**
     * Only hides the no-internet banner when the network comes back; showing it on loss is left to
     * onResume and the banner's click check.
     */
    private XObserver<Boolean> mNetworkObserver = new XObserver<Boolean>() {
        @Override
        public void onChanged(@NonNull Boolean isReachable) {
            if (isReachable) {
                binding.textNoInternet.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Shared across calls of the touch listener so a MOVE can be compared with the DOWN of the
     * same gesture.
     */
    float startY;
    float currentY;

    @SuppressLint("ClickableViewAccessibility")
    private void moveChangeStatue() {
        // Installs the listener through post, so it is set from the recycler's message queue
        // rather than during initData.
        binding.recycler.post(
                () -> binding.recycler.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startY = event.getY();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                currentY = event.getY();
                                // A downward drag reveals the hidden search bar; for example DOWN
                                // at y=100 then MOVE at y=130 gives 30 > 0, so the bar fades in
                                // and the event is consumed once while the bar is GONE.
                                if (currentY - startY > 0) {
                                    if (binding.rlSearch.getVisibility() == View.GONE) {
                                        binding.rlSearch.startAnimation(showAnimation);
                                        binding.rlSearch.setVisibility(View.VISIBLE);
                                        return true;
                                    }
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                                // UP with no vertical change returns false; any other UP falls
                                // through to the CANCEL branch and also returns false, so release
                                // events are never consumed.
                                if (currentY - startY == 0) {
                                    return false;
                                }
                            case MotionEvent.ACTION_CANCEL:
                                break;
                        }
                        return false;
                    }
                }));
    }

    Animation showAnimation;

    @Override
    public void initViewObservable() {
        binding.textNoInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-checks connectivity on tap: if still offline a toast is shown and the banner
                // stays, otherwise the banner is hidden.
                if (!HardwareStateCheck.isConnectInternet(context)) {
                    DialogUtils.showShortToast(context, "当前无网络");
                } else {
                    binding.textNoInternet.setVisibility(View.GONE);
                }
            }
        });

        binding.textConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks XChatUtils to reopen the chat connection; the banner's text is later
                // updated through refreshConnectStatus events.
                XChatUtils.getInstance().reOpenXchat(null, "");
            }
        });

        binding.textChatNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddMemberParameterEntity entity = new AddMemberParameterEntity();
                entity.title = "选择成员";
                // Opens the member picker; the chosen members come back in onActivityResult under
                // the key selectMembers.
                startActivityForResult(new Intent(context, AddMemberActivity.class).putExtra("entity"
                        , entity), REQUEST_CODE);
            }
        });
    }

    /**
     * Rebuilds the list from the manager's cached snapshot. With data, it hides the skeleton and
     * no-data view, shows the refresh layout and requests unread counts. With an empty or null
     * list, it clears the adapter and shows the no-data view.
     */
    private void loadChats() {
        List<UserChat> userChats = ChatListDataManager.getInstance().getChatListData();
        if (!ListUtils.isEmpty(userChats)) {
            // personChatList is the same instance handed to the adapter, so it is cleared and
            // refilled in place rather than replaced.
            personChatList.clear();
            binding.chatListEmpty.setVisibility(View.GONE);
            if (!ListUtils.isEmpty(userChats)) {
                personChatList.addAll(userChats);
                binding.smartRefreshLayout.setVisibility(View.VISIBLE);
                binding.relativeNoData.setVisibility(View.GONE);
            } else {
                binding.smartRefreshLayout.setVisibility(View.GONE);
                binding.relativeNoData.setVisibility(View.VISIBLE);
            }
            chatListAdapter.setmDatas(personChatList);
            XChatSdkMethodManager.getInstance().queryUnreadMsgCountByType(null);
        } else {
            personChatList.clear();
            chatListAdapter.setmDatas(personChatList);
            binding.chatListEmpty.setVisibility(View.GONE);
            binding.relativeNoData.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EventBusEnum ebe) {
        switch (ebe) {
            case refreshConnectStatus:
                Status.State state = XChatUtils.getInstance().xchatStatus;
                if (state != null) {
                    switch (state) {
                        case CONNECTED:
                        case READY:
                            binding.textConnect.setVisibility(View.GONE);
                            // The flag is cleared before loading, so a reload deferred by onResume
                            // runs only once per connection.
                            if (ChatListDataManager.getInstance().needLoadChat) {
                                ChatListDataManager.getInstance().needLoadChat = false;
                                loadChats();
                            }

                            if (needSetNotify) {
                                needSetNotify = false;
                                viewModel.updatePcLoginStatus();
                                // Any earlier subscription is cancelled first, so a reconnect
                                // never leaves two notification streams active.
                                Utils.unsubscribe(chatNotifySub);
                                chatNotifySub = ChatListDataManager.getInstance().subChatNotify(this);
                            }
                            break;
                        case CLOSED:
                            binding.textConnect.setVisibility(View.VISIBLE);
                            binding.textConnect.setText("连接已关闭，请重新登录");
                            break;
                        case DISCONNECTED:
                            binding.textConnect.setVisibility(View.VISIBLE);
                            binding.textConnect.setText("连接失败，请稍后重试");
                            break;
                        case CONNECTING:
                            binding.textConnect.setVisibility(View.VISIBLE);
                            binding.textConnect.setText("正在连接中...");
                            break;
                    }
                }
                break;
            case refreshChatListAndLoad:
                // Only asks the manager to reload; the list views are rebuilt when
                // refreshChatListDataChanged arrives.
                ChatListDataManager.getInstance().loadChats();
                break;
            case refreshChatListDataChanged:
                loadChats();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPcLogin(PcLoginEvent event) {
        viewModel.pcLoggedIn.set(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPcLogout(PcLogoutEvent event) {
        viewModel.pcLoggedIn.set(false);
    }

    /**
     * Fills the skeleton list with 11 blank entries (i from 0 through 10). Each one draws the
     * default item layout, and convert leaves the rows unbound, so they stay static placeholders
     * until real data hides the list.
     */
    private void initEmptyAdapter() {
        for (int i = 0; i <= 10; i++) {
            emptyList.add("");
        }

        emptyListAdapter = new SimpleDataAdapter<String>(context, R.layout.item_chat_list_default) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, String bean, int index) {
            }
        };

        emptyListAdapter.setmDatas(emptyList);
        binding.chatListEmpty.setLayoutManager(new LinearLayoutManager(context));
        binding.chatListEmpty.setAdapter(emptyListAdapter);
    }

    @Override
    public void onDestroyView() {
        // Cleanup happens here rather than in onDestroy, because initData sets up again for each
        // new view.
        Utils.unsubscribe(chatNotifySub);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ChatListDataManager.getInstance().loadChats();
        // Ends the pull-to-refresh spinner at once, without waiting for the reload to finish.
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the OK result and the matching request code are required; a cancelled picker or
        // another request is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                List selectMembers = (List) data.getSerializableExtra("selectMembers");
                // An empty or missing selection creates no chat.
                if (ListUtils.isEmpty(selectMembers)) {
                    return;
                }
                // The success callback is empty, and a failure shows a toast.
                XChatSdkMethodManager.getInstance().newChat(context, selectMembers, true, new XChatSdkMethodManager.AbstractChatCallBack() {
                    @Override
                    public void successCallBack(UserChat chat) {
                    }

                    @Override
                    public void failCallBack(Throwable e) {
                        DialogUtils.showShortToast(context, getText(R.string.chat_create_fail).toString());
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the no-internet banner on every resume, since the network observer alone never
        // shows it.
        if (HardwareStateCheck.isConnectInternet(context)) {
            binding.textNoInternet.setVisibility(View.GONE);
        } else {
            binding.textNoInternet.setVisibility(View.VISIBLE);
        }
        // While XChatUtils is still opening the connection, the reload is deferred by setting
        // needLoadChat, which the CONNECTED or READY handler later consumes. Otherwise a reload is
        // requested if the skeleton or the no-data view is still showing, or if a reload is
        // pending.
        if (!XChatUtils.getInstance().isOpeningXchat) {
            if (binding.chatListEmpty.getVisibility() == View.VISIBLE || binding.relativeNoData.getVisibility() == View.VISIBLE || ChatListDataManager.getInstance().needLoadChat) {
                ChatListDataManager.getInstance().loadChats();
            }
        } else {
            ChatListDataManager.getInstance().needLoadChat = true;
        }
    }
}
