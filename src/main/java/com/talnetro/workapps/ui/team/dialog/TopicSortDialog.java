/*
 * Shows a vertical list of sort options in the layout it shares with the team-group picker, and
 * marks one entry as chosen. Options are appended with setDatas and the highlight is set with
 * setPosition. Tapping a row dismisses the dialog and reports that row's position through
 * PositionCallBack. The shared layout's divider and group-manager label are hidden.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.ListDialogItemEntity;
import com.talnetro.workapps.callback.PositionCallBack;
import com.talnetro.workapps.view.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题列表排序选择框
 */
public class TopicSortDialog extends BaseDialog {
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_group_manager)
    TextView tvGroupManager;

    /**
     * Shared by reference with the adapter in initAdapter, so entries appended later through
     * setDatas appear after the next notify.
     */
    private List<ListDialogItemEntity> items = new ArrayList<>();
    private SimpleDataAdapter<ListDialogItemEntity> mAdapter;
    private PositionCallBack callBack;
    /**
     * Index of the highlighted row; -1 highlights none.
     */
    private int chosePosition;

    public TopicSortDialog(Activity context) {
        super(context);
    }

    @Override
    protected void initView() {
        // Replaces the list's layout parameters so it spans the full width and takes only the
        // height its rows need.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rvItem.setLayoutParams(layoutParams);
        divider.setVisibility(View.GONE);
        tvGroupManager.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Reset here, so a setPosition made before initData is lost; set the position afterwards.
        chosePosition = -1;
        initAdapter();
    }

    private void initAdapter() {
        rvItem.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SimpleDataAdapter<ListDialogItemEntity>(context, R.layout.dialog_topic_sort_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder viewHolder, ListDialogItemEntity groupDialogItemEntity, int position) {
                TextView tvSortName = viewHolder.getView(R.id.tv_sort_name);
                ImageView ivIsChose = viewHolder.getView(R.id.iv_is_chose);

                tvSortName.setText(groupDialogItemEntity.name);

                // Example: after setPosition(2), the third row is drawn in blue_enable with its
                // check icon, and every other row in text_color with the icon gone. Both branches
                // set both properties because holders are recycled.
                if (position == chosePosition) {
                    tvSortName.setTextColor(ContextCompat.getColor(context, R.color.blue_enable));
                    ivIsChose.setVisibility(View.VISIBLE);
                } else {
                    tvSortName.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                    ivIsChose.setVisibility(View.GONE);
                }

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the callback runs, and callBack must be
                        // non-null by the time a row is tapped.
                        dismiss();
                        callBack.returnPosition(position);
                    }
                });
            }
        };
        mAdapter.setmDatas(items);
        rvItem.setAdapter(mAdapter);
    }

    public void setDatas(List<ListDialogItemEntity> list) {
        // Appends rather than replaces, so calling twice with the same list shows each option
        // twice; a null or empty list adds nothing.
        if (!ListUtils.isEmpty(list)) {
            items.addAll(list);
        }
    }

    public void setPosition(int position) {
        chosePosition = position;
        // Requires mAdapter, which exists only once initData has run.
        mAdapter.notifyDataSetChanged();
    }

    public void setCallBack(PositionCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_select_team_group;
    }
}
