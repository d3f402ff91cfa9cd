/*
 * Team settings screen. It reads the team id, owner id and a new-application flag from the launch
 * intent, asks the view model to load team info and members, and reacts to view-model events. It
 * can open the team management screen for a result and add a home-screen shortcut to the team's
 * main page. The team description is clipped to two lines with a "全文" link that shows the full
 * text in a dialog. While alive it listens on EventBus to reload info or members when refresh
 * events are posted.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.talnetro.utilsmanager.AddShortcutUtil;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityTeamSettingBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队设置界面
 */
public class SettingActivity extends BaseMVActivity<ActivityTeamSettingBinding, SettingViewModel> {
    /**
     * 0 when the intent has no "teamId"; passed unchanged to every view-model load.
     */
    private long teamId;
    private String ownerId;
    /**
     * Last non-empty description from the view model, shown by the full-text dialog. An empty
     * later value hides the section but leaves the old text here.
     */
    private String teamDesc;
    private boolean haveNewApply;

    @Override
    public void initParam() {
        super.initParam();
        subTag = "团队设置页面";

        Intent intent = getIntent();
        if (intent != null) {
            teamId = intent.getLongExtra("teamId", 0);
            ownerId = intent.getStringExtra("ownerId");
            haveNewApply = intent.getBooleanExtra("haveNewApply",false);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy; onMessageEvent receives refresh events
        // only while registered.
        EventBus.getDefault().register(this);

        // The link becomes visible only when the description exceeds two lines, and teamDesc is
        // already set by then.
        binding.setLine.setOnClickListener(v -> {
            MaterialDialogUtils.showTipDialog(this, "小站简介", teamDesc, "确定", null);
        });

        // Loads start here, after initParam has read teamId from the intent.
        viewModel.getTeamInfo(teamId);
        viewModel.getTeamMembers(teamId);
        viewModel.setNewApplyStatue(haveNewApply);//设置是否有新的申请
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The Boolean value is ignored; any emission opens TeamManagerActivity with request code
        // 1. teamMemberNum is read at that moment, so it reflects the most recent member load.
        viewModel.uc.intentEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                startActivityForResult(new Intent(SettingActivity.this, TeamManagerActivity.class)
                        .putExtra("teamId", teamId)
                        .putExtra("teamMemberNum", viewModel.teamMemberNum)
                        .putExtra("ownerId", ownerId), 1);
            }
        });
        viewModel.uc.addShortcut.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                addShortcut();
            }
        });

        //简介内容
        viewModel.uc.teamDesc.observe(this, s -> {
            // An empty or null description hides the whole description block.
            if (TextUtils.isEmpty(s)) {
                binding.llDesc.setVisibility(View.GONE);
            } else {
                teamDesc = s;
                binding.llDesc.setVisibility(View.VISIBLE);
                // The line limit is lifted before setting the text so getLineCount reports the
                // full wrapped count, and post defers the check until layout has measured it.
                // Example: a five-line description gives count 5 > 2, so it is clipped to two
                // lines and the link shows.
                binding.tvDesc.setMaxLines(Integer.MAX_VALUE);
                binding.tvDesc.setText(s);
                binding.tvDesc.post(() -> {
                    if (binding.tvDesc.getLineCount() > 2) {
                        binding.tvDesc.setMaxLines(2);
                        binding.setLine.setVisibility(View.VISIBLE);
                        binding.setLine.setText("全文");
                    } else {
                        binding.setLine.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    //添加快捷方式
    private void addShortcut() {
        Intent mIntent = new Intent(this, TeamMainActivity.class);
        // Expects teamInfo to already hold the loaded team; its id goes into the shortcut intent
        // so the main page opens that team.
        mIntent.putExtra("teamId", viewModel.teamInfo.get().id);
        boolean mResult = AddShortcutUtil.addShortcut(this, viewModel.teamInfo.get().title,
                R.drawable.icon_team_logo_default, mIntent, 2);
        // Nothing is shown when adding the shortcut fails.
        if (mResult) {
            DialogUtils.closeItemDialog();
            ToastUtils.showShort("添加成功");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2 with a non-empty result is handled: a grant retries addShortcut, a
        // denial shows a toast.
        if (requestCode == 2 && grantResults.length != 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("请您应用快捷方式权限");
            } else {
                addShortcut();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEnum mEnum) {
        // Any other enum value is ignored.
        if (mEnum == EventBusEnum.refreshTeamInfo) {
            viewModel.getTeamInfo(teamId);
        } else if (mEnum == EventBusEnum.refreshTeamMembers) {
            viewModel.getTeamMembers(teamId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registration actually took place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_team_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
