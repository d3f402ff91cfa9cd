/*
 * Shows a dialog with a horizontal row of operations, each drawn from a TopicOperateEntity's name
 * and icon, and reports the name of the tapped operation to a Callback. setItems and setCallback
 * configure the dialog. initView sets the layout manager, the cancel button and an optional
 * background colour. initData builds the adapter over the items list. Tapping a row sends the
 * entity name to the callback and then dismisses the dialog.
 */
package com.talnetro.workapps.ui.album;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.TopicOperateEntity;
import com.talnetro.workapps.view.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class AlbumOperateDialog extends BaseDialog {
    @BindView(R.id.rv_operate)
    RecyclerView rvOperate;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.linearBg)
    LinearLayout linearBg;
    private SimpleDataAdapter<TopicOperateEntity> mAdapter;
    /**
     * -1 means keep the layout's own background. Any other value is applied to linearBg in
     * initView.
     */
    private int bgColor = -1;

    public AlbumOperateDialog(Activity activity) {
        super(activity);
    }
    /**
     * Defaults to an empty list, so initData can hand it to the adapter even if setItems was never
     * called; that gives an empty row.
     */
    private List<TopicOperateEntity> items = new ArrayList<>();
    @Override
    protected void initView() {
        tvCancel.setOnClickListener(view -> dismiss());
        //操作项
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvOperate.setLayoutManager(linearLayoutManager);
        if (bgColor != -1) {
            linearBg.setBackgroundColor(bgColor);
        }
    }

    @Override
    protected void initData() {
        mAdapter = new SimpleDataAdapter<TopicOperateEntity>(context, R.layout.dialog_album_operate_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TopicOperateEntity entity, int position) {
                TextView textView = (TextView) holder.getView(R.id.tv_operate);
                ImageView ivIcon = (ImageView) holder.getView(R.id.iv_operate);
                textView.setText(entity.name);
                ivIcon.setImageResource(entity.iconId);
                //点击
                holder.itemView.setOnClickListener(v -> {
                    // The callback receives the display name, not a position, so callers must
                    // match on the same strings they put into the items.
                    callback.returnOperateName(entity.name);
                    dismiss();
                });
            }
        };
        mAdapter.setmDatas(items);
        rvOperate.setAdapter(mAdapter);

    }

    /**
     * Stores the reference only and does not touch the adapter. The list held in the field when
     * initData runs is the one handed to the adapter, so call this before that point.
     */
    public void setItems(List<TopicOperateEntity> items) {
        this.items = items;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_album_operate;
    }


    private Callback callback;

    public interface Callback {
        //返回操作值
        void returnOperateName(String name);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
