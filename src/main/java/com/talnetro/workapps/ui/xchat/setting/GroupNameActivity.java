/*
 * Edits a group chat's name. initData reads chatId, chatType and the current name from the
 * launching intent, picks the length limit and title text from the chat type, and copies these
 * values into GroupNameViewModel. A TextWatcher copies each edit into the view model and refreshes
 * the "count/limit" label. It also enables the right title button only while text is present.
 * Tapping that button calls viewModel.updateName, which uses the values copied earlier, and the
 * left button closes the screen.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.welveria.xchat.model.ChatType;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityGroupNameBinding;

public class GroupNameActivity extends BaseMVActivity<ActivityGroupNameBinding, GroupNameViewModel> implements View.OnClickListener{

    private int chatId;
    private String chatType;
    /**
     * Starts at 20 and is reset in initData, to 50 for channels and 20 otherwise. It is used only
     * in the counter label text.
     */
    private int lengthTotal=20;
    private int textColor,enableColor;


    @Override
    public void initData() {
        subTag = "设置群聊名称页面";
        Intent intent=getIntent();
        textColor= ContextCompat.getColor(context,R.color.text_color);
        enableColor = ContextCompat.getColor(context,R.color.text_fourth_color);
        // A missing extra gives 0, which the check below treats as an invalid chat.
        chatId = intent.getIntExtra("chatId", 0);
        chatType = intent.getStringExtra("chatType");
        if (chatId <= 0) {
            finish();
        }
        // A null chatType does not equal the channel name, so it gets the group limit and title.
        boolean ifChannelType = TextUtils.equals(chatType, ChatType.CHANNEL.name);
        viewModel.ifChannelType.set(ifChannelType);
        if(ifChannelType){
            lengthTotal = 50;
            binding.relativeTitle.setTitleText(getText(R.string.discuss_theme).toString());
        }else{
            lengthTotal = 20;
            binding.relativeTitle.setTitleText(getText(R.string.group_name).toString());
        }

        String groupName=intent.getStringExtra("groupName");
        viewModel.name.set(groupName);
        viewModel.chatId = chatId;
        viewModel.chatType = chatType;
    }

    @Override
    public void initViewObservable() {
        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "Team A" in a group gives "6/20". length() counts UTF-16
                // units, so a surrogate-pair emoji adds 2.
                String content = s.toString();
                viewModel.name.set(content);
                // Empty text shows "0/limit" and disables the confirm button in the grey color, so
                // updateName cannot be triggered with an empty name.
                if(TextUtils.isEmpty(content)) {
                    viewModel.nameLength.set("0/"+lengthTotal);
                    viewModel.nameNotEmpty.set(false);
                    binding.relativeTitle.btnRight.setTextColor(enableColor);
                    binding.relativeTitle.btnRight.setEnabled(false);
                } else {
                    viewModel.nameNotEmpty.set(true);
                    viewModel.nameLength.set(content.length()+"/"+lengthTotal);
                    binding.relativeTitle.btnRight.setEnabled(true);
                    binding.relativeTitle.btnRight.setTextColor(textColor);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Clicks from views with other ids are ignored.
        switch (view.getId()) {
            case R.id.btnLeft:
                finish();
                break;
            case R.id.btnRight:
                viewModel.updateName();
                break;
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_group_name;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
