/*
 * Lets the user pick a team group from a list shown in a dialog. The constructor reads from
 * ParseCompanyToken whether the user is a manager. In initView, that flag decides whether a
 * group-management entry and its divider show; the entry closes the dialog and opens
 * GroupManagerActivity with isManagerGroup set to true. setGroups supplies the rows, and tapping
 * one dismisses the dialog and reports its position through the PositionCallBack.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.team.TeamGroupBean;
import com.talnetro.workapps.callback.PositionCallBack;
import com.talnetro.workapps.ui.team.GroupManagerActivity;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.BaseDialog;

import java.util.List;

public class SelectTeamGroupDialog extends BaseDialog {

    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.tv_group_manager)
    TextView tvGroupManager;

    /**
     * Declared as an Activity, hiding the base dialog's context field, because startActivity is
     * called on it.
     */
    private Activity context;
    private SimpleDataAdapter<TeamGroupBean> mAdapter;
    private PositionCallBack callBack;
    private boolean isManager;
    private int selectPosition;

    public SelectTeamGroupDialog(Activity context){
        super(context);
        this.context = context;
        this.isManager = ParseCompanyToken.isManager();
    }

    @Override
    protected void initView() {
        tvGroupManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                context.startActivity(new Intent(context, GroupManagerActivity.class)
                        .putExtra("isManagerGroup", true));
            }
        });
        tvGroupManager.setVisibility(isManager ? View.VISIBLE : View.GONE);
        divider.setVisibility(isManager ? View.VISIBLE : View.GONE);
        initAdapter();
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_select_team_group;
    }

    @Override
    protected void initData() {
    }

    private void initAdapter() {
        rvItem.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SimpleDataAdapter<TeamGroupBean>(context, R.layout.adapter_select_team_group) {

            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TeamGroupBean teamGroupBean, int position) {
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvNum = holder.getView(R.id.tv_num);
                // A row is highlighted only when selectPosition is non-zero and equals its
                // position, so the first row never turns blue. Other rows are reset to text_color
                // because row views are recycled.
                if (selectPosition != 0 && position == selectPosition) {
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.blue_enable));
                } else {
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                }
                tvName.setText(teamGroupBean.name);
                tvNum.setText(String.valueOf(teamGroupBean.num));
                // The listener captures this binding's position; the dialog closes first, and then
                // the callback receives the tapped index.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        callBack.returnPosition(position);
                    }
                });
            }
        };
        rvItem.setAdapter(mAdapter);
    }

    public void setGroups(List<TeamGroupBean> mList){
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // With eight or more groups the list is capped at 300dp tall, and with fewer it wraps its
        // content. An empty or null list leaves the existing layout params untouched.
        if(!ListUtils.isEmpty(mList)) {
            if(mList.size() >= 8){
                linearParams .height = DensityUtils.dp2px(context, 300);
            }
            // rvItem is null until the views are bound; in that case the size change is skipped,
            // but the data is still handed to the adapter.
            if(rvItem != null){
                rvItem.setLayoutParams(linearParams );
            }
        }
        mAdapter.setmDatas(mList);
    }

    public void setCallBack(PositionCallBack callBack) {
        this.callBack = callBack;
    }
}
