/*
 * Drives the group management screen for a group that A created with B and C. It turns on the two
 * member permissions and mutes everyone except B through the whitelist chooser. It then transfers
 * ownership to C. Each child screen is built from the Intent the parent started, and each result
 * is handed back by hand. Outcomes are read from ChatRestArea's per-team settings and from the
 * chat's owner_eid.
 */
package com.talnetro.workapps.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.xchat.ChooseCanSpeakActivity;
import com.talnetro.workapps.ui.xchat.setting.GroupChatManagerActivity;
import com.talnetro.workapps.ui.xchat.setting.SetNoSpeakActivity;
import com.talnetro.workapps.ui.xchat.setting.SetNoSpeakViewModel;
import com.talnetro.workapps.ui.xchat.setting.TransferOwnerActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.chat.ChatServer;
import standin.server.ChatRestArea;

public class Job6_6ManageGroupTest extends ChatTest {

    @Test
    public void setsPermissionsMutesWithAWhiteListAndTransfersOwnership() {
        int team = chat("users", "Team", eidA, eidB, eidC);
        Intent open = new Intent(BaseApplication.application, GroupChatManagerActivity.class).putExtra("chatId", team).putExtra("chatType", "users");
        GroupChatManagerActivity a = Robolectric.buildActivity(GroupChatManagerActivity.class, open).setup().get();
        View root = a.getWindow().getDecorView();
        // The transfer row appears only once the group data has loaded.
        waitUntil(() -> find(root, "转让群主") != null);

        click(root, "允许群成员修改群名称和群公告");
        click(root, "允许群成员邀请新成员");
        // Both permission switches are awaited together as general_settings and join_settings.
        waitUntil(() -> ChatRestArea.settings.get(team).general_settings && ChatRestArea.settings.get(team).join_settings);

        // mute everyone but Bob
        click(root, "群内禁言");
        SetNoSpeakActivity mute = Robolectric.buildActivity(SetNoSpeakActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The mute screen is ready only when its view model has group info and its private
        // memberBeanList field, read by reflection, is non-empty. A rename of that field breaks
        // this wait.
        waitUntil(() -> ViewModelProviders.of(mute).get(SetNoSpeakViewModel.class).groupChatInfoBean != null && !((List<?>) ReflectionHelpers.getField(mute, "memberBeanList")).isEmpty());
        click(mute.getWindow().getDecorView(), "全员禁言");
        // Muting everyone sets forbit_settings for the team.
        waitUntil(() -> ChatRestArea.settings.get(team).forbit_settings);
        RecyclerView tiles = expand((RecyclerView) mute.findViewById(R.id.recycler));
        // The first tile's add image opens the chooser for who may still speak.
        tiles.getChildAt(0).findViewById(R.id.imageAdd).performClick();
        Intent chooser = shadowOf(mute).getNextStartedActivity();
        ChooseCanSpeakActivity choose = Robolectric.buildActivity(ChooseCanSpeakActivity.class, chooser).setup().get();
        RecyclerView people = expand((RecyclerView) choose.findViewById(R.id.recyclerMember));
        row(people, "Bob").findViewById(R.id.rlItem).performClick();
        choose.findViewById(R.id.textSure).performClick();
        // The chooser's result Intent is handed back to the mute screen, which then updates the
        // whitelist.
        shadowOf(mute).receiveResult(chooser, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        waitUntil(() -> ChatRestArea.settings.get(team).white_list.contains(eidB));
        // Only B is whitelisted; C, who was not picked, is not.
        assertTrue(!ChatRestArea.settings.get(team).white_list.contains(eidC));

        // hand the group to Carol
        click(root, "转让群主");
        TransferOwnerActivity transfer = Robolectric.buildActivity(TransferOwnerActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView members = transfer.findViewById(R.id.recyclerMember);
        waitUntil(() -> texts(expand(members)).contains("Carol"));
        // Picking C opens a confirmation dialog. After OK the owner_eid seen by A becomes C's eid.
        row(members, "Carol").findViewById(R.id.rlItem).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(transfer::isFinishing);
        assertEquals(eidC, ((Map<?, ?>) ChatServer.get().chatInfo(team, eidA).get("chat")).get("owner_eid"));
    }
}
