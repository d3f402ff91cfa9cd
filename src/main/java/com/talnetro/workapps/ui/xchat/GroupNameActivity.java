/*
 * Screen for editing the group name. initData copies chatId, chatType and the current name from
 * the launching Intent into GroupNameViewModel. A text watcher keeps the model's name, character
 * counter and non-empty flag in step with the input. The right-hand button hands saving to
 * updateName, while the return button closes the page.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityGroupNameBinding;

/**
 * description: 群聊名称设置页面
 */
public class GroupNameActivity extends BaseMVActivity<ActivityGroupNameBinding, GroupNameViewModel> implements View.OnClickListener {

    private int chatId;
    private String chatType;

    @Override
    public void initData() {
        subTag = "设置群聊名称页面";

        Intent intent = getIntent();
        // A missing extra gives chatId 0.
        chatId = intent.getIntExtra("chatId", 0);
        chatType = intent.getStringExtra("chatType");
        String groupName = intent.getStringExtra("groupName");

        viewModel.name.set(groupName);
        viewModel.chatId = chatId;
        viewModel.chatType = chatType;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_group_name;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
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
                String name = s.toString();
                // updateName reads viewModel.name, so every edit is copied there.
                viewModel.name.set(name);
                // The counter is display only: "abc" shows 3/20, and empty text shows 0/20 with
                // the flag false. Nothing here stops text past 20 characters; validation runs only
                // on save in updateName.
                if (TextUtils.isEmpty(name))
                {
                    viewModel.nameLength.set("0/20");
                    viewModel.nameNotEmpty.set(false);
                } else {
                    viewModel.nameNotEmpty.set(true);
                    viewModel.nameLength.set(name.length() + "/20");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id, and any other id is ignored.
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnRight:
                viewModel.updateName();
                break;
            default:
                break;
        }
    }
}
