/*
 * Shows a vertical list of type entries and reports the tapped entry's position to a
 * PositionCallBack, dismissing itself first. When isFile is false, an extra "已解决" entry under a
 * divider dismisses the dialog and opens ArchiveTopicActivity with the team id. Items come from
 * setData and must be in place before initData builds the adapter.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.ListDialogItemEntity;
import com.talnetro.workapps.callback.PositionCallBack;
import com.talnetro.workapps.ui.team.ArchiveTopicActivity;
import com.talnetro.workapps.view.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题或文件的类型选择
 */
public class TopicTypeSelectDialog extends BaseDialog {
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.tv_group_manager)
    TextView tvGroupManager;
    @BindView(R.id.divider)
    View divider;
    private SimpleDataAdapter<ListDialogItemEntity> mAdapter;
    private PositionCallBack callBack;
    private long teamId;
    private boolean isFile;
    /**
     * Replaced as a whole by setData rather than copied into.
     */
    private List<ListDialogItemEntity> items;

    public TopicTypeSelectDialog(Activity context, long teamId, boolean isFile) {
        super(context);
        this.teamId = teamId;
        this.isFile = isFile;
        items = new ArrayList<>();
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_select_team_group;
    }

    @Override
    protected void initView() {
        // The list is given full width and a height that wraps its rows, replacing whatever sizing
        // the layout declared.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rvItem.setLayoutParams(params);
        if (isFile) {//文件列表管理
            divider.setVisibility(View.GONE);
            tvGroupManager.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
            tvGroupManager.setVisibility(View.VISIBLE);
            tvGroupManager.setText("已解决");
            tvGroupManager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    // teamId is passed under the "teamId" extra key, the only use of it in this
                    // dialog.
                    context.startActivity(new Intent(context, ArchiveTopicActivity.class).putExtra("teamId", teamId));
                }
            });
        }
    }

    @Override
    protected void initData() {
        initAdapter();
    }

    private void initAdapter() {
        rvItem.setLayoutManager(new LinearLayoutManager(context));
        // Every row hides its count view but still sets its text, so only the name is visible.
        mAdapter = new SimpleDataAdapter<ListDialogItemEntity>(context, R.layout.adapter_select_team_group) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, ListDialogItemEntity item, int position) {
                TextView name = (TextView) holder.getView(R.id.tv_name);
                TextView num = (TextView) holder.getView(R.id.tv_num);
                name.setText(item.name);
                num.setVisibility(View.GONE);
                num.setText(String.valueOf(item.num));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        // The callback gets the adapter position, so the caller maps it back to
                        // its own copy of the items list.
                        callBack.returnPosition(position);
                    }
                });
            }
        };
        // Passes whatever list items points to now. A later setData reassigns the field only and
        // does not reach this adapter.
        mAdapter.setmDatas(items);
        rvItem.setAdapter(mAdapter);
    }

    public void setCallBack(PositionCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Must be called before the dialog's initData runs to affect what is shown.
     */
    public void setData(List<ListDialogItemEntity> items) {
        this.items = items;
    }
}
