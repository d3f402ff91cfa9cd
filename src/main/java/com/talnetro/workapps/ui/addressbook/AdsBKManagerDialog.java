/*
 * Shows a bottom-anchored dialog that lists five fixed address-book group operations in a
 * RecyclerView, with a cancel button that dismisses it. onCreate inflates the layout and binds the
 * views through ButterKnife. It then stretches the window across the bottom of the screen.
 * initData fills the list and wires up cancel. Rows only display their text, and no row click
 * handling is set here. onStop releases the ButterKnife bindings.
 */
package com.talnetro.workapps.ui.addressbook;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 通讯录管理模块的操作选择弹窗
 *
 */

public class AdsBKManagerDialog extends Dialog {
    /**
     * Context passed to the constructor, used for the layout manager and the adapter.
     */
    private Context mContext;
    @BindView(R.id.ll_Main)
    RelativeLayout llMain;
    @BindView(R.id.rv_operate)
    RecyclerView rvOperate;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private List<String> managerOperate;
    private MyAdapter myAdapter;
    /**
     * Handle returned by ButterKnife.bind. It is nulled after unbinding so unbind is never called
     * twice, because a second call throws.
     */
    private Unbinder unbinder;

    public AdsBKManagerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_ads_bk_manager);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. initData below needs rvOperate and tvCancel to be non-null.
        unbinder = ButterKnife.bind(this);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Clearing the decor padding, together with the MATCH_PARENT width, lets the content reach
        // both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attrs);

        initData();
    }

    private void initData() {
        managerOperate = new ArrayList<>();
        managerOperate.add("查看分组信息");
        managerOperate.add("修改分组名称");
        managerOperate.add("修改分组描述");
        managerOperate.add("批量移动成员");
        managerOperate.add("批量删除成员");

        rvOperate.setLayoutManager(new LinearLayoutManager(mContext));
        myAdapter = new MyAdapter(mContext, R.layout.adapter_operate_item);
        // The labels are handed to the adapter before it is attached, so the first layout pass
        // already has all five rows.
        myAdapter.setmDatas(managerOperate);
        rvOperate.setAdapter(myAdapter);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    class MyAdapter extends SimpleDataAdapter<String> {

        private MyAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(SimpleRecyclerViewViewHolder holder, String item, final int position) {
            TextView tvOperate = (TextView) holder.getView(R.id.tv_operate_name);
            tvOperate.setText(item);

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
