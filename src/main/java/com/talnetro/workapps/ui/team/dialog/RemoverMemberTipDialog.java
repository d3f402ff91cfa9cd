/*
 * Asks the user to confirm removing team members in a centred dialog. Setters supply the title,
 * body, tip text and which optional section shows, and initView applies them. A guest flag forces
 * the tip line; otherwise scopeType chooses between the remove-from-scope row, the tip line, or
 * neither. Confirming dismisses the dialog and passes the checkbox state to the Callback, while
 * cancelling only dismisses.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.view.BaseDialog;

public class RemoverMemberTipDialog extends BaseDialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.ll_remove_from_scope)
    LinearLayout llRemoveFromScope;
    @BindView(R.id.tv_remove_tip)
    TextView tvRemoveTip;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    /**
     * Not bound with the other views; initView looks it up with findViewById, and its checked
     * state is the value the Callback receives.
     */
    CheckBox check;
    private Callback callback;


    /**
     * 添加操作是否有作用域
     */
    private int scopeType = -1;
    /**
     * These strings, like scopeType and isContainGuest, are read only in initView, so setters
     * called after it has run do not change what is shown.
     */
    private String titleStr;
    private String contentStr;
    private String tip;
    private boolean isContainGuest;

    public RemoverMemberTipDialog(@NonNull Activity activity) {
        super(activity);
    }

    public void setScopeType(int scopeType) {
        this.scopeType = scopeType;
    }

    public void setContainGuest(boolean containGuest) {
        isContainGuest = containGuest;
    }

    @Override
    protected void initView() {
        check = (CheckBox) findViewById(R.id.check);
        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }
        // The dialog body gets a fixed width of 300dp, is centred in its RelativeLayout parent,
        // and takes its height from its content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.width = DensityUtils.dp2px(context, 300);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The guest flag overrides scopeType: the tip line shows and the scope row hides, whatever
        // scopeType holds.
        if (isContainGuest) {
            llRemoveFromScope.setVisibility(View.GONE);
            tvRemoveTip.setVisibility(View.VISIBLE);
        } else {
            // Value 2 shows the scope row and value 1 shows the tip line. Values 0 and 4, and any
            // other value including the default -1, hide both.
            switch (scopeType) {
                case 2:
                    llRemoveFromScope.setVisibility(View.VISIBLE);
                    tvRemoveTip.setVisibility(View.GONE);
                    break;
                case 1:
                    llRemoveFromScope.setVisibility(View.GONE);
                    tvRemoveTip.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    llRemoveFromScope.setVisibility(View.GONE);
                    tvRemoveTip.setVisibility(View.GONE);
                    break;
                case 4:
                default:
                    llRemoveFromScope.setVisibility(View.GONE);
                    tvRemoveTip.setVisibility(View.GONE);
                    break;
            }
        }
        llDialog.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(contentStr)) {
            content.setText(contentStr);
        }
        // With no tip set, the tip view keeps whatever text it already had.
        if (!TextUtils.isEmpty(tip))
            tvRemoveTip.setText(tip);
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_remove_team_member;
    }

    @Override
    protected void initData() {
        // The window is centred, spans the full width and wraps its content height, while the
        // narrower 300dp limit comes from llDialog's own params.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The dialog is dismissed before the callback runs, and the callback receives
                // whether the checkbox is checked.
                dismiss();
                callback.callback(check.isChecked());
                break;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void callback(boolean b);
    }
}
