/*
 * Builds the display state for one row in a team list from a TeamsBean, filling the observable
 * title, group label, description and visibility flags once, at construction. The description
 * depends on the mode: other teams show their introduction, and archived teams show a local member
 * name plus the formatted create_time. A row click opens TeamMainActivity with a bundle holding
 * the team id, title and first-visit flag. A long click asks for confirmation, sends a request
 * that toggles the pinned state, and posts refreshTeams when the request succeeds.
 */
package com.talnetro.workapps.ui.team;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.TeamsBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.handledao.TeamGroupDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.Iterator;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.greenrobot.eventbus.EventBus;

/**
 * 团队item项
 */
public class MainFragmentTeamItemVM extends ItemViewModel {

    /**
     * Holds the full team title for the user's own teams, but only the first 8 characters plus
     * "..." for other teams.
     */
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> type = new ObservableField<>();
    /**
     * Stays unset for non-archived own teams, and also when building the archive text throws.
     */
    public ObservableField<String> desc = new ObservableField<>();

    /**
     * VISIBLE only when the local group lookup for group_id returns a non-empty name.
     */
    public ObservableInt showGroup = new ObservableInt(View.GONE);
    public ObservableInt isFullStaffTeam = new ObservableInt(View.GONE);
    /**
     * True only when dnd is not 1 and unread_msg_count is above zero; for example dnd=1 with 3
     * unread gives false here and true for isNotDisturb.
     */
    public boolean showMsgCount;//是否显示未读数
    public boolean isNotDisturb;//是否免打扰

    public TeamsBean myTeam;

    /**
     * When both isOther and isArchive are set, isOther wins and the introduction is shown.
     */
    private boolean isOther;
    private boolean isArchive;//是否是已归档的团队
    private Context context;

    public MainFragmentTeamItemVM(@NonNull BaseViewModel viewModel, TeamsBean myTeam,
                                  boolean isOther, boolean isArchive) {
        super(viewModel);
        // The parent view model's context is kept for the pin dialog, the request callback and the
        // toast.
        this.context = viewModel.context;
        this.myTeam = myTeam;
        this.isOther = isOther;
        this.isArchive = isArchive;
        // Runs once, so later changes to myTeam are not reflected in the observables.
        setData();
    }

    //初始化数据
    private void setData() {
        if (isOther) {
            desc.set(myTeam.introduction);
        } else if (isArchive) {
            // Any exception from the name lookup or the date formatting is only logged, and desc
            // keeps its previous value.
            try {
                String name = queryMemberName(myTeam.eid);
                String date = DateUtils.timeStamp2Date(String.valueOf(myTeam.create_time), "yyyy-MM-dd HH:mm");
                // If no local member matches eid, the name is empty and the text starts directly
                // with 归档于.
                desc.set(name + "归档于" + date);
            } catch (Exception e) {
                MLog.e("MainFragmentTeamItemVM", e.toString());
            }
        }

        String gTitle = TeamGroupDaoHelper.getInstance().queryGroupName(myTeam.group_id);

        if (TextUtils.isEmpty(gTitle)) {
            showGroup.set(View.GONE);
        } else {
            showGroup.set(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(myTeam.title)) {
            // For example a 10-character title "ABCDEFGHIJ" becomes "ABCDEFGH..."; titles of 8
            // characters or fewer are kept whole.
            String shortTitle = myTeam.title.length() > 8 ? myTeam.title.substring(0, 8) + "..." : myTeam.title;
            if (isOther) {
                title.set(shortTitle);
            } else {
                title.set(myTeam.title);
            }
        }

        // The group label is cut to 5 characters plus "...", so a 7-character name keeps its first
        // 5.
        gTitle = gTitle.length() > 5 ? gTitle.substring(0, 5) + "..." : gTitle;

        type.set(" · " + gTitle);

        showMsgCount = myTeam.dnd != 1 && myTeam.unread_msg_count > 0;
        isNotDisturb = myTeam.dnd == 1;

        if (myTeam.is_all) {
            isFullStaffTeam.set(View.VISIBLE);
        } else {
            isFullStaffTeam.set(View.GONE);
        }

    }

    /**
     * Returns an empty string instead of null when there is no local record, so the archive text
     * concatenation never prints "null".
     */
    private String queryMemberName(String eid) {
        MemberBean bean = MembersDaoHelper.getInstance().queryMemberInfo(eid);
        if (bean != null) {
            return bean.name;
        } else {
            return "";
        }
    }

    //条目点击事件，跳转到下一个页面
    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            jumpToNext();
        }
    });

    public BindingCommand longClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

            // The prompt follows the current is_top value, and the request below sends its
            // negation.
            String hint = myTeam.is_top ? "您确定要取消置顶吗？" : "您确定要置顶";
            MaterialDialog.Builder dialog = MaterialDialogUtils.showSampleDialog(context, hint, "确定");
            dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Sends code 7 with the toggled is_top flag and the team id; myTeam itself is
                    // not updated here, so the change reaches the list only through the refresh
                    // event.
                    TeamRequestHelper.getInstance().changeTeamInfo(context, 7, !myTeam.is_top,
                            myTeam.id, "0", "0", new AbstractRetrofitCallBack(context) {
                                @Override
                                public void onSuccessResult(NormalResult result) {
                                    EventBus.getDefault().post(EventBusEnum.refreshTeams);
                                    DialogUtils.showShortToast(context, "操作成功");
                                }
                            });
                }
            });
            dialog.show();
        }
    });

    private void jumpToNext() {
        Bundle bundle = new Bundle();
        // Defaults to the bean title and is replaced by the key of the application's team map
        // whose value equals this team's id.
        String title = myTeam.title;

        bundle.putLong("teamId", myTeam.id);
        Map<String, Long> teams = BaseApplication.getTeamsId();
        // Stays true when the map is null or when no entry matches the id.
        boolean isFirstCome = true;//是不是第一次进入该团队
        if (teams != null) {
            for (String key : teams.keySet()) {
                // The map value is unboxed and compared numerically with the long id; the first
                // matching key ends the search.
                if (teams.get(key) == myTeam.id) {
                    title = key;
                    isFirstCome = false;
                    break;
                }
            }
        }


        bundle.putString("teamTitle", title);
        bundle.putBoolean("isOther", isOther);
        bundle.putBoolean("isFirstCome", isFirstCome);

        viewModel.startActivity(TeamMainActivity.class, bundle);
    }

}
