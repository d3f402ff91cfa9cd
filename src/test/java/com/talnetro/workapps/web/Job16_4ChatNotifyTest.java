package com.talnetro.workapps.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.github.welveria.xchat.model.msg.ChatNotifyMsg;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.handledao.UserInfoDaoHelper;
import com.talnetro.workapps.ui.notice.ChatDistributionUtil;
import com.talnetro.workapps.ui.organization.ShowForNewDeviceActivity;

import org.junit.Test;

/** Job 16.4: server notifications handed on by the chat connection refresh data or leave the organization. */
public class Job16_4ChatNotifyTest extends WebTest {

    private void notify(String type, String oid) {
        ChatNotifyMsg m = new ChatNotifyMsg();
        m.msgType = type;
        m.oid = oid;
        m.msg = "";
        ChatDistributionUtil.chatDistribution(BaseApplication.application, m);
    }

    @Test
    public void userInfoNoticeReloadsTheProfile() {
        user.name = "Alice Chen";
        notify("user.info", org.id);
        waitUntil(() -> "Alice Chen".equals(UserInfoDaoHelper.getInstance().queryUserRealName()));
    }

    @Test
    public void logoutNoticeOfTheCurrentOrganizationShowsTheNewDevicePage() {
        notify("organization.logout", "other-org");
        assertEquals(null, shadowOf(BaseApplication.application).getNextStartedActivity());
        notify("organization.logout", org.id);
        assertEquals(ShowForNewDeviceActivity.class.getName(),
                shadowOf(BaseApplication.application).getNextStartedActivity().getComponent().getClassName());
    }
}
