/*
 * Lets the user set a remark on one member, saving it first on the server and then in local
 * storage. initData reads the "remark" and "memberId" extras; a non-empty incoming remark switches
 * on edit mode. The right title button calls setRemark, whose success callback stores the remark
 * through MemberRemarkDaoHelper and closes the screen. The left button hides the keyboard and
 * closes without saving.
 */
package com.talnetro.workapps.ui.addressbook;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnetro.utilsmanager.keyboard.KeyBoardUtils;
import com.talnetro.utilsmanager.view.ClearEditText;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.handledao.MemberRemarkDaoHelper;
import com.talnetro.workapps.helper.StaffManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

/**
 * 给成员设置备注
 */
public class SetMemberRemarkActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_remark)
    ClearEditText etRemark;

    private String memberId;

    /**
     * True only when an existing remark was passed in. In that case setRemark accepts an empty
     * remark, which clears the existing one.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_member_remark);
        ButterKnife.bind(this);
        subTag = "设置成员备注页面";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        ivLeft.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("取消");
        tvTitle.setText("设置备注");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.text_color));

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text over 20 characters only triggers a toast. Nothing here shortens the text,
                // so a longer remark still reaches setRemark.
                if (s.toString().length() > 20) {
                    showShortToast("备注最长20个字");
                }
            }
        });

        etRemark.requestFocus();
    }

    @Override
    protected void initData() {
        String remark = getIntent().getStringExtra("remark");
        memberId = getIntent().getStringExtra("memberId");
        if (!TextUtils.isEmpty(remark)) {
            etRemark.setText(remark);
            isEdit = true;
        } else {
            isEdit = false;
        }
    }

    /**
     * Left empty because both buttons are handled by onViewClicked, which is wired up by the
     * binding class.
     */
    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.tv_right, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                setRemark();
                break;
            case R.id.tv_left:
                KeyBoardUtils.closeSoftKeyInput(SetMemberRemarkActivity.this);
                finish();
                break;
        }
    }

    private void setRemark() {
        // Trimming makes a whitespace-only entry count as empty.
        final String remark = etRemark.getText().toString().trim();
        // For a new remark, "  " shows a toast and stops. When editing "Bob" down to "", the
        // request is still sent with an empty remark.
        if (TextUtils.isEmpty(remark) && !isEdit) {
            showShortToast("请先填写备注");
            return;
        }

        StaffManagerRequestHelper.getInstance().setMemberRemark(memberId, remark, "", new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                showShortToast("设置成功");
                // The local copy is written only after the server reports success, so a failed
                // request leaves local data unchanged.
                MemberRemarkDaoHelper.getInstance().insetNewRemark(memberId, remark);
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the slide-up entrance also plays when the screen returns to
        // the foreground.
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.hind_with_alpha);
    }

    @Override
    protected void outWithAnim() {
        // Slides this screen out downward; 0 gives the screen underneath no entry animation.
        overridePendingTransition(0, R.anim.out_from_bottom);
    }
}
