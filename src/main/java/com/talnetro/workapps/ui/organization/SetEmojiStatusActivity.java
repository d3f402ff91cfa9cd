/*
 * Lets a member set a status made of an emoji and a short text. The previous values arrive as the
 * intent extras statusEmoji and statusDes and are copied into the view model in initData. Later
 * changes come from EmojiDialog, the view model's preset commands or typing in editStatus, and
 * each runs changeStatue, which updates statusNotEmpty and then enables or disables the save
 * button. Saving sends both settings in one request, posts refreshPersonStatus on EventBus and
 * closes the screen.
 */
package com.talnetro.workapps.ui.organization;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.talnetro.utilsmanager.StatusBarUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberSettingBean;
import com.talnetro.workapps.databinding.ActivitySetEmojiStatusBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.StaffManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 设置成员表情状态页面
 */
public class SetEmojiStatusActivity extends BaseMVActivity<ActivitySetEmojiStatusBinding, SetEmojiStatusViewModel>
        implements View.OnClickListener {

    private EmojiDialog emojiDialog;
    /**
     * statusDes also sets the save rule: if there was an earlier description, saving is allowed
     * even with empty fields. getStringExtra may return null here, which TextUtils.isEmpty treats
     * as empty.
     */
    private String statusEmoji = "", statusDes = "";//组织成员之前的状态

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            statusEmoji = getIntent().getStringExtra("statusEmoji");
            statusDes = getIntent().getStringExtra("statusDes");
        }
    }

    @Override
    public void initData() {
        subTag = "设置状态页面";
        if (!TextUtils.isEmpty(statusEmoji)) {
            viewModel.textEmoji.set(statusEmoji);
            viewModel.haveEmoji.set(true);
        }
        if (!TextUtils.isEmpty(statusDes)) {
            viewModel.status.set(statusDes);
        }
        /**
         * 初始化弹出dialog
         */
        emojiDialog = new EmojiDialog(this);
    }

    @Override
    public void initViewObservable() {
        // Preset commands in the view model fire this event after filling emoji and text; the
        // observed value is ignored and the check simply reruns.
        viewModel.uc.changeRightButtonStatue.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                changeStatue();
            }
        });

        emojiDialog.setItemCallBack(new EmojiDialog.ItemCallBack() {
            @Override
            void itemCallBack(String emojis) {
                viewModel.textEmoji.set(emojis);
                viewModel.haveEmoji.set(true);
                // A picked emoji can complete the emoji-and-text pair, so the save button is
                // checked again at once.
                changeStatue();
            }
        });

        /**
         * 编辑状态
         */
        binding.editStatus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The view model's status follows the raw, untrimmed text, while the checks below
                // trim it.
                viewModel.status.set(s.toString());
                changeStatue();
            }
        });
    }

    //编辑状态或者删除emoji状态时切换状态
    private void changeStatue() {
        // Trimmed, so text made only of spaces counts as empty.
        if (TextUtils.isEmpty(binding.editStatus.getText().toString().trim())) {
            viewModel.statusNotEmpty.set(false);
        } else {
            viewModel.statusNotEmpty.set(true);
        }
        setRightButtonStatue();
    }

    //是否可以点击提交按钮，只判断是否空
    private void setRightButtonStatue() {
        // Example: with no earlier description, an emoji plus "  " keeps the button disabled
        // because the trimmed text is empty; with an earlier description the button is enabled
        // whatever the fields hold.
        String statusStr = binding.editStatus.getText().toString().trim();
        String emoji = viewModel.textEmoji.get();
        if (TextUtils.isEmpty(statusDes)) {//之前的状态为空
            if (TextUtils.isEmpty(statusStr) || TextUtils.isEmpty(emoji)) {
                binding.btnRight.setEnabled(false);
                binding.btnRight.setTextColor(ContextCompat.getColor(this, R.color.text_fourth_color));
            } else {
                binding.btnRight.setEnabled(true);
                binding.btnRight.setTextColor(ContextCompat.getColor(SetEmojiStatusActivity.this, R.color.text_color));
            }
        } else {//之前有状态
            binding.btnRight.setEnabled(true);
            binding.btnRight.setTextColor(ContextCompat.getColor(SetEmojiStatusActivity.this, R.color.text_color));
        }
    }

    @Override
    protected void setStatusBar() {
        // Tints the status bar with the screen's background colour.
        StatusBarUtils.setColorDefault(this, ContextCompat.getColor(context, R.color.activity_background));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnRight://保存状态
                // The emoji is read from the displayed view rather than textEmoji; the check
                // repeats the button rule for the case with no earlier description, but uses the
                // untrimmed status text.
                String emoji = binding.textImageEmoji.getText().toString();
                if (TextUtils.isEmpty(statusDes) && (TextUtils.isEmpty(emoji) || TextUtils.isEmpty(viewModel.status.get()))) {
                    DialogUtils.showShortToast(context, "请设置状态");
                    return;
                }
                setStatusData(emoji, viewModel.status.get());
                break;
            case R.id.relativeEmoji://显示emoji的弹框
                emojiDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 请求网络
     *
     * @param emoji  emoji
     * @param status 状态文字
     */
    private void setStatusData(String emoji, String status) {
        // Both settings are always sent, emoji first, so empty values replace the earlier status
        // instead of being skipped.
        List<MemberSettingBean> datas = new ArrayList<>();
        MemberSettingBean emojiSetting = new MemberSettingBean("status_emoji", emoji);
        MemberSettingBean descSetting = new MemberSettingBean("status_desc", status);
        datas.add(emojiSetting);
        datas.add(descSetting);

        StaffManagerRequestHelper.getInstance().setMemberSetting(datas, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult o) {
                //提交成功，发送广播，刷新我的状态
                EventBus.getDefault().post(EventBusEnum.refreshPersonStatus);
                // Closing happens only in the success path shown here, after the event is posted.
                finish();
            }
        });
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set_emoji_status;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
