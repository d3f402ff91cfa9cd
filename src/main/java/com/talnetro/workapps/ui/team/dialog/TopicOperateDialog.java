/*
 * Shows topic operations as two horizontal rows of icon-and-label entries, an ordinary row and a
 * row for entries flagged isSpecial, plus a cancel button. setItems splits the caller's list into
 * the two lists before initData hands each list to its own adapter. Tapping any entry passes its
 * name to the Callback and dismisses the dialog. The special row is hidden when its list is empty,
 * and an optional bgColor replaces the layout's background.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.TopicOperateEntity;
import com.talnetro.workapps.view.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 话题列表操作
 */
public class TopicOperateDialog extends BaseDialog {
    @BindView(R.id.rv_operate)
    RecyclerView rvOperate;
    @BindView(R.id.rv_operate_special)
    RecyclerView rvOperateSpecial;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.linearBg)
    LinearLayout linearBg;

    /**
     * Receives the tapped entry's name. It is dereferenced without a null check on every tap, so
     * it must be set before any entry can be clicked.
     */
    private Callback callback;

    private SimpleDataAdapter<TopicOperateEntity> mAdapter;
    private SimpleDataAdapter<TopicOperateEntity> mAdapterSpecial;
    /**
     * -1 means keep the background from the layout; any other value is applied to linearBg in
     * initView.
     */
    private int bgColor = -1;

    /**
     * Entries for rvOperate. setItems may replace this reference, so the adapter keeps whichever
     * list was here when initData ran.
     */
    private List<TopicOperateEntity> items = new ArrayList<>();
    /**
     * Entries with isSpecial set, filled only by setSpecialItems. This instance is cleared and
     * refilled, never replaced, so the adapter's reference stays valid.
     */
    private List<TopicOperateEntity> specialItems = new ArrayList<>();


    public TopicOperateDialog(Activity context) {
        super(context);
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_topic_operate;
    }

    @Override
    protected void initView() {
        tvCancel.setOnClickListener((View v) -> dismiss());

        // Each RecyclerView needs its own LayoutManager instance; both lay their entries out left
        // to right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager layoutManagerSpecial = new LinearLayoutManager(context);
        layoutManagerSpecial.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvOperate.setLayoutManager(layoutManager);
        rvOperateSpecial.setLayoutManager(layoutManagerSpecial);

        if (bgColor != -1) {
            linearBg.setBackgroundColor(bgColor);
        }
    }

    @Override
    protected void initData() {
        // The visibility is decided only once: if specialItems is empty at this point, the row
        // stays gone even if entries are added later.
        if (ListUtils.isEmpty(specialItems)) {
            rvOperateSpecial.setVisibility(View.GONE);
        }
        mAdapter = new SimpleDataAdapter<TopicOperateEntity>(context, R.layout.dialog_topic_operate_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder viewHolder, TopicOperateEntity item, int i) {
                TextView tv = viewHolder.getView(R.id.tv_operate);
                ImageView ivOperate = viewHolder.getView(R.id.iv_operate);
                tv.setText(item.name);
                ivOperate.setImageResource(item.iconId);

                // The listener uses the item bound in this call, so a recycled holder reports the
                // entry it currently shows.
                viewHolder.itemView.setOnClickListener((View v) -> {
                    callback.returnOperateName(item.name);
                    dismiss();
                });
            }
        };
        // The adapter gets the current list reference; reassigning this.items afterwards does not
        // change what is displayed.
        mAdapter.setmDatas(items);
        rvOperate.setAdapter(mAdapter);


        mAdapterSpecial = new SimpleDataAdapter<TopicOperateEntity>(context, R.layout.dialog_topic_operate_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder viewHolder, TopicOperateEntity item, int i) {
                TextView tv = viewHolder.getView(R.id.tv_operate);
                ImageView ivOperate = viewHolder.getView(R.id.iv_operate);
                tv.setText(item.name);
                ivOperate.setImageResource(item.iconId);

                viewHolder.itemView.setOnClickListener((View v) -> {
                    callback.returnOperateName(item.name);
                    dismiss();
                });
            }
        };
        mAdapterSpecial.setmDatas(specialItems);
        rvOperateSpecial.setAdapter(mAdapterSpecial);
    }

    public void setItems(List<TopicOperateEntity> items) {
        // Only lists longer than five are split. With seven entries of which two are special,
        // rvOperate gets five and the special row gets two. With five or fewer, every entry stays
        // in the ordinary row, special or not, and specialItems is left untouched.
        if(items.size() > 5){
            setSpecialItems(items);
        }else{
            this.items = items;
        }
    }

    public void setSpecialItems(List<TopicOperateEntity> items) {
        // A null or empty list leaves both lists as they were.
        if(ListUtils.isEmpty(items)){
            return;
        }
        // Clearing first keeps repeated calls from piling up duplicates.
        specialItems.clear();
        for (TopicOperateEntity item: items) {
            if(item.isSpecial){
                specialItems.add(item);
            }
        }
        if(!ListUtils.isEmpty(specialItems)){
            // This removes the special entries from the list that was passed in, so the caller's
            // own list is changed and then kept as this.items.
            items.removeAll(specialItems);
        }
        this.items = items;
    }

    /**
     * Implemented by the opener to act on the chosen operation, which it receives only as the
     * entry's display name.
     */
    public interface Callback {
        void returnOperateName(String name);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
