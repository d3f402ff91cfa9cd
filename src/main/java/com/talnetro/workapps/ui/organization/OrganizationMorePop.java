/*
 * A wrap-content popup menu whose entries (create or join, setting, system message, exit) each
 * close the popup and then call the matching CallBack method. The constructor looks up the entry
 * views once the superclass constructor returns. It shows the exit row only when
 * showDismissWorkState is true, sends all four entries' clicks to onClick and sets a transparent
 * background. hideSettingAndMsg can later cut the menu down to join and exit. showPopupWindow
 * picks its offsets from showLocation before anchoring to the given view.
 */
package com.talnetro.workapps.ui.organization;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.utils.AndroidUtils;

import razerdp.basepopup.BasePopupWindow;

public class OrganizationMorePop extends BasePopupWindow implements View.OnClickListener {
    private Context mContext;
    /**
     * Must be set through setCallBack before any entry is tapped, because onClick calls it without
     * a null check.
     */
    private CallBack callBack;
    private TextView textJoin;
    private TextView textExit;
    private TextView textSetting;
    private TextView textSystemMessage;

    private RelativeLayout relativeExit;


    public OrganizationMorePop(Context context, boolean showDismissWorkState) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = context;
        textJoin = (TextView) findViewById(R.id.textJoin);
        textExit = (TextView) findViewById(R.id.textExit);
        textSetting = (TextView) findViewById(R.id.textSetting);
        relativeExit = (RelativeLayout) findViewById(R.id.relativeExit);
        textSystemMessage = (TextView) findViewById(R.id.textSystemMessage);
        if (showDismissWorkState) {
            relativeExit.setVisibility(View.VISIBLE);
        } else {
            relativeExit.setVisibility(View.GONE);
        }
        setViewClickListener(this, textJoin, textSetting, textExit, textSystemMessage);
        // The value -1 selects the fixed-offset branch in showPopupWindow; nothing else in this
        // class assigns showLocation.
        showLocation = -1;
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparency));
    }

    /**
     * Leaves only join and exit by hiding the setting and system message entries and both
     * dividers; each view is null-checked, so a layout without one of them does not throw here.
     */
    public void hideSettingAndMsg() {

        if (null != textSetting) {
            textSetting.setVisibility(View.GONE);
        }
        if (null != textSystemMessage) {
            textSystemMessage.setVisibility(View.GONE);
        }
        if (null != textExit) {

            AndroidUtils.setRelativePaddingBottom(textExit, 1, 0);
        }

        View divider1 = findViewById(R.id.divider1);
        View divider2 = findViewById(R.id.divider2);
        if (null != divider1) {
            divider1.setVisibility(View.GONE);
        }
        if (null != divider2) {
            divider2.setVisibility(View.GONE);
        }
    }

    private int showLocation;

    public interface CallBack {
        void join();

        void setting();

        void systemMessage();

        void exit();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_organization_more);
    }

    @Override
    public void showPopupWindow(View v) {
        if (showLocation != -1) {
            switch (showLocation) {
                case 0:
                    // Shifts left by half the popup width and up by the anchor height plus the
                    // popup height; a 200 px wide popup gives -200 + 100 = -100.
                    setOffsetX(-getWidth() + getWidth() / 2);
                    setOffsetY(-v.getHeight() - getHeight());
                    break;

                case 1:
                    // Shifts left by half the popup width plus half the anchor width, e.g. popup
                    // 200 and anchor 80 give -100 - 40 = -140, with no vertical shift.
                    setOffsetX(-getWidth() / 2 - v.getWidth() / 2);
                    setOffsetY(0);
                    break;
            }
        } else {
            // The X offset converts 20 dp to pixels, while the Y offset of 20 is passed as raw
            // pixels.
            setOffsetX(-DensityUtils.dp2px(mContext, 20.0F));
            setOffsetY(20);
        }
        super.showPopupWindow(v);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //创建或加入组织
            case R.id.textJoin:
                // Each case dismisses first, so the popup is already closing when the handler
                // runs.
                dismiss();
                callBack.join();
                break;
            //设置
            case R.id.textSetting:
                dismiss();
                callBack.setting();
                break;
            //系统消息
            case R.id.textSystemMessage:
                dismiss();
                callBack.systemMessage();
                break;
            //退出组织
            case R.id.textExit:
                dismiss();
                callBack.exit();
                break;
        }
    }
}
