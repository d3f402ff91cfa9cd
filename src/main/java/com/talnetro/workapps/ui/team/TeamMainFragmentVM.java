/*
 * Holds the team tab's fragment state: commands that open global search, open the team
 * introduction web page, or ask the view, via a one-shot event, to start team creation. The team
 * and group lists are public fields with no loading code here, so whatever uses them fills them.
 */
package com.talnetro.workapps.ui.team;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talnetro.workapps.bean.team.TeamGroupBean;
import com.talnetro.workapps.bean.team.TeamsBean;
import com.talnetro.workapps.constants.ConstantsNetworkUrl;
import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.ui.query.QueryEnterManager;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class TeamMainFragmentVM extends BaseViewModel {

    /**
     * Unlike the activity's observable, this class and its event are public, so the fragment can
     * observe createTeam directly.
     */
    public class UiChangeObservable {
        public SingleLiveEvent<Boolean> createTeam = new SingleLiveEvent<>();
    }

    public UiChangeObservable uc = new UiChangeObservable();

    public BindingCommand search = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            QueryEnterManager.getInstance().goToGlobalQueryActivity(context);
        }
    });

    /**
     * Team creation isn't started here; the view reacts to the posted event.
     */
    public BindingCommand createTeam = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.createTeam.setValue(true);
        }
    });

    public BindingCommand seeTeamDesc = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            JsBridgeWebActivity.open(context, "小站介绍", ConstantsNetworkUrl.TEAM_DESC_URL);
        }
    });

    /**
     * Both lists start empty and are never filled by this class.
     */
    public List<TeamsBean> teamsList = new ArrayList<>();
    public List<TeamGroupBean> items = new ArrayList<>();

    public TeamMainFragmentVM(@NonNull Application application) {
        super(application);
    }
}
