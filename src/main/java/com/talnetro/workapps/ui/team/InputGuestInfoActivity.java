/*
 * Collects one guest's name and account (mobile number or e-mail) from two fields and adds that
 * guest to the team whose id arrives in the "teamId" extra. initData reads the id and wires the
 * back and confirm buttons; onClick either closes the screen or validates the input and sends it.
 * On success it posts refreshTeamMembers on the EventBus so member lists elsewhere can reload,
 * then finishes; only the success path closes the screen, so the typed input stays when the
 * request does not succeed.
 */
package com.talnetro.workapps.ui.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.team.AddGuestEntity;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * 手动输入来宾信息: a guest's name and mobile number or e-mail, added to the team.
 */
public class InputGuestInfoActivity extends BaseActivity {

    private EditText etName, etAccount;
    private long teamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_guest_info);
        subTag = "输入来宾信息页面";
        init();
    }

    @Override
    protected void initData() {
        // A missing extra yields 0, and that value is passed to addGuest unchanged.
        teamId = getIntent().getLongExtra("teamId", 0);
        etName = findViewById(R.id.et_guest_name);
        etAccount = findViewById(R.id.et_guest_account);
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        } else if (v.getId() == R.id.btn_sure) {
            AddGuestEntity guest = new AddGuestEntity();
            // Both values are trimmed before the emptiness check, so a field holding only spaces
            // counts as empty and is rejected with a toast before any request is made.
            guest.name = etName.getText().toString().trim();
            guest.account_no = etAccount.getText().toString().trim();
            if (TextUtils.isEmpty(guest.name) || TextUtils.isEmpty(guest.account_no)) {
                ToastUtils.showShort("请填写来宾姓名和手机号或邮箱");
                return;
            }
            // addGuest takes a list; this screen always sends a list of exactly one guest.
            TeamRequestHelper.getInstance().addGuest(teamId, Collections.singletonList(guest), new AbstractRetrofitCallBack(this) {
                @Override
                public void onSuccessResult(NormalResult result) {
                    ToastUtils.showShort("添加成功");
                    EventBus.getDefault().post(EventBusEnum.refreshTeamMembers);
                    finish();
                }
            });
        }
    }
}
