/*
 * Lets the user edit one contact field of an organization member, chosen by the integer
 * "updateType" extra, on a screen that slides in from the bottom. initData reads the member and
 * type from the Intent and stores them in the view model. It then registers the text watchers and
 * only after that calls setTitleText, so the setText calls there pass the starting value through
 * the watchers too. Each watcher copies its field's text into a view model observable, sets a
 * non-empty flag, and enables the confirm button only while the text is non-empty. Cancel and back
 * go to the view model's finish, and confirm goes to its updateInfo.
 */
package com.talnetro.workapps.ui.organization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.databinding.ActivityUpdatePersonInfoBinding;

/**
 * Edit screen for a single member attribute. The layout comes from initContentView, and data
 * binding exposes the view model under BR.viewModel. The title bar views are injected by
 * ButterKnife in initData.
 */
public class UpdatePersonInfoActivity extends BaseMVActivity<ActivityUpdatePersonInfoBinding, UpdatePersonInfoViewModel> implements View.OnClickListener {

    /**
     * Title bar views. They exist only after ButterKnife.bind, so setTitleText must run after
     * initData has bound them.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Member taken from the "memberBean" extra. setTitleText reads its fields for types 1 to 9, so
     * callers must supply it for those types.
     */
    private MemberBean memberBean;

    @Override
    public void initData() {
        subTag = "修改组织员工信息页面";
        // Binding must come before setTitleText, which touches ivLeft, tvLeft, tvTitle and
        // tvRight.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent. Since 0 matches no case in setTitleText, the
        // title stays empty and the delete row stays visible.
        int updateType = intent.getIntExtra("updateType",0);
        memberBean = (MemberBean) intent.getSerializableExtra("memberBean");
        // The view model gets the same member instance and type, which its finish and updateInfo
        // calls can use later.
        viewModel.entity.set(memberBean);
        viewModel.updateType.set(updateType);
        // Watchers go on before setTitleText fills the fields. That way the first setText already
        // updates the view model value, the non-empty flag and the confirm button.
        initViewObservable();
        setTitleText(updateType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called every time the screen starts, so the bottom slide-in with alpha is applied on
        // each start, not only on first creation.
        overridePendingTransition(R.anim.enter_from_bottom,R.anim.hind_with_alpha);
    }

    @Override
    protected void outWithAnim() {
        // Exit plays only the slide-down animation; the 0 means no animation for the screen
        // underneath.
        overridePendingTransition(0,R.anim.out_from_bottom);
    }

    /**
     * Types: 1 nickname, 2 gender, 3 mobile, 4 email, 5 telephone, 6 QQ, 7 WeChat, 8 address, 9 website
     */
    public void setTitleText(int updateType){
        // Stays empty for a type outside 1 to 9, leaving the title blank.
        String titleStr = "";
        // The back arrow is hidden and replaced by a text Cancel button on the left and a Confirm
        // button on the right, both routed to onClick.
        ivLeft.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvLeft.setText("取消");
        tvRight.setText("确定");
        // Nickname and gender never offer a delete row. Every other type starts as shown, and its
        // case below narrows that to "only when the stored value is non-empty".
        if (updateType == 1 || updateType == 2){
            viewModel.isShowDelete.set(false);
        }else {
            viewModel.isShowDelete.set(true);
        }
        switch (updateType){
            case 1:
                titleStr = "昵称";
                showInput(binding.editName);
                // setText here fires the name watcher, which also sets viewModel.name and
                // aliasNotEmpty. The explicit set on the next line gives the same value.
                binding.editName.setText(memberBean.name);
                viewModel.name.set(memberBean.name);
                viewModel.deleteString.set("删除昵称");
                if (!TextUtils.isEmpty(memberBean.name)){
                    tvRight.setTextColor(ContextCompat.getColor(this, R.color.text_color));
                }else {
                    tvRight.setTextColor(ContextCompat.getColor(this, R.color.text_fourth_color));
                }
                // Recomputes the enabled state and colour from the stored name. For example, a
                // null or "" name leaves Confirm disabled and grey.
                setRightButtonStatue(memberBean.name);
                break;
            case 5:
                titleStr = "座机";
                showInput(binding.editTel);
                // Each contact case follows the same pattern: focus the field and request the
                // keyboard, seed the view model and the EditText, set the delete label, then gate
                // Confirm on the stored value.
                viewModel.tel.set(memberBean.telephone);
                binding.editTel.setText(memberBean.telephone);
                binding.editTel.setFocusable(true);
                viewModel.deleteString.set("删除座机");
                setRightButtonStatue(memberBean.telephone);
                // For example, an empty telephone hides the delete row, while "123" shows it.
                viewModel.isShowDelete.set(!TextUtils.isEmpty(memberBean.telephone));
                break;
            case 4:
                titleStr = "邮箱";
                showInput(binding.editEmail);
                viewModel.email.set(memberBean.email);
                binding.editEmail.setText(memberBean.email);
                viewModel.deleteString.set("删除邮箱");
                binding.editEmail.setFocusable(true);
                setRightButtonStatue(memberBean.email);
                viewModel.isShowDelete.set(!TextUtils.isEmpty(memberBean.email));
                break;
            case 3:
                titleStr = "手机号";
                showInput(binding.editPhone);
                viewModel.mobile.set(memberBean.mobile);
                binding.editPhone.setText(memberBean.mobile);
                viewModel.deleteString.set("删除手机号");
                binding.editPhone.setFocusable(true);
                setRightButtonStatue(memberBean.mobile);
                viewModel.isShowDelete.set(!TextUtils.isEmpty(memberBean.mobile));
                break;
            case 6:
                titleStr = "QQ";
                showInput(binding.editQQ);
                viewModel.qq.set(memberBean.qq);
                binding.editQQ.setText(memberBean.qq);
                binding.editQQ.setFocusable(true);
                viewModel.deleteString.set("删除QQ");
                setRightButtonStatue(memberBean.qq);
                viewModel.isShowDelete.set(!TextUtils.isEmpty(memberBean.qq));
                break;
            case 7:
                titleStr = "微信";
                showInput(binding.editWeChat);
                viewModel.wechat.set(memberBean.weixin);
                binding.editWeChat.setText(memberBean.weixin);
                viewModel.deleteString.set("删除微信");
                binding.editWeChat.setFocusable(true);
                setRightButtonStatue(memberBean.weixin);
                viewModel.isShowDelete.set(!TextUtils.isEmpty(memberBean.weixin));
                break;
            case 8:
                titleStr = "联系地址";
                showInput(binding.editContactAddress);
                viewModel.address.set(memberBean.address);
                binding.editContactAddress.setFocusable(true);
                binding.editContactAddress.setText(memberBean.address);
                viewModel.deleteString.set("删除联系地址");
                setRightButtonStatue(memberBean.address);
                viewModel.isShowDelete.set(!TextUtils.isEmpty(memberBean.address));
                break;
            case 9:
                titleStr = "个人站点";
                showInput(binding.editSite);
                // The website value is written to the address observable, while the site watcher
                // later writes edits to viewModel.site.
                viewModel.address.set(memberBean.website);
                binding.editSite.setText(memberBean.website);
                binding.editSite.setFocusable(true);
                viewModel.deleteString.set("删除个人站点");
                setRightButtonStatue(memberBean.website);
                viewModel.isShowDelete.set(!TextUtils.isEmpty(memberBean.website));
                break;
            // Gender has no text field, so this case neither calls showInput nor changes the
            // Confirm button's enabled state.
            case 2:
                titleStr = "性别";
                // Values 0 and 1 pass through unchanged, and any other gender value, such as -1 or
                // 7, becomes 2.
                if (memberBean.gender == 0){
                    viewModel.sex.set(0);
                }else if (memberBean.gender == 1){
                    viewModel.sex.set(1);
                }else {
                    viewModel.sex.set(2);
                }
                break;
        }
        tvTitle.setText(titleStr);
    }

    @Override
    public void initViewObservable() {
        // Every watcher uses only afterTextChanged. The other two callbacks are empty because only
        // the final text matters.
        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, clearing the field gives "". That sets name to "", sets
                // aliasNotEmpty to false, and disables Confirm.
                String name = s.toString();
                viewModel.name.set(name);
                if (TextUtils.isEmpty(name)){
                    viewModel.aliasNotEmpty.set(false);
                }else {
                    viewModel.aliasNotEmpty.set(true);
                }
                setRightButtonStatue(name);
            }
        });
        binding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same flow as the name watcher, but for the mobile field and phoneNotEmpty.
                String phone = s.toString();
                viewModel.mobile.set(phone);
                if (TextUtils.isEmpty(phone)){
                    viewModel.phoneNotEmpty.set(false);
                }else {
                    viewModel.phoneNotEmpty.set(true);
                }
                setRightButtonStatue(phone);
            }
        });
        binding.editTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Landline text goes to viewModel.tel, and telNotEmpty follows its emptiness.
                String tel = s.toString();
                viewModel.tel.set(tel);
                if (TextUtils.isEmpty(tel)){
                    viewModel.telNotEmpty.set(false);
                }else {
                    viewModel.telNotEmpty.set(true);
                }
                setRightButtonStatue(tel);
            }
        });
        binding.editEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Email text goes to viewModel.email, with emailNotEmpty as its emptiness flag.
                String email = s.toString();
                viewModel.email.set(email);
                if (TextUtils.isEmpty(email)){
                    viewModel.emailNotEmpty.set(false);
                }else {
                    viewModel.emailNotEmpty.set(true);
                }
                setRightButtonStatue(email);
            }
        });
        binding.editQQ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // QQ text goes to viewModel.qq, with qqNotEmpty as its flag.
                String qq = s.toString();
                viewModel.qq.set(qq);
                if (TextUtils.isEmpty(qq)){
                    viewModel.qqNotEmpty.set(false);
                }else {
                    viewModel.qqNotEmpty.set(true);
                }
                setRightButtonStatue(qq);
            }
        });
        binding.editContactAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Address text goes to viewModel.address, with contactAddressNotEmpty as its flag.
                String contactAddress = s.toString();
                viewModel.address.set(contactAddress);
                if (TextUtils.isEmpty(contactAddress)){
                    viewModel.contactAddressNotEmpty.set(false);
                }else {
                    viewModel.contactAddressNotEmpty.set(true);
                }
                setRightButtonStatue(contactAddress);
            }
        });
        binding.editWeChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // WeChat text goes to viewModel.wechat, with weChatNotEmpty as its flag.
                String weChat = s.toString();
                viewModel.wechat.set(weChat);
                if (TextUtils.isEmpty(weChat)){
                    viewModel.weChatNotEmpty.set(false);
                }else {
                    viewModel.weChatNotEmpty.set(true);
                }
                setRightButtonStatue(weChat);
            }
        });
        binding.editSite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Site text goes to viewModel.site, with siteNotEmpty as its flag.
                String site = s.toString();
                viewModel.site.set(site);
                if (TextUtils.isEmpty(site)){
                    viewModel.siteNotEmpty.set(false);
                }else {
                    viewModel.siteNotEmpty.set(true);
                }
                setRightButtonStatue(site);
            }
        });
    }

    /**
     * Enables Confirm with text_color when the argument is non-empty, and disables it with
     * text_fourth_color otherwise. TextUtils.isEmpty counts null as empty, so null member fields
     * also give the disabled state.
     */
    private void setRightButtonStatue(String rule){
        tvRight.setEnabled(!TextUtils.isEmpty(rule));
        tvRight.setTextColor(TextUtils.isEmpty(rule)?ContextCompat.getColor(this, R.color.text_fourth_color):ContextCompat.getColor(this, R.color.text_color));
    }

    public void showInput(final EditText editText) {
        // The field must have focus before showSoftInput, because the input method attaches to the
        // focused view. SHOW_IMPLICIT is only a hint, so the keyboard may not appear.
        editText.requestFocus();
        ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText
                , InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout inflated by the base class. Its binding class is ActivityUpdatePersonInfoBinding,
        // the source of the edit fields used above.
        return R.layout.activity_update_person_info;
    }

    @Override
    public int initVariableId() {
        // Data binding variable that receives the view model, so layout expressions can read its
        // observables such as isShowDelete and deleteString.
        return BR.viewModel;
    }

    @Override
    public void onClick(View v) {
        // Only the two title bar text buttons register this listener. Any other id falls through
        // and does nothing.
        switch (v.getId()){
            case R.id.tv_left:
                viewModel.finish();
                break;
            case R.id.tv_right:
                // Confirm is clickable only while setRightButtonStatue has enabled it, that is,
                // while the current field text is non-empty.
                viewModel.updateInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The view model's finish runs first, and then the default back handling closes the
        // screen.
        viewModel.finish();
        super.onBackPressed();
    }
}
