/*
 * Lets the current member hand a group chat or channel to another member. It reads chatId and
 * chatType from the intent, fetches the chat's members through the SDK manager, removes the
 * current employee, and shows the rest in a letter-indexed list. Tapping a member opens a
 * confirmation dialog. Confirming calls transferHost for a channel or managerGroupChat with
 * "transfer" for a group chat. On success the screen finishes, posts three refresh events and
 * passes the matching settings activity to AppManager; ifChannelType picks the title, list mode,
 * request and that activity.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.dialog.DialogUtils;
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
import com.talnetro.workapps.ui.xchat.ShowXChatDialog;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.ui.xchat.channel.ChannelChatSettingActivity;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.MemberLetterView;
import com.talnetro.workapps.view.MyRelativeTitle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：转让群主
 */
public class TransferOwnerActivity extends BaseActivity {

    @BindView(R.id.relativeTitle)
    MyRelativeTitle relativeTitle;
    @BindView(R.id.memberLetterView)
    MemberLetterView memberLetterView;
    @BindView(R.id.recyclerSearch)
    RecyclerView recyclerSearch;
    private int chatId;
    private String chatType;
    List<MemberBean> memberBeanList = new ArrayList<>();
    /**
     * The current user's empid, taken from ParseCompanyToken; loadChat uses it to drop the user
     * from the candidate list.
     */
    private String empid;
    private boolean ifChannelType;
    /**
     * oid comes from XChatUtils and is sent with both transfer requests.
     */
    private String oid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_owner);
        ButterKnife.bind(this);
        subTag = "转让群主页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        this.empid = ParseCompanyToken.getEmpid();
        this.chatId = intent.getIntExtra("chatId", 0);
        this.chatType = intent.getStringExtra("chatType");
        // TextUtils.equals tolerates null, so a missing chatType counts as a group chat.
        ifChannelType = TextUtils.equals(chatType, ChatType.CHANNEL.name);
        // A missing or non-positive chatId closes the screen before the title is set or any member
        // is fetched.
        if (chatId <= 0) {
            finish();
            return;
        }
        String title;
        if (ifChannelType) {
            title = getText(R.string.choose_new_host).toString();
        } else {
            title = getText(R.string.choose_new_owner).toString();
        }
        relativeTitle.setTitleText(title);

        memberLetterView.setIfChannel(ifChannelType);
        oid = XChatUtils.getInstance().getOid();

        loadChat();

    }

    @Override
    protected void initListener() {
        memberLetterView.setMemberOnClickListener(new MemberLetterView.AbstractMemberListClickListener() {
            @Override
            public void memberItemClick(int positionInList) {
                MemberBean memberBean = memberLetterView.getMemberItem(positionInList);
                String name = StringHandleUtils.getShowName(memberBean);
                // The message names the chosen member and warns that the current user gives up the
                // host or owner role, depending on ifChannelType.
                String msgTitle = "确定选择\"" + name + (ifChannelType ? "\"为新的主持人，你将自动放弃主持人身份" : "\"为新的群主，你将自动放弃群主身份");

                ShowXChatDialog.getInstance().showExitMessageDialog(context, "", msgTitle, "", "确定",
                        null,new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog is dismissed before the request starts, and the
                                // request's result drives what happens next.
                                ShowXChatDialog.getInstance().messageDialog.dismiss();

                                if(ifChannelType){
                                    channelManager(memberBean);
                                }else{
                                    chatManager(memberBean);
                                }
                            }
                        });
            }

            @Override
            public void memberItemLongClick(int positionInList) {

            }
        });
    }

    /*群频道，转让主持人*/
    private void channelManager(MemberBean memberBean) {
        // The target is identified by the member's empid together with oid; success is handled the
        // same way as for a group chat.
        ChatRequestHelper.getInstance().transferHost(chatId, memberBean.empid, oid, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                successTransfer();
            }
        });
    }

    private void successTransfer() {
        DialogUtils.showShortToast(context, "转让成功");
        // finish() is called before the events are posted, and the posts still run in this same
        // call.
        finish();
        EventBus.getDefault().post(EventBusEnum.refreshChatListAndLoad);
        EventBus.getDefault().post(EventBusEnum.refreshChat);
        EventBus.getDefault().post(EventBusEnum.refreshGroupChat);

        if(ifChannelType){
            /*群频道，清除之前页面*/
            AppManager.getAppManager().finishAboveActivity(ChannelChatSettingActivity.class);

        }else {
            AppManager.getAppManager().finishAboveActivity(GroupChatSettingActivity.class);
        }
    }

    private void chatManager(MemberBean memberBean) {
        // The transfer call takes a list, so the single new owner is wrapped in a one-element list
        // of ChatUserBean built from oid and the member's empid.
        ChatUserBean chatUserBean = new ChatUserBean(oid, memberBean.empid);
        List<ChatUserBean> userBeanList = new ArrayList<>();
        userBeanList.add(chatUserBean);
        ChatRequestHelper.getInstance().managerGroupChat(chatId, "transfer", userBeanList, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                successTransfer();
            }
        });
    }

    private void loadChat() {
        XChatSdkMethodManager.getInstance().fetchChat(chatId, chatType, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat userChat) {
                // Looks up the chat's member ids in the local members store; the list then
                // replaces the empty initial one.
                memberBeanList = MembersDaoHelper.getInstance().queryMembersByIds(userChat.members);

                for(int i = 0;i<memberBeanList.size();i++)
                {
                    MemberBean memberBean = memberBeanList.get(i);
                    if(TextUtils.equals(memberBean.empid,empid))
                    {
                        // Only the first entry matching the current empid is removed. The break
                        // stops the loop right after remove, so no index shifting takes place.
                        memberBeanList.remove(i);
                        break;
                    }
                }

                memberLetterView.setAdapterData(memberBeanList);
            }
            @Override
            public void failCallBack(Throwable throwable) {
                // On failure the list stays empty and only a toast is shown.
                DialogUtils.showShortToast(context, "获取群成员失败，请稍后重试");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The left title button closes the screen without a transfer.
        if (view.getId() == R.id.btnLeft) {
            finish();
        }
    }
}
