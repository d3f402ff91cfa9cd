/*
 * Second registration screen. It reads the contact type, the destination and a verify URL from the
 * launching Intent, then waits for the code entry view to report a complete code, which triggers
 * registration. The resend button asks for a new SMS or email code according to registerType, and
 * a successful reply may replace verifyUrl. A registration reply carrying an id shows that id in a
 * toast and opens the main screen, while back just finishes the activity.
 */
package com.talnetro.workapps.ui.login_register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.helper.UserInfoManagerRequestHelper;
import com.talnetro.workapps.helper.VerifyCodeManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.view.VerifyEditText;

/**
 * 注册步骤2- 验证码页面
 */

public class RegisterStep2Activity extends BaseActivity {

    //验证码发送至
    @BindView(R.id.tv_verify_code_tip)
    TextView tvVerifyCodeTip;
    //发送在哪里
    @BindView(R.id.tv_send_where)
    TextView tvSendWhere;
    //输入的验证码
    @BindView(R.id.vet_verify_code)
    VerifyEditText vetVerifyCode;
    //注册传送过来的类型
    private int registerType;
    //发至何处
    private String sendWhere;
    //验证码的校验地址
    private String verifyUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the annotated views can be found, and
        // binding precedes init() so the bound fields are non-null by then.
        setContentView(R.layout.activity_register_step_2);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an Intent the fields keep their defaults: registerType 0, which later selects
        // the email path, and null for sendWhere and verifyUrl.
        if (intent != null) {
            registerType = intent.getIntExtra("registerType",
                    0);
            sendWhere = intent.getStringExtra("sendWhere");
            verifyUrl = intent.getStringExtra("verifyUrl");
        }
        // Each time the code view reports completion, register() sends whatever content it holds;
        // this listener is the only place register() is called.
        vetVerifyCode.setInputCompleteListener(new VerifyEditText.inputCompleteListener() {
            @Override
            public void inputComplete(VerifyEditText vet, String content) {
                register();
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_send_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send_again:
                getVerifyCode();
                break;
        }
    }

    private void getVerifyCode() {
        // Only the value 1 selects SMS; every other value, including the default 0, falls through
        // to the email request.
        if (registerType == 1) {
            //手机号码
            getSmsVerifyCode(sendWhere);
        } else {
            //邮箱方式注册
            getEmailVerifyCode(sendWhere);
        }

    }

    private void getSmsVerifyCode(String sendWhere) {
        VerifyCodeManagerRequestHelper.getInstance().getMsmVerifyCode(sendWhere,
                "", new AbstractRetrofitCallBack<NormalResult>(this) {
                    @Override
                    public void onSuccessResult(NormalResult value) {
                        MLog.i("注册输入验证码页面", value.toString());
                        setVerifyUrl(value);
                    }
                });
    }

    private void getEmailVerifyCode(String sendWhere) {
        VerifyCodeManagerRequestHelper.getInstance().getEmailVerifyCode(sendWhere, "",
                new AbstractRetrofitCallBack<NormalResult>(this) {
                    @Override
                    public void onSuccessResult(NormalResult value) {
                        MLog.i("注册输入验证码页面", value.toString());
                        setVerifyUrl(value);
                    }
                });
    }

    private void setVerifyUrl(NormalResult value) {
        // With a null data payload no toast appears and verifyUrl keeps its previous value.
        if(value.data != null) {
            DialogUtils.showShortToast(this,
                    "验证码已发送");
            //校验码新的url，如果不为null
            if (RetrofitHelper.getJsonValue(new Gson().toJson(value.data), 0, "verify_url") == null) return;
                verifyUrl = (String) RetrofitHelper.getJsonValue(new Gson().toJson(value.data),
                        0,
                        "verify_url");
        }
    }

    @Override
    public void onClick(View v) {
    }

    private void register() {
        String code = vetVerifyCode.getContent();
        // Both strings start empty so exactly one of phone and email carries sendWhere; for
        // example, registerType 1 sends phone = sendWhere and email = "".
        String phone = "";
        String email = "";
        if (registerType == 1) {
            phone = sendWhere;
        } else {
            email = sendWhere;
        }
        UserInfoManagerRequestHelper.getInstance().registered(phone, email, code,
                new AbstractRetrofitCallBack<NormalResult>(this) {
                    @Override
                    public void onSuccessResult(NormalResult value) {
                        MLog.i("注册输入验证码页面", value.toString());
                        if(value.data != null) {
                            //如果值不为null
                            if(RetrofitHelper.getJsonValue(new Gson().toJson(value.data),
                                    4,
                                    "id") == null)return;
                            long userId = (Long) RetrofitHelper.getJsonValue(new Gson().toJson(value.data),
                                    4,
                                    "id");
                            DialogUtils.showShortToast(RegisterStep2Activity.this,
                                    "注册成功，用户id为：" + userId);
                           MainActivity.open(RegisterStep2Activity.this);
                        }
                    }
                });
    }

}
