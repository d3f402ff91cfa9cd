/*
 * Shows a team's name and fetches its invite link from the server once the screen is set up. The
 * sure button copies that link to the clipboard, and the left icon closes the screen. The link
 * arrives asynchronously, so the copy step only acts after a request has produced a non-empty
 * link.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.system.SystemUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;

/**
 * Invites guests with the team's public invite link (the link the code stands for).
 */
public class AddGuestWith2CodeActivity extends BaseActivity {

    private TextView tvLink;
    /**
     * Stays null until the invite-link request succeeds, and stays null if the response has no
     * data or no url value.
     */
    private String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_guest_with_2_code);
        // The label is stored in BaseActivity's subTag field before init() runs.
        subTag = "二维码添加来宾页面";
        init();
    }

    @Override
    protected void initData() {
        tvLink = findViewById(R.id.tv_invite_link);
        ((TextView) findViewById(R.id.tv_team_name)).setText(getIntent().getStringExtra("teamName"));
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
        // If the intent has no teamId extra, the request is sent with 0.
        TeamRequestHelper.getInstance().getInviteLink(getIntent().getLongExtra("teamId", 0), new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // A null result.data short-circuits before the JSON lookup; otherwise the string
                // value under the key "url" is read.
                Object url = result.data == null ? null : RetrofitHelper.getJsonValue(result, RetrofitHelper.TYPE_STRING, "url");
                link = url == null ? null : url.toString();
                // A null link is passed straight to setText, which leaves the text view blank.
                tvLink.setText(link);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        } else if (v.getId() == R.id.btn_sure && !TextUtils.isEmpty(link)) {
            SystemUtils.copyText(this, link);
            ToastUtils.showShort("链接已复制");
        }
    }
}
