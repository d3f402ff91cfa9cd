/*
 * Checks how the app reacts when server data changes behind it. After a phone rebinding, the
 * stored profile must show the new mobile number. After the user is removed from two
 * organizations, exactly one page, the new-device page, must be started. Each test waits with
 * waitUntil instead of relying on a request's reply, because the effect it checks arrives later
 * than that reply.
 */
package com.talnetro.workapps.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.handledao.UserInfoDaoHelper;
import com.talnetro.workapps.helper.UserInfoManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.ui.organization.ShowForNewDeviceActivity;
import com.talnetro.workapps.ui.xchat.XChatUtils;

import org.junit.Before;
import org.junit.Test;

import standin.server.OrganizationArea;
import standin.server.Store;

/** Job 16.4: server notifications pushed through the chat connection refresh data or leave the organization. */
public class Job16_4ChatNotifyTest extends WebTest {

    @Before
    public void connect() {
        XChatUtils.getInstance().xchatStatus = null;
        XChatUtils.getInstance().getXChatToken();
        waitUntil(() -> XChatUtils.getInstance().ifConnectStatus());
    }

    @Test
    public void userInfoNoticeReloadsTheProfile() {
        // The reply callback is left empty because the real check is the wait below. That wait
        // ends only when the profile stored by UserInfoDaoHelper holds the new number;
        // Store.issueCode supplies the code that number needs.
        UserInfoManagerRequestHelper.getInstance().bindPhone(Long.parseLong(user.id), "13900000009", Store.issueCode("13900000009"),
                new AbstractRetrofitCallBack(BaseApplication.mContext) {
                    @Override
                    public void onSuccessResult(NormalResult r) {
                    }
                });
        waitUntil(() -> "13900000009".equals(UserInfoDaoHelper.getInstance().queryUserInfo().mobile));
    }

    @Test
    public void removalFromTheCurrentOrganizationShowsTheNewDevicePage() {
        // The user also joins a second organization created by another user. Removal from that one
        // comes first and must not open any page; only removal from org, the one signed in,
        // should.
        Store.Org other = Store.addOrg("Beta", Store.addUser("bob", "13800000002", null, "pw"));
        Store.addMember(other, user);
        OrganizationArea.remove(other, user);
        OrganizationArea.remove(org, user);
        waitUntil(() -> shadowOf(BaseApplication.application).peekNextStartedActivity() != null);
        assertEquals(ShowForNewDeviceActivity.class.getName(),
                shadowOf(BaseApplication.application).getNextStartedActivity().getComponent().getClassName());
        // settle lets any remaining work run. The empty queue afterwards shows that no second
        // activity was started, for example one for the removal from Beta.
        settle();
        assertNull(shadowOf(BaseApplication.application).getNextStartedActivity());
    }
}
