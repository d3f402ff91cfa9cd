/*
 * Sends the com.talnetro.workapps.refresh.token broadcast and checks that both stored tokens are
 * replaced. The personal token must become a new one for the same user, and the company token one
 * for the same organization and user.
 */
package com.talnetro.workapps.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.handledao.SaveCompanyTokenInfo;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;

import org.junit.Test;

import standin.server.Store;

/** Job 16.3: the refresh alarm renews the user token, and with it the organization token. */
public class Job16_3TokenRefreshTest extends WebTest {

    @Test
    public void refreshAlarmRenewsUserAndOrgTokens() {
        String oldUser = SavePersonalTokenInfo.getInstance().queryToken();
        String oldOrg = SaveCompanyTokenInfo.getInstance().queryToken();
        BaseApplication.application.sendBroadcast(new Intent("com.talnetro.workapps.refresh.token")
                .setPackage(BaseApplication.application.getPackageName()));
        // Waiting on the organization token covers both, since it is renewed along with the user
        // token.
        waitUntil(() -> !oldOrg.equals(SaveCompanyTokenInfo.getInstance().queryToken()));
        String newUser = SavePersonalTokenInfo.getInstance().queryToken();
        assertNotEquals(oldUser, newUser);
        // Store.token resolves a token to its record, which must still belong to the same user.
        assertEquals(user.id, Store.token(newUser).userId);
        Store.Token org = Store.token(SaveCompanyTokenInfo.getInstance().queryToken());
        assertEquals(this.org.id, org.orgId);
        assertEquals(user.id, org.userId);
    }
}
