/*
 * Shows a two-entry popup menu beside an anchor view, sets each entry's text and left icon from a
 * type code, and passes taps on to a CallBack. The constructor finds and styles the two TextViews.
 * showPopupWindow shifts the popup left before showing it. onClick closes the popup and then calls
 * the matching callback method, so setCallBack must be called before any tap.
 */
package com.talnetro.workapps.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.workapps.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * @Description: 右上角弹出的两项操作列表
 */
public class TwoItemPop extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    /**
     * Set once by the constructor and read only by setShowByType: 1 and 2 give the member entries,
     * 3 gives the station entries, and any other value keeps the labels from the layout.
     */
    private int type;
    private CallBack callBack;


    public TwoItemPop(Context context, int type) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, type);
    }

    private TwoItemPop(Context context, int width, int height, int type) {
        super(context, width, height);
        mContext = context;
        this.type = type;
        // These are looked up right after super(...), so the layout from onCreateContentView must
        // already be in place; setShowByType runs last because it writes into these views.
        operate1 = findViewById(R.id.tv_operate_1);
        operate2 = findViewById(R.id.tv_operate_2);

        operate1.setOnClickListener(this);
        operate2.setOnClickListener(this);

        setShowByType();
    }

    public TextView operate1;
    public TextView operate2;

    /**
     * 根据不同类型，显示不同的布局
     */
    private void setShowByType() {
        switch (type) {
            case 1:
            case 2:
                setBackground(R.color.transparency_white);
                operate1.setText(mContext.getResources().getString(R.string.add_member));
                operate2.setText("管理通讯录");
                operate1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_add_member, 0, 0, 0);
                operate2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_member_manager, 0, 0, 0);
                break;
            case 3:
                setBackground(R.color.transparency_white);
                operate1.setText("全部小站");
                operate2.setText("创建小站");
                operate1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_circle_more_black, 0, 0, 0);
                operate2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_circle_add_black, 0, 0, 0);
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_two_item_pop);
    }

    @Override
    public void showPopupWindow(View anchorView) {
        // Shifts the popup left by half the anchor width plus dp2px(mContext, 10): a 48 px anchor
        // with dp2px returning 30 gives an offset of -54.
        setOffsetX(-anchorView.getWidth() / 2 - DensityUtils.dp2px(mContext, 10));
        setOffsetY(0);
        super.showPopupWindow(anchorView);

    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operate_1:
                dismiss();
                callBack.operateCallBack1();
                break;
            case R.id.tv_operate_2:
                dismiss();
                callBack.operateCallBack2();
                break;
        }
    }

    public interface CallBack {
        void operateCallBack1();

        void operateCallBack2();
    }
}
