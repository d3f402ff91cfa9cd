/*
 * Drives the login screen, which has two modes: account plus password, or phone/email plus a
 * one-time code. The mode lives in loginType, and setLoginType shows the matching input group. A
 * shared text watcher and the agreement checkbox call changeLoginBtnStatue to restyle the login
 * button. A successful login follows a fixed chain: check the inputs, request a token, store it,
 * fetch and store the user profile, then go on either to the set-password screen or to
 * GoToNextUtil. Password logins also save the account and password through BaseApplication, and
 * setAccountInfo reads them back on the next launch to prefill the form.
 */
package com.talnetro.workapps.ui.login_register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.RegexUtils;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.system.SendAfterCountDown;
import com.talnetro.utilsmanager.view.ClearEditText;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.PersonalTokenBean;
import com.talnetro.workapps.bean.user.UserInfoBean;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.handledao.UserInfoDaoHelper;
import com.talnetro.workapps.helper.UserInfoManagerRequestHelper;
import com.talnetro.workapps.helper.VerifyCodeManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.ui.person.ForgetPswActivity;
import com.talnetro.workapps.ui.person.SetPwdActivity;

import java.util.Iterator;
import java.util.Map;

/**
 * Description 登录页面
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.view_divider_type)
    View viewDividerType;
    @BindView(R.id.ll_account_login)
    LinearLayout llAccountLogin;
    @BindView(R.id.tv_userName)
    ClearEditText tvUserName;
    @BindView(R.id.tv_psw)
    ClearEditText tvPsw;
    @BindView(R.id.iv_isShowPsw)
    ImageView ivIsShowPsw;
    @BindView(R.id.tv_forget_psw)
    TextView tvForgetPsw;
    @BindView(R.id.ll_verifyCodeLogin)
    LinearLayout llVerifyCodeLogin;
    @BindView(R.id.tv_phone)
    ClearEditText tvPhone;
    @BindView(R.id.tv_verify_code)
    EditText tvVerifyCode;
    @BindView(R.id.tv_getVerifyCode)
    TextView tvGetVerifyCode;
    @BindView(R.id.tv_login)
    Button tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * 1 密码登录  2 验证码登录
     */
    private int loginType = 1;

    /**
     * Starts as an empty ArrayMap in initData but is replaced right away by whatever
     * BaseApplication.getAccount returns in setAccountInfo.
     */
    private Map<String, String> accountMap;

    /**
     * Non-null while a code-resend countdown exists; the get-code handler relies on this to decide
     * whether a new request may be sent.
     */
    private SendAfterCountDown countDown;
    /**
     * Filled from the "verify_url" field of a send-code response. It is stored only when that
     * field is present.
     */
    private String verifyUrl;
    /**
     * True when the last code was requested for a mobile number, false when it was requested for
     * an email.
     */
    private boolean isMsmVerifyCode;
    @BindView(R.id.tv_login_tip)
    TextView tvLoginTip;
    @BindView(R.id.tv_change_login_type)
    TextView tvChangeLoginType;

    @BindView(R.id.cbAgree)
    CheckBox cbAgree;

    /**
     * True while the password field holds a password restored from saved account data rather than
     * one the user typed. The first reveal tap clears such a password instead of showing it.
     */
    private boolean haveOldPsw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // init is inherited from BaseActivity; the ButterKnife bind must come first so the bound
        // views exist when the overridden setup methods touch them.
        init();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further countdown ticks from writing into tvGetVerifyCode after
        // the screen is gone.
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        ivLeft.setOnClickListener(v -> finish());

    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Callers can open the screen directly in code-login mode by passing 2; the default is
            // 1, password login.
            loginType = getIntent().getIntExtra("loginType", 1);
        }

        accountMap = new ArrayMap<>();
        setLoginType();
        // Runs after setLoginType so the prefilled fields are restyled against the mode that is
        // already set.
        setAccountInfo();

        // Makes the "立即注册" part of the register tip tappable; tapping it opens RegisterActivity
        // without closing this screen.
        SpannableString spannableString = SpannableStringUtil.toSpannableClickString(LoginActivity.this, getResources().getString(R.string.register_tip),
                "立即注册", R.color.blue_enable, new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                    }
                });
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvRegister.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegister.setText(spannableString);
        // Alpha 00 makes the tap highlight fully transparent, so the link shows no background when
        // pressed.
        tvRegister.setHighlightColor(Color.parseColor("#00FFFFFF"));

        // The field starts masked; the reveal toggle compares against this same singleton instance
        // to tell which state it is in.
        tvPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());

        addTextWatcher();
    }

    /**
     * Copies saved credentials into the password form. When the map has several entries, the loop
     * keeps the last one in iteration order: with two saved accounts, only the second key and its
     * password reach the fields. An empty map leaves both fields as empty strings, so haveOldPsw
     * ends up false.
     */
    private void setAccountInfo() {
        accountMap = BaseApplication.getAccount();

        String userName = "";
        String psw = "";
        Iterator iterator = accountMap.keySet().iterator();
        while (iterator.hasNext()) {
            userName = (String) iterator.next();
            psw = accountMap.get(userName);
        }

        tvUserName.setText(userName);
        tvPsw.setText(psw);
        if (!TextUtils.isEmpty(psw)) {
            haveOldPsw = true;
        } else {
            haveOldPsw = false;
        }
        changeLoginBtnStatue();
    }

    /**
     * One watcher instance serves all four inputs, since its handler reads every field again
     * rather than relying on the edited Editable.
     */
    private void addTextWatcher() {
        MyTextWatcher myTextWatcher = new MyTextWatcher();
        tvUserName.addTextChangedListener(myTextWatcher);
        tvPsw.addTextChangedListener(myTextWatcher);
        tvPhone.addTextChangedListener(myTextWatcher);
        tvVerifyCode.addTextChangedListener(myTextWatcher);
        // Ticking or unticking the agreement box changes whether the login button looks active, so
        // the style is recomputed here too.
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> changeLoginBtnStatue());
    }

    @OnClick({R.id.tv_forget_psw, R.id.tv_getVerifyCode, R.id.tv_login, R.id.tv_register, R.id.tv_change_login_type, R.id.iv_isShowPsw,
            R.id.rl_cb, R.id.tv_login_policy, R.id.tv_login_private_policy, R.id.tv_help})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Flips between mode 1 and mode 2, swaps the visible input group, then restyles the
            // button against the fields of the new mode.
            case R.id.tv_change_login_type://切换登录方式

                if (loginType == 1) {
                    loginType = 2;
                    setLoginType();
                } else {
                    if (loginType == 2) {
                        loginType = 1;
                        setLoginType();
                    }
                }
                changeLoginBtnStatue();
                break;

            // The transformation method is compared by reference: the masked state is the
            // PasswordTransformationMethod singleton. When going from masked to visible with a
            // restored password, the field is cleared first, so a saved password is never
            // displayed. Toggling back to masked does not clear anything.
            case R.id.iv_isShowPsw://是否显示输入的密码
                if (tvPsw.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    if (haveOldPsw) {
                        tvPsw.setText("");
                        haveOldPsw = false;
                    }
                    ivIsShowPsw.setImageResource(R.drawable.ic_show);
                    tvPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivIsShowPsw.setImageResource(R.drawable.ic_hide);
                    tvPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
                // Moves the cursor to the end after the text is redrawn; this is skipped when the
                // trimmed text is empty.
                String psw = tvPsw.getText().toString().trim();
                if (!TextUtils.isEmpty(psw))
                    tvPsw.setSelection(psw.length());

                break;
            case R.id.tv_forget_psw://忘记密码

                // The username field is passed on as a prefill only when it is an exact mobile
                // number or an email; other names open the reset screen with no "account" extra.
                String phoneNum = tvUserName.getText().toString().trim();
                Intent intent = new Intent(this, ForgetPswActivity.class);
                if (RegexUtils.isMobileExact(phoneNum) || RegexUtils.isEmail(phoneNum)) {
                    intent.putExtra("account", phoneNum);
                }
                startActivity(intent);
                break;
            case R.id.tv_getVerifyCode://获取验证码

                // A first request runs immediately. Once a countdown exists, taps are ignored
                // until its sendAgainFlag is set; after that the old countdown is cancelled and
                // dropped before a new code is requested.
                if (countDown == null) {
                    getVerifyCode();
                } else {
                    if (countDown.sendAgainFlag) {
                        countDown.cancel();
                        countDown = null;
                        getVerifyCode();
                    }
                }
                break;
            // The row wrapping the checkbox toggles it, so taps on the label also count as
            // agreement.
            case R.id.rl_cb:
                cbAgree.setChecked(!cbAgree.isChecked());
                changeLoginBtnStatue();
                break;
            case R.id.tv_login://登录
                // Only modes 1 and 2 trigger a login; the button's look has no effect on whether
                // this runs.
                if (loginType == 1) {
                    loginWithPsw();
                } else {
                    if (loginType == 2) {
                        verifyVerifyCode();
                    }
                }
                break;
            case R.id.tv_login_policy:
                // The policy and help entries each open the web screen with a "url" and a "title"
                // extra.
                startActivity(new Intent(context, JsBridgeWebActivity.class).putExtra("url", "https://login.example/userService").putExtra("title", "使用协议"));
                break;
            case R.id.tv_login_private_policy:
                startActivity(new Intent(context, JsBridgeWebActivity.class).putExtra("url", "https://login.example/privacy").putExtra("title", "用户隐私权政策"));
                break;
            case R.id.tv_help:
                startActivity(new Intent(this, JsBridgeWebActivity.class).putExtra("title", "帮助中心").putExtra("url", "https://login.example/helper"));
                break;
            default:
                break;
        }
    }

    //获取验证码
    private void getVerifyCode() {
        // Reads the code-login contact field. It rejects empty input, then input that is neither
        // an exact mobile number nor an email, with a toast for each case. A number takes the SMS
        // path and anything else takes the email path, and isMsmVerifyCode records which one ran.
        String userName = tvPhone.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            DialogUtils.showShortToast(this, "请输入手机号或邮箱");
            return;
        }
        if (!RegexUtils.isMobileExact(userName) && !RegexUtils.isEmail(userName)) {
            DialogUtils.showShortToast(this, "请输入正确的手机号或邮箱");
            return;
        }

        if (RegexUtils.isMobileExact(userName)) {
            isMsmVerifyCode = true;
            getMsmVerifyCode(userName);
        } else {
            if (RegexUtils.isEmail(userName)) {
                isMsmVerifyCode = false;
                getEmailVerifyCode(userName);
            }
        }
    }

    /**
     * Mode 1 shows the account group, the forgot-password link and the divider, and hides the code
     * group; mode 2 does the reverse. The tip and toggle labels always name the current mode and
     * the mode you can switch to.
     */
    private void setLoginType() {
        if (loginType == 1) {
            tvLoginTip.setText(getResources().getString(R.string.login_by_psw));
            tvChangeLoginType.setText(getResources().getString(R.string.verify_code_login));
            llAccountLogin.setVisibility(View.VISIBLE);
            tvForgetPsw.setVisibility(View.VISIBLE);
            viewDividerType.setVisibility(View.VISIBLE);
            llVerifyCodeLogin.setVisibility(View.GONE);
        } else {
            if (loginType == 2) {//验证码登录
                tvLoginTip.setText(getResources().getString(R.string.login_by_verify_code));
                tvChangeLoginType.setText(getResources().getString(R.string.psw_login));
                llVerifyCodeLogin.setVisibility(View.VISIBLE);
                llAccountLogin.setVisibility(View.GONE);
                tvForgetPsw.setVisibility(View.GONE);
                viewDividerType.setVisibility(View.GONE);
            }
        }
    }

    //获取短信验证码
    private void getMsmVerifyCode(String userName) {
        // The empty second argument is passed through unchanged to the helper; the success
        // callback sends the response on to setVerifyUrl.
        VerifyCodeManagerRequestHelper.getInstance().getMsmVerifyCode(userName, "", new AbstractRetrofitCallBack<NormalResult>(this) {
            @Override
            public void onSuccessResult(NormalResult data) {
                setVerifyUrl(data);
            }
        });
    }

    //获取邮箱验证码
    private void getEmailVerifyCode(String email) {
        VerifyCodeManagerRequestHelper.getInstance().getEmailVerifyCode(email, "", new AbstractRetrofitCallBack<NormalResult>(this) {
            @Override
            public void onSuccessResult(NormalResult data) {
                setVerifyUrl(data);
            }
        });
    }

    /**
     * The "sent" toast appears whenever the response carries data, even when verify_url is
     * missing. The countdown is created and started only when verify_url is present, so without it
     * the get-code button stays free for another request. The response body is serialized to JSON
     * so that getJsonValue can read the field out of it.
     */
    private void setVerifyUrl(NormalResult data) {
        if (data.data != null) {
            DialogUtils.showShortToast(this, "验证码已发送");
            if (RetrofitHelper.getJsonValue(new Gson().toJson(data.data), 0, "verify_url") == null)
                return;
            verifyUrl = (String) RetrofitHelper.getJsonValue(new Gson().toJson(data.data), 0, "verify_url");
            // Arguments of 60000 and 1000: the countdown gets the get-code TextView and the
            // resources so it can relabel that view while running.
            countDown = new SendAfterCountDown(60 * 1000, 1000, tvGetVerifyCode, getResources());
            countDown.start();
        }
    }

    //校验输入后使用验证码登录
    private void verifyVerifyCode() {
        // Only checks that the fields are not empty and that the agreement box is ticked. The
        // contact format was already checked when the code was requested, so it is not checked
        // again here.
        String userName = tvPhone.getText().toString().trim();
        String verifyCode = tvVerifyCode.getText().toString().trim();

        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(verifyCode)) {
            DialogUtils.showShortToast(this, "请输入账号或验证码");
            return;
        }

        if (!cbAgree.isChecked()) {
            DialogUtils.showShortToast(this, "请勾选同意《服务协议》《隐私政策》");
            return;
        }

        loginWithVerifyCode(userName, verifyCode);
    }

    //使用密码登录
    private void loginWithPsw() {
        // Checks run in a fixed order: both fields present, then the username format through
        // RegexUtils.verifyUserName, then the agreement box. The first check that fails shows its
        // toast and stops the login.
        String userName = tvUserName.getText().toString().trim();
        String psw = tvPsw.getText().toString().trim();

        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(psw)) {
            DialogUtils.showShortToast(this, "请输入用户名或密码");
            return;
        }

        if (!RegexUtils.verifyUserName(userName)) {
            DialogUtils.showShortToast(this, "用户名格式不正确，请确认后重新登录");
            return;
        }

        if (!cbAgree.isChecked()) {
            DialogUtils.showShortToast(this, "请勾选同意《服务协议》《隐私政策》");
            return;
        }

        //登录
        UserInfoManagerRequestHelper.getInstance().login(PersonalTokenBean.class, userName, psw, new AbstractRetrofitCallBack<PersonalTokenBean>(this) {
            @Override
            public void onSuccessResult(NormalResult data) {
                MLog.i("登录页", data.toString());
                if (data.data != null) {
                    PersonalTokenBean bean = (PersonalTokenBean) data.data;
                    MLog.i("登录页", bean.toString());
                    // A response without access_token ends the flow silently, with no token saved
                    // and no navigation.
                    if (RetrofitHelper.getJsonValue(new Gson().toJson(data.data), 0, "access_token") == null)
                        return;
                    String accessToken = (String) RetrofitHelper.getJsonValue(new Gson().toJson(data.data), 0, "access_token");
                    // Marks the token as belonging to a signed-in user and timestamps it before it
                    // is stored.
                    bean.time = DateUtils.getNowStringDate();
                    bean.isAnonymous = false;
                    //保存登录用户token到本地
                    SavePersonalTokenInfo.getInstance().saveLoginInfo(bean);//保存用户的token

                    //查询该用户信息,暂时缓存用户Id
                    UserInfoManagerRequestHelper.getInstance().saveUserInfo(UserInfoBean.class, LoginActivity.this, accessToken, new AbstractRetrofitCallBack<UserInfoBean>(BaseActivity.context) {
                        @Override
                        public void onSuccessResult(NormalResult data) {
                            MLog.i("getUserInfo", data.toString());
                            if (data.data != null) {
                                UserInfoBean bean = (UserInfoBean) data.data;
                                //保存用户Id到本地
                                BaseApplication.setUserId(bean.sub);

                                // A failed local profile save is only logged; the login still goes
                                // ahead.
                                boolean saveUserInfo = UserInfoDaoHelper.getInstance().saveUserInfo(bean);
                                if (!saveUserInfo) {
                                    MLog.e("SaveUserInfo", "用户信息保存失败");
                                }

                                // Users without a password are sent to SetPwdActivity, and the
                                // return skips saving the account and calling GoToNextUtil.
                                if(!bean.password_setted) {
                                    startActivity(new Intent(LoginActivity.this, SetPwdActivity.class));
                                    return;
                                }
                            }
                            // Saves a one-entry map of this username and password, which
                            // setAccountInfo later reads back to prefill the form. This step and
                            // the navigation also run when the profile response has no data.
                            Map<String, String> map = new ArrayMap<>();
                            map.put(userName, psw);
                            BaseApplication.saveAccount(map);
                            GoToNextUtil.goToNext(LoginActivity.this);
                        }
                    });

                }
            }
        });
    }

    //使用验证码登录
    private void loginWithVerifyCode(String userName, String verifyCode) {
        // Follows the same token-then-profile chain as password login, but it never saves the
        // account. It also navigates nowhere when the profile response has no data.
        UserInfoManagerRequestHelper.getInstance().loginWithVerifyCode(PersonalTokenBean.class, userName, verifyCode, new AbstractRetrofitCallBack<PersonalTokenBean>(this) {
            @Override
            public void onSuccessResult(NormalResult data) {
                MLog.i("登录页", data.toString());
                if (data.data != null) {
                    PersonalTokenBean bean = (PersonalTokenBean) data.data;
                    MLog.i("登录页", bean.toString());
                    if (RetrofitHelper.getJsonValue(new Gson().toJson(data.data), 0, "access_token") == null)
                        return;
                    String accessToken = (String) RetrofitHelper.getJsonValue(new Gson().toJson(data.data), 0, "access_token");
                    bean.time = DateUtils.getNowStringDate();
                    bean.isAnonymous = false;
                    //保存登录用户token到本地
                    SavePersonalTokenInfo.getInstance().saveLoginInfo(bean);//保存用户的token

                    //查询该用户信息,暂时缓存用户Id
                    UserInfoManagerRequestHelper.getInstance().saveUserInfo(UserInfoBean.class, LoginActivity.this, accessToken, new AbstractRetrofitCallBack<UserInfoBean>(BaseActivity.context) {
                        @Override
                        public void onSuccessResult(NormalResult data) {
                            MLog.i("getUserInfo", data.toString());
                            if (data.data != null) {
                                UserInfoBean bean = (UserInfoBean) data.data;
                                //保存用户Id到本地
                                BaseApplication.setUserId(bean.sub);

                                boolean saveUserInfo = UserInfoDaoHelper.getInstance().saveUserInfo(bean);
                                if (!saveUserInfo) {
                                    MLog.e("SaveUserInfo", "用户信息保存失败");
                                }

                                // Code logins branch explicitly: users without a password go to
                                // SetPwdActivity, everyone else goes to GoToNextUtil.
                                if(!bean.password_setted) {
                                    startActivity(new Intent(LoginActivity.this, SetPwdActivity.class));
                                } else {
                                    GoToNextUtil.goToNext(LoginActivity.this);
                                }
                            }
                        }
                    });

                }
            }

            @Override
            public void onFailureResult(NormalResult data) {
                // Only this exact server message leads to the registration prompt; any other
                // failure falls back to the base callback's default handling.
                if (TextUtils.equals(data.errmsg, "该用户未注册")) {
                    showNoRegisterDialog();
                } else {
                    super.onFailureResult(data);
                }
            }
        });
    }

    private void showNoRegisterDialog() {
        // The phone number is read when the user taps the confirm button, not when the dialog
        // opens, and is passed to RegisterActivity as "phoneNum". The cancel button has no
        // listener.
        MaterialDialogUtils.showTipDialog(this, "", "该手机号还未注册，是否立即注册", "立即注册", "取消", -1, -1, (dialog, which) ->
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class).putExtra("phoneNum", tvPhone.getText().toString().trim())), null);
    }

    //改变登录按钮样式
    private void changeLoginBtnStatue() {
        // Changes only the background drawable and never enables or disables the button. Mode 1
        // needs both username and password plus a ticked agreement; mode 2 needs both phone and
        // code plus a ticked agreement. In mode 1, for example, a filled username and password
        // with the box unticked still gives the inactive style.
        String phoneNum = tvPhone.getText().toString().trim();
        String verifyCode = tvVerifyCode.getText().toString().trim();
        String userName = tvUserName.getText().toString().trim();
        String psw = tvPsw.getText().toString().trim();
        if (loginType == 1) {
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(psw) && cbAgree.isChecked()) {
                tvLogin.setBackgroundResource(R.drawable.blue_circle_enable);
            } else {
                tvLogin.setBackgroundResource(R.drawable.blue_circle_enable_false);
            }
        } else if (loginType == 2) {
            if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(verifyCode) && cbAgree.isChecked()) {
                tvLogin.setBackgroundResource(R.drawable.blue_circle_enable);
            } else {
                tvLogin.setBackgroundResource(R.drawable.blue_circle_enable_false);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The get-code button is enabled and recoloured only in code mode. It is active
            // exactly while the contact field is an exact mobile number or an email, so the format
            // check in getVerifyCode acts as a second guard.
            if (loginType == 2) {
                String userName = tvPhone.getText().toString().trim();
                if (RegexUtils.isEmail(userName) || RegexUtils.isMobileExact(userName)) {
                    tvGetVerifyCode.setEnabled(true);
                    tvGetVerifyCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.text_color));
                } else {
                    tvGetVerifyCode.setEnabled(false);
                    tvGetVerifyCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.text_fourth_color));
                }

            }

            changeLoginBtnStatue();
        }
    }
}
