package com.talnetro.workapps.team;

import android.content.Intent;
import android.view.View;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.team.TeamMainActivity;

import java.util.Collections;

import org.robolectric.Robolectric;

import standin.server.TeamArea;

/** A team's home page, entered again after its component panel was left open: the page pulls the panel open on the given tab. */
public final class TeamHome {
    public static TeamMainActivity open(TeamArea.Team team, int tab) {
        BaseApplication.saveTeamsId(Collections.singletonMap(team.title, team.id));
        TeamMainActivity home = Robolectric.buildActivity(TeamMainActivity.class, new Intent(BaseApplication.application, TeamMainActivity.class)
                .putExtra("teamId", team.id).putExtra("tabIndex", tab)).setup().get();
        return panelOpen(home);
    }

    /** Waits until the home page's component panel is pulled open over the page. */
    public static TeamMainActivity panelOpen(TeamMainActivity home) {
        View panel = home.findViewById(R.id.fragment_component), full = home.findViewById(R.id.view_empty);
        AppTest.waitUntil(() -> panel.getHeight() > 0 && panel.getHeight() == full.getHeight());
        return home;
    }
}
