/*
 * Offers two ways to add a guest to a team, and its back arrow closes the screen. initData makes
 * this activity the click listener for the back arrow and both option rows, sets the title, and
 * reads teamId and teamName from the launching intent. onClick then sends the manual-input row to
 * InputGuestInfoActivity with teamId, and the QR-code row to AddGuestWith2CodeActivity with teamId
 * and teamName.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.ui.team.dialog.AddGuestWith2CodeActivity;

/**
 * 描述： 团队添加来宾页面
 */
public class AddGuestActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_add_with_input)
    RelativeLayout rlAddWithInput;
    @BindView(R.id.rl_add_with_2_code)
    RelativeLayout rlAddWith2Code;

    private long teamId;
    private String teamName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_team_out_member);
        ButterKnife.bind(this);
        subTag = "添加团队来宾页面";
        init();
    }

    @Override
    protected void initData() {
        ivLeft.setOnClickListener(this);
        rlAddWithInput.setOnClickListener(this);
        rlAddWith2Code.setOnClickListener(this);

        tvTitle.setText("添加来宾");

        if (getIntent() != null){
            // A missing extra leaves teamId at 0, and that 0 is passed on unchanged to either next
            // screen.
            teamId = getIntent().getLongExtra("teamId", 0);
            // teamName stays null when the extra is absent, and only the QR-code screen receives
            // it.
            teamName = getIntent().getStringExtra("teamName");
        }
    }

    @Override
    public void onClick(View view) {
        // The ids handled here match the three views registered in initData, and any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                // 返回
                finish();
                break;
            case R.id.rl_add_with_input:
                // 手动输入来宾信息
                startActivity(new Intent(this, InputGuestInfoActivity.class)
                    .putExtra("teamId", teamId));
                break;
            case R.id.rl_add_with_2_code:
                // 二维码
                startActivity(new Intent(this, AddGuestWith2CodeActivity.class)
                    .putExtra("teamId", teamId)
                    .putExtra("teamName", teamName));
                break;
        }
    }
}
