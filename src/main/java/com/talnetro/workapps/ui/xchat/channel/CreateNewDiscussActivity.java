/*
 * Screen for starting a new discussion inside a channel. initData reads the teamId extra and
 * stores it as the view model's channelId. It also fetches that channel's members into the view
 * model for the start request. The title field's watcher copies each edit into the view model. It
 * enables the start button and swaps its background only while the title is non-empty.
 */
package com.talnetro.workapps.ui.xchat.channel;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.team.TeamMembersBean;
import com.talnetro.workapps.databinding.ActivityCreateNewDiscussBinding;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

public class CreateNewDiscussActivity extends BaseMVActivity<ActivityCreateNewDiscussBinding, CreateNewDiscussViewModel> {

    private Drawable enableFalseDrawable;
    private Drawable enableDrawable;
    private long teamId;

    @Override
    public void initData() {
        enableFalseDrawable = ContextCompat.getDrawable(context, R.drawable.blue_circle_enable_false);
        enableDrawable = ContextCompat.getDrawable(context, R.drawable.blue_circle_enable);

        // 获取频道id
        teamId = getIntent().getLongExtra("teamId", 0);
        // A missing extra defaults to 0, which is not a valid id, so the screen is finished.
        if (teamId <= 0) {
            finish();
        }

        viewModel.channelId = teamId;

        // 获取频道的用户
        getTeamMembers(viewModel.channelId);
    }

    @Override
    public void initViewObservable() {
        binding.editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                viewModel.title.set(temp);

                // An empty title disables the start button. For example, typing "a" enables it,
                // and deleting it disables the button again.
                if (TextUtils.isEmpty(temp)) {
                    binding.textStartDiscuss.setEnabled(false);
                    viewModel.startBgDrawable.set(enableFalseDrawable);
                } else {
                    binding.textStartDiscuss.setEnabled(true);
                    viewModel.startBgDrawable.set(enableDrawable);
                }
            }
        });
    }

    /**
     * 获取频道成员，用于添加话题
     *
     * @param channelId 频道id
     */
    public void getTeamMembers(long channelId) {
        TeamRequestHelper.getInstance().getTeamMembers(TeamMembersBean.class, channelId, new AbstractRetrofitCallBack<TeamMembersBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // When data is null, the member list stays empty and the start command sends
                // nothing.
                if (result.data != null) {
                    TeamMembersBean bean = (TeamMembersBean) result.data;
                    // The old list is emptied, and then the field is pointed at the server's
                    // member list.
                    viewModel.memberBeanList.clear();

                    viewModel.memberBeanList = bean.members.members;
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_create_new_discuss;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
