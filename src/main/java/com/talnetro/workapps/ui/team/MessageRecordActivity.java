/*
 * Shows a read-only list of the chat messages a topic cites, taken entirely from the serialized
 * "citeBean" extra with no network call. initData builds everything in one pass: the title from
 * the first cited item, and an adapter whose rows resolve each sender's id to a name through the
 * locally stored member table and pick the row text by message type. The back button only closes
 * the screen.
 */
package com.talnetro.workapps.ui.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.CiteBean;
import com.talnetro.workapps.bean.team.TopicCiteBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.chat_msg.TextMsg;

import java.util.List;

/**
 * 引用的聊天记录: the chat messages a topic cites (extra "citeBean", a TopicCiteBean), one row each.
 */
public class MessageRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_record);
        subTag = "引用的聊天记录";
        init();
    }

    @Override
    protected void initData() {
        TopicCiteBean citeBean = (TopicCiteBean) getIntent().getSerializableExtra("citeBean");
        // A missing extra leaves items null; the title then falls back to the plain "聊天记录" and the
        // adapter is given null.
        List<CiteBean> items = citeBean == null ? null : citeBean.item;
        TextView title = findViewById(R.id.tv_title);
        // The first cited item's title is prefixed, e.g. a title "Design" gives "Design的聊天记录".
        title.setText(ListUtils.isEmpty(items) ? "聊天记录" : items.get(0).title + "的聊天记录");
        findViewById(R.id.iv_back).setOnClickListener(this);
        // Members are queried once here and the adapter reuses this snapshot for every row, so
        // member changes made while the screen is open do not show.
        List<MemberBean> members = MembersDaoHelper.getInstance().queryMembers();
        SimpleDataAdapter<CiteBean> adapter = new SimpleDataAdapter<CiteBean>(this, R.layout.item_message_record) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, CiteBean item, int position) {
                // Falls back to the raw employee id when no member matches; the loop does not
                // break, so if several members share an empid the last one wins.
                String name = item.eid;
                if (members != null) {
                    for (MemberBean m : members) {
                        if (TextUtils.equals(m.empid, item.eid)) name = m.name;
                    }
                }
                // Any type other than text, image or file, including a null type, shows this
                // placeholder.
                String content = "未知消息";
                if (TextUtils.equals(item.type, "text")) {
                    content = TextMsg.getMsg(item.msg).text;
                } else if (TextUtils.equals(item.type, "image")) {
                    content = "[图片]";
                } else if (TextUtils.equals(item.type, "file")) {
                    content = "[文件]";
                }
                holder.setText(R.id.tv_name, name);
                // ts is in seconds and is scaled with long arithmetic to milliseconds, e.g.
                // 1600000000 becomes 1600000000000, so large values do not overflow int.
                holder.setText(R.id.tv_time, DateUtils.longToString(item.ts * 1000L));
                holder.setText(R.id.tv_content, content);
            }
        };
        adapter.setmDatas(items);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
