/*
 * Drives the CoreAccountImpl that Hummingbird.visit returns against the Store. A wrong password
 * must end in onFailure. The right password must leave a valid token that the Store maps to the
 * test user. The organization query must return org alone as joined and make it the selected one.
 * Every async result is appended to one list and each wait checks the list's size, so the three
 * calls run strictly one after another and got.get(n) is the result of call n+1.
 */
package com.talnetro.workapps.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import standin.server.Store;
import x.account.core.CoreAccount;
import x.account.core.CoreAccountImpl;
import x.account.entity.MyOrganizations;
import x.account.entity.Organization;
import x.account.entity.UserToken;
import x.common.component.Hummingbird;
import x.common.component.network.ApiCallback;
import x.common.component.network.ApiException;
import x.common.entity.Result;

/** Job 16.5: the x.account core logs in with a password and lists the user's organizations. */
public class Job16_5AccountCoreTest extends WebTest {

    @Test
    public void logsInWithPasswordAndListsOrganizations() {
        // An organization created by another user must not show up among the test user's joined
        // ones; the later size check of 1 proves that.
        Store.addOrg("Other Co", Store.addUser("bob", "13800000002", null, "pw"));
        CoreAccountImpl account = (CoreAccountImpl) Hummingbird.visit(CoreAccount.class);
        List<Object> got = new ArrayList<>();
        account.loginWithPassword("13800000001", "wrong", new ApiCallback<UserToken>() {
            @Override
            public void onSuccess(UserToken data) {
                got.add(data);
            }

            @Override
            public void onFailure(ApiException cause) {
                got.add(cause);
            }
        });
        waitUntil(() -> got.size() == 1);
        assertTrue(got.get(0) instanceof ApiException);
        account.loginWithPassword("13800000001", "pass1234", data -> got.add(data));
        waitUntil(() -> got.size() == 2);
        // Looking up the access token in the Store shows that the successful login kept the token
        // issued for this user, not just any token.
        assertEquals(user.id, Store.token(account.getValidityUserToken().getAccessToken()).userId);
        // The callback receives a Result wrapper, so getData unwraps it to the MyOrganizations
        // read at index 2.
        account.queryMyOrganizations(user.id, data -> got.add(data.getData()));
        waitUntil(() -> got.size() == 3);
        List<Organization> joined = ((MyOrganizations) got.get(2)).getJoined();
        assertEquals(1, joined.size());
        assertEquals(org.id, joined.get(0).getId());
        assertEquals(org.id, account.getSelectedOrganization().getId());
    }
}
