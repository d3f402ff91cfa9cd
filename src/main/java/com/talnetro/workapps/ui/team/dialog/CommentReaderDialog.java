/*
 * Lists the readers of a team comment in a dialog built in code: a title with the reader count
 * above a list. loadData clears the previous rows and then requests the comment's likes list. Only
 * entries marked is_read are kept in the shared readers list, which the adapter renders. Each row
 * resolves its name from the locally stored members by comparing empid with the entry's eid.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.LikesListBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.CommentRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论已读列表: the members whose entry in the comment's likes list is marked read.
 */
public class CommentReaderDialog extends Dialog {
    /**
     * Kept as the context and owner for the network callback created in loadData.
     */
    private final Activity activity;
    private final TextView title;
    /**
     * The adapter is handed this same list, so loadData changes rows by mutating it and then
     * calling notifyDataSetChanged.
     */
    private final List<LikesListBean.LikesBean> readers = new ArrayList<>();
    private final SimpleDataAdapter<LikesListBean.LikesBean> adapter;

    public CommentReaderDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(activity);
        title.setPadding(32, 24, 32, 24);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        root.addView(title);
        root.addView(list);
        adapter = new SimpleDataAdapter<LikesListBean.LikesBean>(activity, R.layout.adapter_team_member_list) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, LikesListBean.LikesBean reader, int position) {
                String name = "未知用户";
                // All stored members are scanned on every row bind; the last member with a
                // matching id and a non-empty name wins. With no match, the row shows 未知用户.
                for (MemberBean m : MembersDaoHelper.getInstance().queryMembers()) {
                    if (TextUtils.equals(m.empid, reader.eid) && !TextUtils.isEmpty(m.name)) name = m.name;
                }
                holder.setText(R.id.tv_name, name);
                // A read_time of 0 or below leaves the time column blank instead of formatting a
                // zero timestamp.
                holder.setText(R.id.tv_identity, reader.read_time > 0 ? DateUtils.longToString(reader.read_time) : "");
            }
        };
        adapter.setmDatas(readers);
        list.setAdapter(adapter);
        setContentView(root);
    }

    /**
     * Clearing first stops rows from a previously loaded comment from showing while the new
     * request is pending. Calling loadData twice can append both responses, because each callback
     * adds without clearing.
     */
    public void loadData(long teamId, long commentId) {
        readers.clear();
        title.setText("已读 0");
        adapter.notifyDataSetChanged();
        CommentRequestHelper.getInstance().getLikesList(LikesListBean.class, teamId, commentId, new AbstractRetrofitCallBack<LikesListBean>(activity) {
            @Override
            public void onSuccessResult(NormalResult result) {
                LikesListBean data = (LikesListBean) result.data;
                if (data != null && data.likes != null) {
                    for (LikesListBean.LikesBean bean : data.likes) {
                        // Unread entries are dropped. For example, 5 likes of which 3 are read
                        // produce 3 rows and the title 已读 3.
                        if (bean.is_read) readers.add(bean);
                    }
                }
                title.setText("已读 " + readers.size());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
