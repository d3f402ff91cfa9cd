/*
 * Lets the user pick another chat member as the new group owner. initData reads the current
 * employee id and the chatId and chatType extras, then calls loadChat. loadChat fetches the chat,
 * resolves its member ids to local member records and shows them without the current user. Tapping
 * a member asks for confirmation, then sends a "transfer" request for that member. On success the
 * screen closes, a chat-list refresh event is posted on EventBus and AppManager is asked to finish
 * the activities above MainActivity.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.welveria.android.promise.AndroidExecutors;
import com.github.welveria.promise.functions.Action;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.ChatUserBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.ChatRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.MemberLetterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//转让群主
public class TransferOwnerActivity extends BaseActivity{

    /**
     * Compared against each member's empid, so that the current user is left out of the list.
     */
    private String empid;
    private int chatId;
    private String chatType;
    @BindView(R.id.recyclerSearch)
    RecyclerView recyclerSearch;
    @BindView(R.id.memberLetterView)
    MemberLetterView memberLetterView;
    /**
     * Starts empty and is replaced as a whole when the chat loads.
     */
    List<MemberBean> memberBeanList = new ArrayList<>();//当前聊天室成员

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_owner);
        // Fills recyclerSearch and memberLetterView, so they are non-null before init runs.
        ButterKnife.bind(this);
        subTag = "转让群主页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        empid = ParseCompanyToken.getEmpid();
        // If the extra is missing, chatId is 0.
        chatId = intent.getIntExtra("chatId", 0);
        chatType = intent.getStringExtra("chatType");
        loadChat();
    }

    @Override
    protected void initListener() {
        memberLetterView.setMemberOnClickListener(new MemberLetterView.AbstractMemberListClickListener() {
            @Override
            public void memberItemClick(int position) {
                // The item is read from memberLetterView by position, so it comes from the list
                // last passed to setAdapterData.
                final MemberBean memberBean = memberLetterView.getMemberItem(position);
                String message = "确定选择\"" + StringHandleUtils.getShowName(memberBean) + "\"为新的群主，你将自动放弃群主身份";
                // Only the confirm button has a listener; the other button's text is empty and its
                // listener is null.
                ShowXChatDialog.getInstance().showExitMessageDialog(context, "", message, "", "确定",
                        null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowXChatDialog.getInstance().messageDialog.dismiss();
                        // The request carries exactly one member, built from the company oid and
                        // the chosen member's empid.
                        ChatUserBean chatUserBean = new ChatUserBean(ParseCompanyToken.getOid(), memberBean.empid);
                        List<ChatUserBean> chatUserBeanList = new ArrayList<>();
                        chatUserBeanList.add(chatUserBean);
                        ChatRequestHelper.getInstance().managerGroupChat(chatId, "transfer",
                                chatUserBeanList, new AbstractRetrofitCallBack(context) {
                            @Override
                            public void onSuccessResult(NormalResult t) {
                                DialogUtils.showShortToast(context, "转让成功");
                                // On success the activity finishes first, then the refresh event
                                // is posted, then the activities above MainActivity are finished.
                                finish();
                                EventBus.getDefault().post(EventBusEnum.refreshChatList);
                                AppManager.getAppManager().finishAboveActivity(MainActivity.class);
                            }
                        });
                    }
                });
            }

            @Override
            public void memberItemLongClick(int position) {

            }
        });
    }

    private void loadChat(){
        // The callbacks run on the Android main thread, so they can update views directly.
        Client.xchatClient.fetchChat(chatType, chatId)
                .handleOn(AndroidExecutors.mainThread())
                .fulfilled(new Action<UserChat>() {
                    @Override
                    public void run(UserChat chat) {
                        memberBeanList = MembersDaoHelper.getInstance().queryMembersByIds(chat.members);
                        // Only the first entry matching the current employee is removed. Breaking
                        // right after the removal avoids the index shift that would occur if the
                        // loop went on.
                        for(int i = 0; i < memberBeanList.size(); i++){
                            if(TextUtils.equals(memberBeanList.get(i).empid, empid)){
                                memberBeanList.remove(i);
                                break;
                            }
                        }
                        memberLetterView.setAdapterData(memberBeanList);
                    }
                })
                .rejected(new Action<Throwable>() {
                    @Override
                    public void run(Throwable e) {
                        // The list stays empty, so the user is told the members could not be loaded.
                        e.printStackTrace();
                        DialogUtils.showShortToast(context, "获取群成员失败，请稍后重试");
                    }})
                .settled(new Runnable() {
                    @Override
                    public void run() {
                        // settled runs after either outcome and only logs.
                        Log.i("Chat", "获取会话完成");
                    }});
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnLeft:
                finish();
                break;
        }
    }
}
