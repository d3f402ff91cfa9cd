package com.talnetro.workapps.ui.team;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import cc.colorcat.adapter.AdapterHelper;
import cc.colorcat.adapter.SimpleRvAdapter;
import cc.colorcat.adapter.SingleType;
import cc.colorcat.adapter.SingleTypeAdapterHelper;

import com.github.welveria.xchat.ChatFilterPair;
import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.team.DiscussionViewBinder;
import com.talnetro.workapps.bean.CreateDiscussionResult2;
import com.talnetro.workapps.bean.Discussion;
import com.talnetro.workapps.bean.ListDialogItemEntity;
import com.talnetro.workapps.bean.team.TeamMainInfoBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.DiscussionModel;
import com.talnetro.workapps.ui.album.ListFragment;
import com.talnetro.workapps.ui.team.dialog.TopicTypeSelectDialog;
import com.talnetro.workapps.ui.xchat.Client;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.utils.L;
import com.talnetro.workapps.utils.SurgeOperator;
import com.talnetro.workapps.utils.Utils;
import com.talnetro.workapps.utils.lifecycle.NoStickyObserver;
import com.talnetro.workapps.utils.stream.FakeStream;
import com.talnetro.workapps.widget.OnRvItemClickListener;
import com.talnetro.workapps.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiscussionFragment extends ListFragment<SimpleRvAdapter<Discussion>> {
    static final int[][] STATUS = new int[][]{{1, R.string.discussion_status_on_going},
            {2, R.string.discussion_status_all},
            {3, R.string.discussion_status_create_by_me},
            {4, R.string.discussion_status_im_join}};

    TextView mDiscussionType;
    private View mTip;
    private View mFollowStation, mDiscussionActionContainer, mCreateDiscussion;
    private SingleTypeAdapterHelper<Discussion> mHelper;
    private List<ListDialogItemEntity> mTypeData = new ArrayList<>();
    private DiscussionModel mModel;
    private DialogFragment mDialogFragment;
    private Subscription mSubscription;
    private DiscussionHost mHost;
    private final List<Discussion> mData = new ArrayList<>();

    private int mUnreadMsgCount = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DiscussionHost) {
            mHost = (DiscussionHost) context;
        } else {
            throw new ClassCastException(context + " must implement DiscussionFragment.DiscussionHost");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_discussion;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFollowStation = view.findViewById(R.id.tv_follow);
        mFollowStation.setOnClickListener(v -> EventBus.getDefault().post(EventBusEnum.focusTeam));
        mDiscussionActionContainer = view.findViewById(R.id.group_discussion_type_and_creator);
        mCreateDiscussion = view.findViewById(R.id.iv_new_discussion);
        mCreateDiscussion.setOnClickListener(v -> showDiscussionCreator());
        mTip = view.findViewById(R.id.tip_no_data);
        mHelper = AdapterHelper.require((SingleType) mAdapter);
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.addOnItemTouchListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                int position = holder.getAdapterPosition();
                handleJumpToDiscussionChat(position);
            }
        });
        setupDiscussionType(view);
        setupDiscussionModel();
        mSubscription = subChatNotify();
        requestDiscussions(true, true);
        resetBottomBar(mHost.isFollowed());
        EventBus.getDefault().register(this);
    }

    private void setupDiscussionModel() {
        mModel = ViewModelProviders.of(requireActivity()).get(DiscussionModel.class);
        mModel.getDiscussionsResult().observe(getViewLifecycleOwner(), result -> {
            if (result.status != getCurrentStatus() || (result.teamId != mHost.getTeamId())) return;

            if (result.succeeded && result.data != null) {
                mHelper.replaceAll((List) result.data);
                computeUnreadMsgCount();
            }
            mTip.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
            hideProgressDialog();
            finishRefresh(result.succeeded, false);
        });

        mModel.getCreateDiscussionResult2().observe(getViewLifecycleOwner(), new NoStickyObserver<CreateDiscussionResult2>() {
            @Override
            public void onReceived(CreateDiscussionResult2 result) {
                if (result.succeeded) {
                    XChatUtils.getInstance().goToPrivateChat(
                            requireActivity(), result.data.getUserChat().chatId, ChatType.CHANNEL.name, 0);
                    hideDiscussionCreator();
                }
            }
        });
    }

    private void computeUnreadMsgCount() {
        Integer total = FakeStream.from(mData)
                .filter(discussion -> !discussion.isClosed() && !discussion.isDeleted())
                .map(Discussion::getNewMsgCount)
                .compute((left, right) -> left.intValue() + right.intValue());
        mUnreadMsgCount = total != null ? total.intValue() : 0;
        mHost.notifyRedDotChanged(0, mUnreadMsgCount);
    }

    private void reduceUnreadMsgCount(int count) {
        if (count <= 0) return;
        mUnreadMsgCount = Math.max(0, mUnreadMsgCount - count);
        mHost.notifyRedDotChanged(0, mUnreadMsgCount);
    }

    private void setupDiscussionType(View view) {
        mDiscussionType = view.findViewById(R.id.tv_discussion_type);
        mDiscussionType.setText(STATUS[0][1]);
        mTypeData = FakeStream.of(STATUS)
                .map(item -> newEntity(getString(item[1])))
                .takeAll();
        mDiscussionType.setOnClickListener(v -> {
            TopicTypeSelectDialog dialog = new TopicTypeSelectDialog(requireActivity(), mHost.getTeamId(), true);
            dialog.setData(mTypeData);
            dialog.setCallBack(new TypeSelectCallBack(this));
            dialog.show();
        });
    }


    private static ListDialogItemEntity newEntity(String name) {
        ListDialogItemEntity entity = new ListDialogItemEntity();
        entity.name = name;
        return entity;
    }

    private Subscription subChatNotify() {
        try {
            if (!XChatUtils.getInstance().ifConnectStatus()) {
                return null;
            }
            ChatFilterPair chatFilterPair = new ChatFilterPair();
            chatFilterPair.chatType = ChatType.CHANNEL.name;

            long teamId = mHost.getTeamId();
            chatFilterPair.refId = teamId > Integer.MAX_VALUE ? null : Integer.valueOf((int) teamId);
            return Client.xchatClient
                    .subChatNotify(new ChatFilterPair[]{chatFilterPair})
                    .lift(SurgeOperator.createDefault())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(changedChats -> {
                        // 收到讨论变化时清除缓存并重新请求列表
                        mModel.clearCachedDiscussions();
                        requestDiscussions(true, false);
                    });
        } catch (Exception e) {
            L.e(e);
            return null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEnum event) {
        if (event == EventBusEnum.focusTeam2) {
            resetBottomBar(mHost.isFollowed());
        }
    }

    private void resetBottomBar(boolean followed) {
        int followStatus = followed ? View.GONE : View.VISIBLE;
        mFollowStation.setVisibility(followStatus);
        mDiscussionActionContainer.setVisibility(View.GONE - followStatus);

        TeamMainInfoBean info = mHost.getTeamMainInfo();
        int actionStatus = info != null && info.status == 1 ? View.GONE : View.VISIBLE;
        mCreateDiscussion.setVisibility(actionStatus);
    }

    @Override
    public void onDestroyView() {
        Utils.unsubscribe(mSubscription);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void showDiscussionCreator() {
        TeamMainInfoBean teamInfo = mHost.getTeamMainInfo();
        if (teamInfo != null && teamInfo.is_create_chat) {
            mDialogFragment = DiscussionCreatorDialogFragment.newInstance(mHost.getTeamId());
            mDialogFragment.show(getChildFragmentManager(), "createDiscussion");
        } else {
            DialogUtils.showMessageDialog(requireActivity(), null, "暂无权限创建讨论", "知道了", null, null, null);
        }
    }

    private void hideDiscussionCreator() {
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
            mDialogFragment = null;
        }
    }

    final void requestDiscussions(boolean refresh, boolean withProgress) {
        int currentStatus = getCurrentStatus();
        L.v("Discussion", "request discussions status:%d", currentStatus);
        if (currentStatus != -1 && mModel != null) {
            if (withProgress) {
                showProgressDialog();
            }
            mModel.listDiscussions(currentStatus, mHost.getTeamId(), refresh);
        }
    }

    private int getCurrentStatus() {
        int position = getSelectedItemPosition();
        return position == AdapterView.INVALID_POSITION ? -1 : STATUS[position][0];
    }

    int mSelectedPosition = 0;

    private int getSelectedItemPosition() {
        return mSelectedPosition;
    }

    private AdapterView.OnItemSelectedListener mStatusListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            requestDiscussions(false, true);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    protected void onRefresh() {
        requestDiscussions(true, false);
    }

    @Override
    protected RecyclerView.RecycledViewPool getRecycledViewPool() {
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(mAdapter.getItemViewType(0), 16);
        return viewPool;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new SpaceItemDecoration(requireContext(), 1, 8f);
    }

    @Override
    protected SimpleRvAdapter<Discussion> getAdapter() {
        return AdapterHelper.newSimpleRvAdapter(mData, new DiscussionViewBinder(requireContext()));
    }

    private void showProgressDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogUtils.showProgressDialog(activity, true);
        }
    }

    private void hideProgressDialog() {
        DialogUtils.closeProgressDialog();
    }

    private void handleJumpToDiscussionChat(int position) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) return;

        if (mHost.isFollowed()) {
            Discussion discussion = mData.get(position);
            UserChat chat = discussion.getUserChat();
            int unreadCount = discussion.getNewMsgCount();

            XChatUtils.getInstance().goToPrivateChat(activity, chat.chatId, chat.chatType, 0);
            reduceUnreadMsgCount(unreadCount);
            // 清除小红点
            discussion.setNewMsgCount(0);
            mAdapter.notifyItemChanged(position);
        } else {
            DialogUtils.showShortToast(activity, "你还未关注工作站，暂不支持查阅讨论");
        }
    }

    public interface DiscussionHost {
        long getTeamId();

        boolean isFollowed();

        TeamMainInfoBean getTeamMainInfo();

        void notifyRedDotChanged(int position, int count);
    }
}
