/*
 * Lists channels so the user can pick one to forward into. A tap on a row, or a channel chosen on
 * the search screen, passes that channel id to the host activity. The host must implement
 * ForwardToDiscussionDispatcher and moves on to the discussion selector. Channels come from
 * ChannelsModel loaded with group id -1, and the observer only accepts results for that id. Search
 * results come back as a SearchChannelEvent over EventBus. The event is stored and acted on in the
 * next onResume.
 */
package com.talnetro.workapps.ui.xchat.channel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import cc.colorcat.adapter.AdapterHelper;
import cc.colorcat.adapter.SimpleRvAdapter;
import cc.colorcat.adapter.SingleTypeAdapterHelper;

import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.ChannelBinder;
import com.talnetro.workapps.bean.team.TeamsBean;
import com.talnetro.workapps.enumerate.SearchChannelEvent;
import com.talnetro.workapps.enumerate.query.QueryTypeEnum;
import com.talnetro.workapps.helper.ChannelsModel;
import com.talnetro.workapps.ui.album.ListFragment;
import com.talnetro.workapps.ui.query.QueryEnterManager;
import com.talnetro.workapps.widget.OnRvItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于选择频道
 */
public class ChannelSelectorFragment extends ListFragment<SimpleRvAdapter<TeamsBean>> {
    /**
     * Latest search result waiting to be handled; onResume consumes it and clears it to null.
     */
    private SearchChannelEvent mEvent;

    /**
     * Assigned in onAttach; every selection path depends on it.
     */
    private ForwardToDiscussionDispatcher mHost;
    private SingleTypeAdapterHelper<TeamsBean> mHelper;
    private ChannelsModel mModel;

    /**
     * The adapter is built over this list, and the item click reads it by adapter position, so
     * both must stay the same list.
     */
    private List<TeamsBean> mChannels = new ArrayList<>();
    private ChannelBinder mBinder = new ChannelBinder();

    private OnRvItemClickListener mItemClick = new OnRvItemClickListener() {
        @Override
        public void onItemClick(RecyclerView.ViewHolder holder) {
            super.onItemClick(holder);

            // NO_POSITION is returned while the row is not bound, for example during a layout
            // change, so such taps are dropped.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            TeamsBean teamsBean = mChannels.get(position);
            toDiscussionSelector(teamsBean.id);
        }
    };

    private View.OnClickListener mClick = view -> {
        int id = view.getId();
        if (id == R.id.search) {
            handleSearch();
        } else if (id == R.id.tv_close) {
            requireActivity().finish();
        }
    };

    @Override protected int getLayoutResId() {
        return R.layout.fragment_channel_selector;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to an activity that lacks the dispatcher fails at once, rather than later on
        // the first selection.
        if (!(context instanceof ForwardToDiscussionDispatcher)) {
            throw new ClassCastException(context + " must implement ForwardToDiscussionsHost");
        }
        mHost = (ForwardToDiscussionDispatcher) context;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pull-to-refresh is turned off, so the list only loads once when the view is created.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.addOnItemTouchListener(mItemClick);
        // The helper must exist before setupViewModel, because the observer calls replaceAll on
        // it.
        mHelper = AdapterHelper.require(mAdapter);

        view.findViewById(R.id.tv_close).setOnClickListener(mClick);
        view.findViewById(R.id.search).setOnClickListener(mClick);

        setupViewModel();

        // 加载频道列表
        mModel.loadChannels(-1);

        // Registration pairs with the unregister in onDestroyView. A recreated view registers
        // again only after the old one has unregistered.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelSearched(SearchChannelEvent event) {
        mEvent = event;
    }

    @Override public void onResume() {
        super.onResume();

        // 搜索后选中的频道，处理后清空
        if (mEvent != null) {
            toDiscussionSelector(mEvent.channelId);
            mEvent = null;
        }
    }

    @Override public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void setupViewModel() {
        mModel = ViewModelProviders.of(this).get(ChannelsModel.class);
        mModel.getChannelsResult().observe(getViewLifecycleOwner(), result -> {
            // Failed results and results for other group ids are ignored; a success replaces the
            // whole list.
            if (result.groupId == -1 && result.succeeded) {
                mHelper.replaceAll(result.data);
            }
        });
    }

    @Override protected SimpleRvAdapter<TeamsBean> getAdapter() {
        return AdapterHelper.newSimpleRvAdapter(mChannels, mBinder);
    }

    private void handleSearch() {
        // Opens the chat query screen limited to the channel query type.
        QueryEnterManager.getInstance().goToQueryChatActivity(requireActivity(),
                QueryTypeEnum.ChatQueryType.CHANNEL.getValue(),
                0L
        );
    }

    private void toDiscussionSelector(long channelId) {
        // The id must be stored on the host before it switches to the discussion selector, which
        // presumably reads it.
        mHost.setSelectedChannelId(channelId);
        mHost.toDiscussionSelector();
    }
}
