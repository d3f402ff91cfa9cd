/*
 * Shows which chat members have read one message and which have not, using two lists behind "已读"
 * and "未读" tabs. initData reads the ids from the Intent, attaches one ReadListAdapter to each
 * list, selects the tab named by the isShowRead extra, wires the tab clicks and calls
 * loadReadList. setData splits the fetched inbox entries by their read flag, drops the current
 * user, writes both counts into the tab labels and refreshes both adapters. Row clicks open the
 * member's profile from the matching id list.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.welveria.xchat.model.InBox;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.ArrayList;
import java.util.List;

//消息阅读状态

public class MsgReadStatusActivity extends BaseActivity {

    @BindView(R.id.textReadTag)
    TextView textReadTag;
    @BindView(R.id.viewDividerRead)
    View viewDividerRead;
    @BindView(R.id.textNotReadTag)
    TextView textNotReadTag;
    @BindView(R.id.viewDividerNotRead)
    View viewDividerNotRead;
    @BindView(R.id.listViewRead)
    ListView listViewRead;
    @BindView(R.id.listViewNotRead)
    ListView listViewNotRead;
    /**
     * Both lists use the same adapter class; only the list each one holds differs.
     */
    private ReadListAdapter readAdapter;
    private ReadListAdapter unreadAdapter;
    private int msgId;
    private int chatId;
    private String chatType;
    private int textColor;
    private int grayColor;
    private String empid;
    /**
     * These lists are what the click handlers read; after each load they contain the same ids as
     * the adapters' own lists.
     */
    private List<String> readAdapterList = new ArrayList<>();
    private List<String> unreadAdapterList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_read);
        ButterKnife.bind(this);
        subTag = "消息阅读状态页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Defaults to the read tab when the extra is missing.
        boolean isShowReadAdapter = intent.getBooleanExtra("isShowRead",true);
        msgId = intent.getIntExtra("msgId",0);
        chatId = intent.getIntExtra("chatId",0);
        chatType = intent.getStringExtra("chatType");
        // finish only schedules closing, so the rest of setup still runs with chatId 0.
        if (chatId == 0) {
            finish();
        }
        empid = ParseCompanyToken.getEmpid();
        textColor = ContextCompat.getColor(context, R.color.text_color);
        grayColor = ContextCompat.getColor(context, R.color.text_fourth_color);
        // The adapters are attached before loadReadList, because setData calls setList and
        // notifyDataSetChanged on them.
        readAdapter = new ReadListAdapter();
        readAdapter.setList(readAdapterList);
        listViewRead.setAdapter(readAdapter);

        unreadAdapter = new ReadListAdapter();
        unreadAdapter.setList(unreadAdapterList);
        listViewNotRead.setAdapter(unreadAdapter);

        // Tab state lives entirely in the views; showRead and showNotRead each set the colors,
        // dividers and list visibility together.
        if (isShowReadAdapter) {
            showRead();
        } else {
            showNotRead();
        }

        textReadTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRead();
            }
        });

        textNotReadTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNotRead();
            }
        });
        // Loads once; this page has no event subscription for later refreshes.
        loadReadList();
    }

    @Override
    protected void initListener() {
        listViewNotRead.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Indexes unreadAdapterList by the clicked position, which matches the row because
                // both hold the same ids in the same order.
                String memberId = unreadAdapterList.get(i);
                startActivity(new Intent(context,MemberInfoActivity.class).putExtra("memberId",memberId));
            }
        });
        listViewRead.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String memberId = readAdapterList.get(i);
                startActivity(new Intent(context,MemberInfoActivity.class).putExtra("memberId",memberId));
            }
        });
    }

    private void loadReadList() {
        XChatSdkMethodManager.getInstance().fetchMsgInbox(chatId, chatType, msgId, new XChatSdkMethodManager.AbstractReadLikeListCallBack() {
            @Override
            public void successCallBack(List<InBox> boxList) {
                setData(boxList);
            }

            @Override
            public void failCallBack(Throwable e) {
                showShortToast("消息阅读状态加载失败");
            }
        });
    }

    private void setData(List<InBox> boxList) {
        // A null or empty result leaves the labels and lists unchanged.
        if (!ListUtils.isEmpty(boxList)) {
            List<String> readList = new ArrayList<>();
            List<String> unReadList = new ArrayList<>();
            for (InBox inBox : boxList) {
                String eid = inBox.getEid();
                // Every entry lands in exactly one of the two lists, depending on its read flag.
                boolean isRead = inBox.isIs_read();
                if (isRead) {
                    readList.add(eid);
                } else {
                    unReadList.add(eid);
                }
            }
            //去除当前用户
            if (!ListUtils.isEmpty(readList)) {
                // List.remove(Object) drops only the first matching entry, so a duplicated
                // current-user id would leave one behind.
                if (readList.contains(empid)) {
                    readList.remove(empid);
                }
            }
            if (!ListUtils.isEmpty(unReadList)) {
                if (unReadList.contains(empid)) {
                    unReadList.remove(empid);
                }
            }


            // Example: four entries where the current user and two others have read and one has
            // not give "已读(2)" and "未读(1)".
            textReadTag.setText("已读(" + readList.size() + ")");
            textNotReadTag.setText("未读(" + unReadList.size() + ")");
            readAdapterList.clear();
            readAdapterList.addAll(readList);

            unreadAdapterList.clear();
            unreadAdapterList.addAll(unReadList);

            // The adapters receive the new lists themselves, not readAdapterList and
            // unreadAdapterList.
            readAdapter.setList(readList);
            unreadAdapter.setList(unReadList);

            readAdapter.notifyDataSetChanged();
            unreadAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Highlights the unread tab, shows its divider and list, and hides the read list with GONE so
     * it takes no space.
     */
    private void showNotRead() {
        textReadTag.setTextColor(grayColor);
        textNotReadTag.setTextColor(textColor);
        viewDividerRead.setVisibility(View.INVISIBLE);
        viewDividerNotRead.setVisibility(View.VISIBLE);
        listViewNotRead.setVisibility(View.VISIBLE);
        listViewRead.setVisibility(View.GONE);
    }

    private void showRead() {
        textReadTag.setTextColor(textColor);
        textNotReadTag.setTextColor(grayColor);
        viewDividerRead.setVisibility(View.VISIBLE);
        viewDividerNotRead.setVisibility(View.INVISIBLE);
        listViewNotRead.setVisibility(View.GONE);
        listViewRead.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonReturn) {
            finish();
        }

    }

    /**
     * Turns member id strings into name-and-avatar rows; it works the same way as LikeAdapter.
     */
    class ReadListAdapter extends BaseAdapter {

        List<String> list = new ArrayList<>();

        /**
         * Keeps the caller's list by reference, so notifyDataSetChanged must follow.
         */
        public void setList(List<String> list) {
            this.list = list;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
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
            // Queries the member store on every bind; a missing member gets an empty avatar URL.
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
            return i;
        }

        class ViewHolder {
            TextView textName;
            TextView textImageName;
            ImageView imageLogo;
        }
    }
}
