/*
 * Bob, signed in with no current organization, taps Acme on ShowForNewDeviceActivity. MainActivity
 * must start with Acme saved as the current organization, the saved company token must belong to
 * Acme, and the members must reach the local database. The second test first ages the saved
 * personal token past its lifetime, both in Store and on the device, so entering has to succeed
 * after a refresh.
 */
package com.talnetro.workapps.organization;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.MainActivity;
import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.PersonalTokenBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.handledao.SaveCompanyTokenInfo;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.ui.organization.ShowForNewDeviceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.Store;

/** Job 2.2: enter an organization from my organizations: its token, its data, then the main screen. */
public class Job2_2EnterOrganizationTest extends AppTest {

    @Test
    public void tapOnOrganizationEntersIt() {
        Store.Org acme = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        // Eve brings Acme's membership to two, the count checked at the end.
        Store.addMember(acme, Store.addUser("eve", "13800000005", null, "pw"));
        signIn(Store.users.get(acme.creator), null);
        ShowForNewDeviceActivity page = Robolectric.buildActivity(ShowForNewDeviceActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rvCompanyList);
        Orgs.row(list, 0).performClick();
        Orgs.started(MainActivity.class);
        assertEquals(acme.id, OrganizationDaoHelper.getInstance().queryOrganizationId());
        // Store.token resolves the saved company token, whose orgId names the organization it was
        // issued for.
        assertEquals(acme.id, Store.token(SaveCompanyTokenInfo.getInstance().queryToken()).orgId);
        waitUntil(() -> MembersDaoHelper.getInstance().queryDBInfo() != null);
        assertEquals(2, MembersDaoHelper.getInstance().queryDBInfo().members.size());
    }

    @Test
    public void enteringWithAnExpiredPersonalTokenRefreshesItFirst() {
        Store.Org acme = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        signIn(Store.users.get(acme.creator), null);
        ShowForNewDeviceActivity page = Robolectric.buildActivity(ShowForNewDeviceActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rvCompanyList);
        // The row is taken before the token is aged, so the page has already loaded with a valid
        // token.
        android.view.View row = Orgs.row(list, 0);
        // the page stayed open: the personal token was saved two and a half hours ago and has run out
        PersonalTokenBean pt = SavePersonalTokenInfo.getInstance().queryLoginInfo();
        // expiresAt is in seconds, so this token ran out 1800 seconds, half an hour, ago.
        Store.tokens.get(pt.access_token).expiresAt = System.currentTimeMillis() / 1000 - 1800;
        // The device's copy is aged in milliseconds by the lifetime plus the same 1800 seconds, so
        // its saved time agrees with Store's expiry.
        pt.time = DateUtils.longToString(System.currentTimeMillis() - (Store.tokenLifetime + 1800) * 1000);
        SavePersonalTokenInfo.getInstance().saveLoginInfo(pt);
        row.performClick();
        Orgs.started(MainActivity.class);
        // Entry must still yield a company token for Acme, which requires the personal token to
        // have been refreshed first.
        assertEquals(acme.id, Store.token(SaveCompanyTokenInfo.getInstance().queryToken()).orgId);
    }
}
