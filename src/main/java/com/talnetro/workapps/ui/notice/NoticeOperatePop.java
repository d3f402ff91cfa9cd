/*
 * Shows a small popup with "choose more" and "delete" entries, centred horizontally on the view it
 * is shown for and lifted above it. A tap on an entry calls the matching method on the callback
 * set with setCallBack, then closes the popup.
 */
package com.talnetro.workapps.ui.notice;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.callback.NoticeOperateCallback;

import razerdp.basepopup.BasePopupWindow;

/**
 * @Description: 公告列表操作pop
 */
public class NoticeOperatePop extends BasePopupWindow implements View.OnClickListener {
    /**
     * 选择多个
     */
    private TextView choseMore;
    /**
     * 删除
     */
    private TextView delete;
    /**
     * 点击回调
     */
    private NoticeOperateCallback callBack;

    public NoticeOperatePop(Context context) {
        // Both sizes are -2, WRAP_CONTENT, so the popup sizes itself to its layout.
        super(context, -2, -2);
        choseMore = findViewById(R.id.tv_choose_more);
        delete = findViewById(R.id.tv_delete);
        setViewClickListener(this, choseMore, delete);
        setBackground(R.color.transparency);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_notice_operate);
    }

    @Override
    public void onClick(View view) {
        // The callback runs before dismiss, so a callback set with setCallBack must exist before
        // the popup is tapped.
        switch (view.getId()) {
            // 选择多个
            case R.id.tv_choose_more:
                callBack.choseMore();
                dismiss();
                break;
            // 删除
            case R.id.tv_delete:
                callBack.delete();
                dismiss();
                break;
        }
    }

    @Override
    public void showPopupWindow(View anchorView) {
        // Centres the popup on the anchor: a 200px anchor and a 120px popup give 200/2 - 120/2 =
        // 40.
        setOffsetX(anchorView.getWidth() / 2 - getWidth() / 2);
        // Moves the popup up by its own height plus the anchor's height, with a 10px gap.
        setOffsetY(-getHeight() - anchorView.getHeight() - 10);
        super.showPopupWindow(anchorView);
    }

    public void setCallBack(NoticeOperateCallback callBack) {
        this.callBack = callBack;
    }
}
