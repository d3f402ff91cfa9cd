/*
 * Holds the team info and managers for the component settings screen, and turns the three setting
 * taps into launches of ComponentSettingActivity. Each setting command builds a bundle that
 * carries the team's function settings under its own key, but only when that component's forbit
 * type is set. toSettingAct then adds the team id, chat id and manager list to every launch. The
 * team info must be set before any setting command runs, because toSettingAct reads its id and
 * chat id.
 */
package com.talnetro.workapps.ui.team;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.talnetro.workapps.base.ToolbarViewModel;
import com.talnetro.workapps.bean.team.TeamMainInfoBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * description ：团队组件设置VM
 */
public class ComponentManagerVM extends ToolbarViewModel {
    //团队信息
    private TeamMainInfoBean teamMainInfoBean;
    //团队管理员
    private List<TeamMemberBean> teamManagers;

    public ComponentManagerVM(@NonNull Application application) {
        super(application);
        setTitle("组件设置");
        // The list is created here so that setTeamMembers can append to it, and so that it is an
        // ArrayList, which is Serializable for the cast in toSettingAct.
        teamManagers = new ArrayList<>();
    }

    //设置团队信息
    public void setTeamMainInfoBean(TeamMainInfoBean teamMainInfoBean) {
        this.teamMainInfoBean = teamMainInfoBean;
    }

    public void setTeamMembers(List<TeamMemberBean> teamMembers) {
        // This appends rather than replaces, so calling it twice keeps the members from both
        // lists.
        this.teamManagers.addAll(teamMembers);
    }

    //团队聊天设置说明点击事件
    public BindingCommand chatDescDetail = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
    //文件上传下载设置说明点击事件
    public BindingCommand fileDescDetail = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
    //话题设置说明点击事件
    public BindingCommand topicDescDetail = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
    //团队聊天设置点击
    public BindingCommand chatSetting = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle extras = new Bundle();
            // When forbit_chat_type is null, no chatSetting extra is put, and
            // ComponentSettingActivity then skips its chat initialization.
            if (teamMainInfoBean != null && teamMainInfoBean.function_settings != null && teamMainInfoBean.function_settings.forbit_chat_type != null) {
                //聊天设置
                extras.putSerializable("chatSetting", teamMainInfoBean.function_settings);
            }
            toSettingAct(extras);
        }
    });
    //文件上传下载设置点击
    public BindingCommand fileSetting = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle extras = new Bundle();
            if (teamMainInfoBean != null && teamMainInfoBean.function_settings != null && teamMainInfoBean.function_settings.forbit_file_type != null) {
                //文件上传下载设置
                extras.putSerializable("fileSetting", teamMainInfoBean.function_settings);
            }
            toSettingAct(extras);
        }
    });
    //话题设置点击
    public BindingCommand topicSetting = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle extras = new Bundle();
            if (teamMainInfoBean != null && teamMainInfoBean.function_settings != null && teamMainInfoBean.function_settings.forbit_topic_type != null) {
                //话题设置
                extras.putSerializable("topicSetting", teamMainInfoBean.function_settings);
            }
            toSettingAct(extras);
        }
    });

    /**
     * The key chosen by the caller (chatSetting, fileSetting or topicSetting) tells
     * ComponentSettingActivity which section to set up; these three extras go with every key.
     */
    private void toSettingAct(Bundle extras) {
        extras.putLong("teamId", teamMainInfoBean.id);
        extras.putInt("chatId", teamMainInfoBean.chat_id);
        extras.putSerializable("teamManagers", (Serializable) teamManagers);
        startActivity(ComponentSettingActivity.class, extras);
    }
}
