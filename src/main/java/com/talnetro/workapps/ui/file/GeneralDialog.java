/*
 * Shows a list of text choices with a cancel button as a dialog. Callers set the items, an
 * optional highlighted row, a tag number and the callback before initData builds the list.
 * Clicking a row reports its index and the tag, while cancel just dismisses the dialog.
 */
package com.talnetro.workapps.ui.file;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.view.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @decs: 通用列表选择项的 Dialog
 */
public class GeneralDialog extends BaseDialog {

    @BindView(R.id.rv_operate)
    RecyclerView rvOperate;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.lineBg)
    LinearLayout lineBg;

    /**
     * Default text color for every row that setPositionColor does not pick.
     */
    private int blue;
    private int setPositionIndex = -1;  //单独设置颜色的item位置，-1表示不设置
    private int positionColor;

    private int itemPosition;    //调用方设置的标识数字（例如文件选择列表使用的是当前元素的位置），在回调中返回用于区分

    private SimpleDataAdapter<String> mAdapter;

    public List<String> items = new ArrayList<>();
    private DialogItemCallBack callBack;
    private boolean isRound = true;

    public void closeDialog(){
        GeneralDialog.this.dismiss();
    }

    //自定义dialog条目要显示的内容
    public void setList(List<String> items) {
        // Replaces the list reference. initData gives the adapter whatever list is held at that
        // moment, so call this before initData runs.
        this.items = items;
    }

    //自定义设置某个item的颜色，默认是blue
    public void setPositionColor(int position, int color) {
        // Only one row can be highlighted, and a second call replaces the first. For example,
        // setPositionColor(2, red) on items a, b, c colors c red and leaves a and b blue.
        this.setPositionIndex = position;
        this.positionColor = color;
    }

    //dialog执行方法后的回调（用于区分用途）
    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    //底端圆角或者矩形   true为圆角
    public void setBgIsRound(boolean bool) {
        this.isRound = bool;
    }

    public GeneralDialog(Activity context) {
        super(context);
        blue = ContextCompat.getColor(context, R.color.text_blue);
    }

    @Override
    protected void initView() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rvOperate.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void initData() {
        mAdapter = new SimpleDataAdapter<String>(context, R.layout.dialog_general_list_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, String s, int position) {
                TextView tvContent = holder.getView(R.id.textContent);
                tvContent.setText(s);
                // Each row's color is set on every bind, so a recycled row that showed the
                // highlight is turned back to blue.
                if (setPositionIndex != -1 && setPositionIndex == position) {
                    tvContent.setTextColor(positionColor);
                } else {
                    tvContent.setTextColor(blue);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback is called without a null check, so setCallBack must be
                        // called before any row can be clicked. A click on row 1 with tag 5 gives
                        // itemCallBack(1, 5).
                        callBack.itemCallBack(position, itemPosition);
                    }
                });
            }

        };
        mAdapter.setmDatas(items);
        rvOperate.setAdapter(mAdapter);
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_general_list;
    }

    public void setCallBack(DialogItemCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 点击 Item 的回调
     */
    public interface DialogItemCallBack {
        void itemCallBack(int position, int itemPosition);
    }
}
