/*
 * Runs the first registration step: the user enters a phone number or email, requests a
 * verification code, agrees to the terms and then either registers or, when opened through
 * launchBindWeChat, binds a WeChat account. ButterKnife wires the views, and every tap is routed
 * to onViewClicked. The code request fills registerType and, once the server returns a verify_url,
 * starts countDown, which also decides whether a second request is allowed. Text and checkbox
 * listeners keep the button styles in step with the inputs. Register and bind both finish by
 * storing the user id and calling autoLogin.
 */
package com.talnetro.workapps.ui.login_register;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.RegexUtils;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.system.SendAfterCountDown;
import com.talnetro.utilsmanager.view.ClearEditText;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.WXBindState;
import com.talnetro.workapps.bean.WeChatUser;
import com.talnetro.workapps.helper.HelperCallback;
import com.talnetro.workapps.helper.UserInfoManagerRequestHelper;
import com.talnetro.workapps.helper.VerifyCodeManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.utils.AndroidUtils;
import com.talnetro.workapps.utils.L;
import com.talnetro.workapps.utils.Utils;
import com.talnetro.workapps.wxapi.WeChatHelper;

import java.io.Serializable;
import java.util.Objects;

/**
 * Screen for registering by phone or email, or for binding a WeChat account in bind mode.
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_send_where)       ClearEditText inputContent;
    @BindView(R.id.tv_getVerifyCode)    TextView tvGetVerifyCode;
    @BindView(R.id.et_verify_code)      EditText etVerifyCode;
    @BindView(R.id.tv_register_protocol) TextView tvRegisterProtocol;
    @BindView(R.id.btn_next)            Button btnNext;
    @BindView(R.id.tv_register_type)    TextView tvTitle;
    @BindView(R.id.cbAgree)             CheckBox cbAgree;
    /**
     * One instance is shared by both input fields, so an edit in either field re-checks the state
     * of both buttons.
     */
    private MyTextWatcher mTextWatcher;

    private String phoneNum;
    /**
     * Set to 1 in initData and changed only by getVerifyCode. register reads it, so if no code was
     * requested the account is sent as a phone number.
     */
    private int registerType;//1：手机号注册；2：邮箱注册
    /**
     * Null until a code response carries a verify_url. While non-null, another code request is
     * allowed only when its sendAgainFlag is set. onDestroy cancels it.
     */
    private SendAfterCountDown countDown;
    private String verifyUrl;


    /**
     * 微信登录
     */
    private boolean mBindWeChat;
    /**
     * Filled only by resolveWeChatBind, and used by bindWeChat only when mBindWeChat is true.
     */
    private WeChatUser mWeChatUser;
    /**
     * Starts this screen in bind mode. The extra keys must match those read in resolveWeChatBind.
     * A null user throws NullPointerException with the message "user == null" before anything is
     * started.
     */
    public static void launchBindWeChat(@NonNull Context context, @NonNull WeChatUser user) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("bind_we_chat", true);
        intent.putExtra("we_chat_user", Objects.requireNonNull(user, "user == null"));
        AndroidUtils.safeStartActivity(context, intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step_1);
        ButterKnife.bind(this);
        init();
        // Bind mode only relabels the title and the next button. The form and the code flow stay
        // the same as for registration.
        if (resolveWeChatBind(getIntent())) {
            tvTitle.setText(R.string.bind_account);
            btnNext.setText(R.string.bind);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the running countdown so it no longer updates tvGetVerifyCode after the screen is
        // destroyed.
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
        super.onDestroy();
    }

    /**
     * Returns true only when the bind flag is set and the extra is a WeChatUser whose isSuccess is
     * true. On every other path mBindWeChat ends up false, so onViewClicked falls back to
     * register.
     */
    private boolean resolveWeChatBind(Intent intent) { // 判断是否是微信登陆
        if (intent == null) {
            return false;
        }
        mBindWeChat = intent.getBooleanExtra("bind_we_chat", false);
        if (mBindWeChat) {
            Serializable serializableExtra = intent.getSerializableExtra("we_chat_user");
            if (serializableExtra != null && serializableExtra instanceof WeChatUser) {
                mWeChatUser = (WeChatUser) serializableExtra;
                if (mWeChatUser.isSuccess()) {
                    return true;
                }
            }
        }
        // Reached when there is no intent flag, the extra is missing or of another type, or the
        // user is not successful. Bind mode is then turned off.
        mBindWeChat = false;
        return false;
    }

    @Override
    protected void initData() {
        // A prefilled phone number is written before addTextWatcher runs, so the watcher does not
        // see it. That is why the code button is enabled by hand here, while the next button keeps
        // its default background.
        registerType = 1;
        if (getIntent() != null) {
            phoneNum =getIntent().getStringExtra("phoneNum");
        }
        if (!TextUtils.isEmpty(phoneNum)) {
            inputContent.setText(phoneNum);
            tvGetVerifyCode.setEnabled(true);
            tvGetVerifyCode.setTextColor(ContextCompat.getColor(this,R.color.text_color));
        }
        // The clickable span opens the usage agreement in JsBridgeWebActivity. Its updateDrawState
        // removes the default underline.
        SpannableString content = SpannableStringUtil.toSpannableClickString(this,
                getResources().getString(R.string.register_protocol),
                getResources().getString(R.string.use_protocol3),
                R.color.blue_enable, new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        startActivity(new Intent(RegisterActivity.this,JsBridgeWebActivity.class)
                                .putExtra("url","https://login.app.example/userService")
                                .putExtra("title", "使用协议"));

                    }
                });
        // A fully transparent highlight hides the tap background on the link. LinkMovementMethod
        // is what lets the ClickableSpan receive taps at all.
        tvRegisterProtocol.setHighlightColor(Color.parseColor("#00FFFFFF"));
        tvRegisterProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegisterProtocol.setText(content);
        addTextWatcher();
    }

    private void addTextWatcher() {
        mTextWatcher = new MyTextWatcher();
        inputContent.addTextChangedListener(mTextWatcher);
        etVerifyCode.addTextChangedListener(mTextWatcher);

        cbAgree.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeNextBtnStatue();
            }
        });
    }

    /**
     * Ignores the Editable it is given and reads both fields directly. The code button is enabled
     * whenever the trimmed account text is non-empty. For example, a field holding only spaces
     * keeps it disabled and grey.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            String string = inputContent.getText().toString().trim();
            if (!TextUtils.isEmpty(string)){
                tvGetVerifyCode.setEnabled(true);
                tvGetVerifyCode.setTextColor(ContextCompat.getColor(RegisterActivity.this,R.color.text_color));
            } else {
                tvGetVerifyCode.setEnabled(false);
                tvGetVerifyCode.setTextColor(ContextCompat.getColor(RegisterActivity.this,R.color.text_fourth_color));
            }
            changeNextBtnStatue();
        }
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        // The input must match the mobile or the email pattern. Mobile is tested first, so input
        // that fits both patterns is treated as a phone number (registerType 1).
        String sendWhere = inputContent.getText().toString().trim();
        if (TextUtils.isEmpty(sendWhere)) {
            DialogUtils.showShortToast(this,"请填写手机号或邮箱账号");
            return;
        }
        if (!RegexUtils.isMobileExact(sendWhere) && !RegexUtils.isEmail(sendWhere)) {
            DialogUtils.showShortToast(this,"请填写正确的手机号或邮箱账号");
            return;
        }
        if (RegexUtils.isMobileExact(sendWhere)) {
            registerType = 1;
        } else if (RegexUtils.isEmail(sendWhere)) {
            registerType = 2;
        }
        if (registerType == 1) {
            getSmsVerifyCode(sendWhere);
        } else {
            getEmailVerifyCode(sendWhere);
        }
    }

    /**
     * 获取手机验证码
     */
    private void getSmsVerifyCode(String sendWhere) {
        // The SMS and email requests share one success path, setVerifyUrl. Failures are left to
        // AbstractRetrofitCallBack.
        VerifyCodeManagerRequestHelper.getInstance().getMsmVerifyCode(sendWhere, "", new AbstractRetrofitCallBack(this) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        MLog.i("注册页面",result.toString());
                        setVerifyUrl(result);
                    }
                });
    }

    /**
     * 获取邮箱验证码
     */
    private void getEmailVerifyCode(String sendWhere){
        VerifyCodeManagerRequestHelper.getInstance().getEmailVerifyCode(sendWhere, "", new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                MLog.i("注册页面",result.toString());
                setVerifyUrl(result);
            }
        });
    }

    /**
     * 设置verify_url,并开启倒计时
     */
    private void setVerifyUrl(NormalResult result) {
        // The "code sent" toast is shown whenever data is non-null, even when verify_url is
        // missing. In that case no countdown starts and countDown keeps its previous value.
        if (result.data != null) {
            DialogUtils.showShortToast(this,"验证码已发送");
            if (RetrofitHelper.getJsonValue(new Gson().toJson(result.data),0,"verify_url") == null) {
                return;
            }
            verifyUrl = (String) RetrofitHelper.getJsonValue(new Gson().toJson(result.data),0,"verify_url");
            // Each successful request with a verify_url replaces countDown with a new timer that
            // takes over tvGetVerifyCode.
            countDown = new SendAfterCountDown(60000, 1000, tvGetVerifyCode,getResources());
            countDown.start();
        }
    }

    /**
     * 注册
     */
    private void register(String verifyCode) {
        // sendWhere is read when the request is sent, and the callback later reuses that value for
        // autoLogin even if the field has changed since.
        String sendWhere = inputContent.getText().toString().trim();
        String phoneNumber = "";
        String email = "";
        if (registerType == 1) {
            phoneNumber = sendWhere;
        } else {
            email = sendWhere;
        }
        UserInfoManagerRequestHelper.getInstance().registered(phoneNumber, email, verifyCode, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                MLog.i("注册页面",result.toString());
                if (result.data != null) {
                    // Nothing happens unless both id and code are present in the response data.
                    // The code value is then passed to autoLogin as the token.
                    if (RetrofitHelper.getJsonValue(new Gson().toJson(result.data),0,"id") == null) {
                        return;
                    }
                    if (RetrofitHelper.getJsonValue(new Gson().toJson(result.data),0,"code") == null) {
                        return;
                    }
                    String userId = (String) RetrofitHelper.getJsonValue(new Gson().toJson(result.data),0,"id");
                    String token = (String) RetrofitHelper.getJsonValue(new Gson().toJson(result.data),0,"code");
                    // status is read with a different second argument from id and code. 0 shows
                    // "registered successfully" and any other value shows "already registered,
                    // logging in".
                    int status = (int) RetrofitHelper.getJsonValue(new Gson().toJson(result.data),1,"status");
                    // The user id is stored before autoLogin starts, so the login flow can already
                    // read it.
                    BaseApplication.setUserId(userId);
                    UserInfoManagerRequestHelper.getInstance().autoLogin(RegisterActivity.this,sendWhere,token);
                    if (status == 0) {
                        showShortToast("注册成功");
                    } else {
                        showShortToast("已注册，正在登陆...");
                    }
                }
            }
        });
    }

    /**
     * Left empty: clicks on this screen are handled by onViewClicked through the ButterKnife
     * binding.
     */
    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.iv_left, R.id.tv_getVerifyCode, R.id.btn_next, R.id.tv_help,R.id.tv_register_policy,R.id.rl_cb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_cb:
                // setChecked also fires the checkbox listener set in addTextWatcher. The explicit
                // call repeats the same button refresh.
                cbAgree.setChecked(!cbAgree.isChecked());
                changeNextBtnStatue();
                break;
            case R.id.tv_getVerifyCode:
                // A tap while the countdown is running without sendAgainFlag does nothing. Once
                // the flag is set, the old timer is cancelled before a new request.
                if (countDown == null) {
                    getVerifyCode();
                } else if (countDown.sendAgainFlag){
                    countDown.cancel();
                    countDown = null;
                    getVerifyCode();
                }
                break;
            case R.id.btn_next:
                String accountNum = inputContent.getText().toString().trim();
                String verifyCode = etVerifyCode.getText().toString().trim();
                // Repeats the checks from changeNextBtnStatue, because that method only restyles
                // the button and never disables it.
                if (TextUtils.isEmpty(accountNum) || TextUtils.isEmpty(verifyCode)) {
                    DialogUtils.showShortToast(this,"请填写账号或验证码");
                    return;
                }
                if (!cbAgree.isChecked()) {
                    DialogUtils.showShortToast(this,"请勾选同意《服务协议》《隐私政策》");
                    return;
                }
                // Bind mode replaces registration completely: the account and code go to
                // bindWeChat, and register is never called.
                if (mBindWeChat) { // 微信绑定逻辑
                    bindWeChat(verifyCode);
                    return;
                }
                //注册
                register(verifyCode);
                break;
            case R.id.tv_help:
                startActivity(new Intent(RegisterActivity.this,JsBridgeWebActivity.class)
                        .putExtra("title","帮助中心")
                        .putExtra("url","https://login.app.example/helper"));
                break;
            case R.id.tv_register_policy:
                startActivity(new Intent(RegisterActivity.this,JsBridgeWebActivity.class)
                        .putExtra("url","https://login.app.example/privacy")
                        .putExtra("title","用户隐私权政策"));
                break;
            default:
                break;
        }
    }
    /**
     * Changes only the background drawable. The active style needs a non-empty account, a
     * non-empty code and the agreement box checked.
     */
    private void changeNextBtnStatue() {
        String accountNum = inputContent.getText().toString().trim();
        String verifyCode = etVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(accountNum) || TextUtils.isEmpty(verifyCode) || !cbAgree.isChecked()) {
            btnNext.setBackgroundResource(R.drawable.blue_circle_enable_false);
        } else {
            btnNext.setBackgroundResource(R.drawable.blue_circle_enable);
        }
    }

    /**
     * The trimmed account text and the code are sent together with the WeChat user held from the
     * launch intent.
     */
    private void bindWeChat(String verifyCode) {
        final CharSequence inputText = Utils.nullElse(inputContent.getText(), "");
        WeChatHelper weChatHelper = new WeChatHelper();
        weChatHelper.bindWeChat(mWeChatUser, inputText.toString().trim(), verifyCode, new HelperCallback<WXBindState>(this) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                L.i("WXEntry", "bindWeChat, onSuccess " + normalResult);
                Object resultData = normalResult == null ? null : normalResult.data;
                // Acts only when data is a successful WXBindState and the screen is not finishing,
                // so the dialog is never shown over a closing activity.
                if ((resultData instanceof WXBindState)) {
                    WXBindState wxBindState = (WXBindState) resultData;
                    if (wxBindState.isSuccess()
                            && !RegisterActivity.this.isFinishing()) {
                        showBindSuccessTip(wxBindState);
                    }
                }
            }

            @Override
            public void onFailureResult(NormalResult normalResult) {
                // Calls the default failure handling first, then logs the result.
                super.onFailureResult(normalResult);
                L.e("WXEntry", "bindWeChat onFailure " + normalResult);
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    private void showBindSuccessTip(WXBindState state) {
        // Outside taps cannot close the dialog, so login starts only from the OK button. The
        // suppressed warning covers findViewById, which may return null in principle.
        Dialog dialog = new Dialog(RegisterActivity.this, R.style.BaseDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_bind_we_chat_success);
        final View btnOk = dialog.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            // Runs only after the dialog is dismissed. The user id is turned into a string and
            // stored, then autoLogin starts with the bind state's username and code.
            BaseApplication.setUserId(String.valueOf(state.getUserid()));
            UserInfoManagerRequestHelper
                    .getInstance()
                    .autoLogin(RegisterActivity.this, state.getUsername(), state.getCode());
        });
        dialog.show();
    }
}
