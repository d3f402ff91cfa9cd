/*
 * Shows who liked one chat message and lets the current user like or unlike it. initData reads the
 * chat id, message id and chat type from the Intent, registers with EventBus, installs an empty
 * LikeAdapter and calls loadLikeList. That call fetches the message's inbox entries, keeps the ids
 * whose like flag is set, and then updates the title count, the right-button label, the
 * empty-state view and the adapter. The right button sends a like or an unlike depending on
 * haveThumbs. A later NotifyChatIdBean event for the same chat runs loadLikeList again, and
 * tapping a row opens that member's profile.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.welveria.rn.xrpc.Reply;
import com.github.welveria.xchat.model.InBox;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.NotifyChatIdBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.MyRelativeTitle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//消息点赞状态

public class MsgLikeActivity extends BaseActivity {

    @BindView(R.id.listViewRead)
    ListView listViewRead;
    @BindView(R.id.relativeTitle)
    MyRelativeTitle relativeTitle;
    @BindView(R.id.relativeNoData)
    RelativeLayout relativeNoData;

    /**
     * Its list is what the rows display and what item clicks read, so any replacement of that list
     * must be followed by notifyDataSetChanged.
     */
    private LikeAdapter likeAdapter;
    /**
     * msgId and chatId fall back to 0 when the Intent lacks the extra.
     */
    private int msgId;
    private int chatId;
    private String chatType;
    private int textColor;
    private int grayColor;
    /**
     * Current user's id; it is matched against the liked ids to set haveThumbs and the button
     * label.
     */
    private String empid;
    /**
     * True when the last non-empty load found the current user among the likers. It starts false,
     * so a tap before the first load sends a like.
     */
    private boolean haveThumbs;
    /**
     * Holds the same ids as the adapter after each load, but the adapter points at a separate list
     * object.
     */
    private List<String> likeAdapterList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_like);
        ButterKnife.bind(this);
        subTag = "消息点赞状态页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Registered here and unregistered in onDestroy; while registered, matching
        // NotifyChatIdBean events reload the list.
        EventBus.getDefault().register(this);
        msgId = intent.getIntExtra("msgId",0);
        chatId = intent.getIntExtra("chatId",0);
        chatType = intent.getStringExtra("chatType");
        textColor = ContextCompat.getColor(context, R.color.text_color);
        grayColor = ContextCompat.getColor(context, R.color.text_fourth_color);
        empid = ParseCompanyToken.getEmpid();
        haveThumbs = false;
        // The adapter must exist before loadLikeList, because its callback calls setList and
        // notifyDataSetChanged on it.
        getAdapter(likeAdapterList);
        loadLikeList();
    }

    @Override
    protected void initListener() {
        listViewRead.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the adapter's current list, so the position matches the row shown after
                // the latest reload.
                String memberId = likeAdapter.list.get(position);
                startActivity(new Intent(context,MemberInfoActivity.class).putExtra("memberId",memberId));
            }
        });
    }

    private void getAdapter(List<String> list) {
        likeAdapter = new LikeAdapter();
        likeAdapter.setList(list);
        listViewRead.setAdapter(likeAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // haveThumbs reflects only the last load. Neither branch changes it or the list; the page
        // updates only when a notification triggers loadLikeList.
        if (id == R.id.btnRight) {
            if (haveThumbs) {//取消点赞
                setMsgCancleLike(chatId,msgId);
            } else {//点赞
                setMsgLike(chatId,msgId);
            }

        } else if (id == R.id.buttonReturn) {
            finish();

        }
    }

    /*点赞*/
    public void setMsgLike(int chatId,int msgId) {
        // Both callbacks are empty, so the outcome shows up only through a later reload.
        XChatSdkMethodManager.getInstance().msgLike(chatId, msgId, new XChatSdkMethodManager.AbstractOperateCallBack() {
            @Override
            public void successCallBack(Reply obj) {

            }

            @Override
            public void failCallBack(Throwable e) {

            }
        });
    }


    /*取消点赞*/
    public void setMsgCancleLike(int chatId,int msgId) {
        // Mirrors setMsgLike with the unlike call and likewise leaves the page unchanged until a
        // reload.
        XChatSdkMethodManager.getInstance().msgUnLike(chatId, msgId, new XChatSdkMethodManager.AbstractOperateCallBack() {
            @Override
            public void successCallBack(Reply obj) {

            }

            @Override
            public void failCallBack(Throwable e) {

            }
        });
    }


    /**
     * EventBus接收消息
     */
    @Subscribe
    public void onEventMainThread(final Object message) {
        // @Subscribe without a thread mode delivers on the posting thread, so the work is moved to
        // the UI thread before any view is touched.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a NotifyChatIdBean with this chatId and a nonzero msgId reloads. Its msgId
                // is not compared with this page's msgId, so activity on any message of the same
                // chat refreshes the list.
                if (!(message instanceof EventBusEnum)) {
                    if (message instanceof NotifyChatIdBean) {
                        NotifyChatIdBean notifyChatIdBean = (NotifyChatIdBean) message;
                        if (chatId == notifyChatIdBean.chatId) {//如果是当前会话的id
                            if (notifyChatIdBean.msgId != 0) {//更新当前消息的点赞列表
                                loadLikeList();
                            }
                        }
                    }
                }
            }
        });
    }

    private void loadLikeList() {
        // Fetches this message's inbox entries; the callback writes straight into the views.
        XChatSdkMethodManager.getInstance().fetchMsgInbox(chatId, chatType, msgId, new XChatSdkMethodManager.AbstractReadLikeListCallBack() {
            @Override
            public void successCallBack(List<InBox> boxList) {
                // A null or empty result leaves the title, button, empty view and list as they
                // were, the same as a failure.
                if (!ListUtils.isEmpty(boxList)) {
                    MLog.i("MsgLikeActivity","run boxList = " + boxList);
                    List<String> likeList = new ArrayList<>();
                    for (InBox inBox : boxList) {
                        String eid = inBox.getEid();
                        //获取点赞状态
                        boolean isLike = inBox.isLike();
                        if (isLike) {
                            likeList.add(eid);
                        }
                    }
                    // Example: three entries where the current user and one other liked gives
                    // haveThumbs true, the button "取消赞", the title "2人赞" and two rows.
                    if (likeList.contains(empid)) {
                        haveThumbs = true;
                        relativeTitle.setRightBtnText("取消赞");
                    } else {
                        haveThumbs = false;
                        relativeTitle.setRightBtnText("赞");
                    }
                    if (ListUtils.isEmpty(likeList)) {
                        relativeNoData.setVisibility(View.VISIBLE);
                    } else {
                        relativeNoData.setVisibility(View.GONE);
                    }
                    relativeTitle.setTitleText(likeList.size() + "人赞");
                    // Keeps likeAdapterList in step, while the adapter itself is handed likeList.
                    likeAdapterList.clear();
                    likeAdapterList.addAll(likeList);
                    likeAdapter.setList(likeList);
                    likeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failCallBack(Throwable e) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registration actually took place in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Turns member id strings into rows, resolving each id to a name and avatar from the local
     * member store.
     */
    private class LikeAdapter extends BaseAdapter {

        public List<String> list = new ArrayList<>();

        /**
         * Stores the reference without copying, so the caller must call notifyDataSetChanged
         * afterwards.
         */
        public void setList(List<String> list) {
            this.list = list;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates a row only when no recycled view is given, and caches its child views in
            // the tag.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.list_item_chat_member, null);
                holder.textName = (TextView) view.findViewById(R.id.textName);
                holder.textImageName = (TextView) view.findViewById(R.id.textImageName);
                holder.imageLogo = (ImageView) view.findViewById(R.id.imageLogo);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The lookup runs on every bind. When no member is found, getShowName receives null
            // and the logo is drawn from an empty URL and the show name.
            MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(list.get(i));
            String showName = StringHandleUtils.getShowName(memberBean);
            holder.textName.setText(showName);
            if (memberBean != null) {
                StringHandleUtils.setMemberLogo(memberBean.avatar_url, showName, holder.imageLogo);
            } else {
                StringHandleUtils.setMemberLogo("", showName, holder.imageLogo);
            }
            return view;
        }

        @Override
        public String getItem(int i) {
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public long getItemId(int i) {
            // Uses the position as the id, so ids are not stable across reloads.
            return i;
        }

        class ViewHolder {
            TextView textName;
            TextView textImageName;
            ImageView imageLogo;
        }
    }

}
