/*
 * Shows a dialog with a team's logo, name and member count, with an enter button and a close
 * button. setTeamInfo must be called before initData runs; otherwise the views keep what the
 * layout gives them. Enter dismisses the dialog and then runs the optional callback, and close
 * only dismisses it.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.callback.NoReturnCallBack;
import com.talnetro.workapps.view.BaseDialog;

public class JumpToTeamMainDialog extends BaseDialog {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_team_member_num)
    TextView tvTeamMemberNum;

    /**
     * Becomes true only in setTeamInfo, and initData checks it before filling any view.
     */
    private boolean prepareDate;
    private String logoUrl;
    private String teamName;
    private int teamMemberNum;

    private NoReturnCallBack callBack;

    public JumpToTeamMainDialog(Context context) {
        super(context);
        prepareDate = false;
    }

    public void setTeamInfo(String logoUrl, String teamName, int teamMemberNum) {
        prepareDate = true;
        this.logoUrl = logoUrl;
        this.teamName = teamName;
        this.teamMemberNum = teamMemberNum;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_jump_to_team_main;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (!prepareDate) {
            return;
        }
        // Loads the logo as a circle, with the default team logo as the fallback image.
        GlideUtils.loadCircleImage(ivLogo, logoUrl, R.drawable.icon_team_logo_default, -1, false);
        tvTeamName.setText(teamName);
        // The count is written only when positive, so 12 gives "成员 12人" and 0 leaves the text from
        // the layout.
        if (teamMemberNum > 0) {
            tvTeamMemberNum.setText("成员 " + teamMemberNum + "人");
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_enter_team})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_enter_team:
                // The dialog dismisses before the callback runs, so the callback acts after the
                // dialog has closed.
                dismiss();
                if (callBack != null) {
                    callBack.callback();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public void setCallBack(NoReturnCallBack callBack) {
        this.callBack = callBack;
    }
}
