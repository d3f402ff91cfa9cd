/*
 * Lists the user's team channels and sends to the one tapped. initData reads an optional
 * ForwardMsgEntity and title from the intent, sets up the adapter, then loads the teams through
 * TeamRequestHelper. A row tap calls transfer. With an entity, it confirms with a preview, sends
 * the message or each of its pictures to the channel, then fetches the chat. Without one, it
 * confirms and calls getChat. In both cases a fetched UserChat is posted on EventBus and the page
 * closes.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.chat.ForwardMsgEntity;
import com.talnetro.workapps.bean.team.MyTeamsListBean;
import com.talnetro.workapps.bean.team.TeamsBean;
import com.talnetro.workapps.databinding.ActivityChooseChannelChatListBinding;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择团队会话列表
 */

public class ChooseChannelChatListActivity extends BaseMVActivity<ActivityChooseChannelChatListBinding, ChooseChannelChatListViewModel> implements View.OnClickListener {
    /**
     * One list, reused: each successful load clears it and refills it.
     */
    private List<TeamsBean> teamsList = new ArrayList<>();
    private SimpleDataAdapter<TeamsBean> mAdapter;
    /**
     * The message to forward; null when the intent has no "entity" extra, and that switches
     * transfer to its plain-open branch.
     */
    private ForwardMsgEntity entity;
    private String title;

    @Override
    public void initData() {
        subTag = "选择团队会话列表页面";

        Intent intent = getIntent();
        if (intent != null) {
            entity = (ForwardMsgEntity) intent.getSerializableExtra("entity");
            title = intent.getStringExtra("title");
        }
        if (!TextUtils.isEmpty(title)) {
            binding.relativeTitle.textTitle.setText(title);
        }
        binding.rvMyTeam.setLayoutManager(new LinearLayoutManager(context));
        // The adapter must exist before getChatList, because the success callback calls
        // mAdapter.setmDatas.
        initAdapter();
        getChatList();
    }

    /**
     * 获取会话列表
     */
    public void getChatList() {
        AbstractRetrofitCallBack callBack = new AbstractRetrofitCallBack<MyTeamsListBean>(context) {

            @Override
            public void onSuccessResult(NormalResult normalResult) {
                if (normalResult.data != null) {
                    MyTeamsListBean data = (MyTeamsListBean) normalResult.data;
                    teamsList.clear();
                    if (!ListUtils.isEmpty(data.channels)) {
                        teamsList.addAll(data.channels);
                    }
                    // When the response has no channels, setmDatas is not called.
                    if (!ListUtils.isEmpty(teamsList)) {
                        mAdapter.setmDatas(teamsList);
                    }
                }
            }
        };
        TeamRequestHelper.getInstance().getMyTeam(MyTeamsListBean.class,
                -1, callBack);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.buttonReturn) {
            finish();
        }
    }

    private void initAdapter() {
        mAdapter = new SimpleDataAdapter<TeamsBean>(context, R.layout.adapter_my_team_item) {

            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TeamsBean teamsBean, int position) {
                // Rows are never recycled, so each holder binds one team.
                holder.setIsRecyclable(false);
                RelativeLayout rl_item = (RelativeLayout) holder.getView(R.id.rl_item);
                ImageView iv_logo = (ImageView) holder.getView(R.id.iv_logo);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                iv_logo.setTag(null);
                // Rows for pinned teams (is_top) get a different background from the rest.
                if (teamsBean.is_top) {
                    rl_item.setBackgroundResource(R.color.view_background);
                } else {
                    rl_item.setBackgroundResource(R.color.white);
                }
                Glide.with(ChooseChannelChatListActivity.this.context)
                        .load(teamsBean.icon_url)
                        .error(R.drawable.icon_team_logo_default)
                        .into(iv_logo);
                tv_name.setText(teamsBean.title);
                // The lambda captures this row's teamsBean, so each row sends to its own channel.
                holder.itemView.setOnClickListener(v -> transfer(teamsBean));
            }
        };

        binding.rvMyTeam.setAdapter(mAdapter);
    }

    /**
     * 转发消息
     *
     * @param teamsBean 团队
     */
    private void transfer(final TeamsBean teamsBean) {
        if (entity != null) {
            // Preview text for the dialog. A multi-picture entity replaces it with a count, e.g.
            // from "Li" with 3 msgs gives "[照片]Li的3张照片".
            String msg = XChatUtils.getInstance().getQueryMsgString(entity.msg, entity.type);
            if (!ListUtils.isEmpty(entity.msgs)) {
                msg = "[照片]" + entity.from + "的" + entity.msgs.size() + "张照片";
            }
            ShowXChatDialog.getInstance().showSendChannelDialog(context, teamsBean, msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowXChatDialog.getInstance().closeDialog();
                    // Each entry in msgs goes out as its own channel message, with the entity's
                    // type. Otherwise the single msg is sent.
                    if (!ListUtils.isEmpty(entity.msgs)) {
                        for (int i = 0; i < entity.msgs.size(); i++) {
                            Client.xchatClient.sendMsg(ChatType.CHANNEL.name, teamsBean.chat_id, entity.type, entity.msgs.get(i));
                        }
                    } else {
                        Client.xchatClient.sendMsg(ChatType.CHANNEL.name, teamsBean.chat_id, entity.type, entity.msg);
                    }
                    ToastUtils.showShort("转发成功");
                    // After sending, the chat is fetched so it can be posted and the page closed.
                    // A failed fetch does nothing, and the page stays open after the success
                    // toast.
                    XChatSdkMethodManager.getInstance().fetchChat(teamsBean.chat_id, ChatType.CHANNEL.name, new XChatSdkMethodManager.AbstractChatCallBack() {
                        @Override
                        public void successCallBack(UserChat userChat) {
                            EventBus.getDefault().post(userChat);
                            finish();
                        }

                        @Override
                        public void failCallBack(Throwable e) {

                        }
                    });
                }
            });
        } else {
            // With no entity, a plain confirm dialog names the team. Confirming closes the dialog
            // and goes on to getChat; cancelling only closes it.
            DialogUtils.showMessageDialog(context, "发送给", teamsBean.title,
                    "确定", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.closeMessageDialog();
                            if (entity != null) {
                                Client.xchatClient.sendMsg(ChatType.CHANNEL.name, teamsBean.chat_id, entity.type, entity.msg);
                                ToastUtils.showShort("转发成功");
                                finish();
                            } else {
                                getChat(teamsBean);
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.closeMessageDialog();
                        }
                    });
        }
    }

    /**
     * This posts the fetched UserChat on EventBus and closes the page. A failed fetch leaves the
     * page open and shows a message.
     */
    private void getChat(TeamsBean teamsBean) {
        XChatSdkMethodManager.getInstance().fetchChat(teamsBean.chat_id, ChatType.CHANNEL.name, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat userChat) {
                EventBus.getDefault().post(userChat);
                finish();
            }

            @Override
            public void failCallBack(Throwable e) {
                ToastUtils.showShort("获取会话失败");
            }
        });
    }

    @Override
    public int initContentView(Bundle bundle) {
        // Layout that BaseMVActivity inflates into binding.
        return R.layout.activity_choose_channel_chat_list;
    }

    @Override
    public int initVariableId() {
        // Data-binding variable id under which the ViewModel is set on the layout.
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {

    }
}
