/*
 * Checks PersonCardActivity against Bob's member record. Without a privacy setting the mobile
 * number is masked. With secret_mobile set to "0" in OrganizationArea.settings it shows in full,
 * and the send-card button starts CardChooseActivity flagged as coming from the card. A second
 * test opens CardChooseActivity and expects the website in the row that holds the checkSite box.
 */
package com.talnetro.workapps.organization;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.person.PersonCardActivity;
import com.talnetro.workapps.ui.xchat.CardChooseActivity;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.OrganizationArea;
import standin.server.Store;

/** Job 14.5: my business card hides what I keep private, and can be sent to a chat. */
public class Job14_5BusinessCardTest extends AppTest {

    @Test
    public void cardHidesPrivateMobileAndSends() {
        Store.Org acme = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        Store.Member bob = acme.members.get(acme.creator);
        bob.info.put("weixin", "bob_wx");
        signIn(Store.users.get(acme.creator), acme);
        PersonCardActivity card = Robolectric.buildActivity(PersonCardActivity.class).setup().get();
        // The weixin value appearing marks the card as loaded from Bob's info.
        waitUntil(() -> texts(card.getWindow().getDecorView()).contains("bob_wx"));
        // With no setting stored, 13800000002 shows as 138 followed by eight asterisks.
        assertTrue(texts(card.findViewById(R.id.tv_phone)).contains("138********"));

        // A fresh PersonCardActivity is built below to pick up this change, because the first card
        // has already loaded.
        OrganizationArea.settings.put(bob.empId, new LinkedHashMap<>());
        OrganizationArea.settings.get(bob.empId).put("secret_mobile", "0");
        PersonCardActivity open = Robolectric.buildActivity(PersonCardActivity.class).setup().get();
        waitUntil(() -> texts(open.findViewById(R.id.tv_phone)).contains("13800000002"));
        open.findViewById(R.id.tv_send_card).performClick();
        Intent send = Orgs.started(CardChooseActivity.class);
        assertTrue(send.getBooleanExtra("isFromPersonCard", false));
    }

    @Test
    public void cardPickerShowsWebsiteInSiteRow() {
        Store.Org acme = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        Store.Member bob = acme.members.get(acme.creator);
        bob.info.put("address", "1 Main St");
        bob.info.put("website", "bob.example");
        signIn(Store.users.get(acme.creator), acme);
        CardChooseActivity pick = Robolectric.buildActivity(CardChooseActivity.class).setup().get();
        // The row is the parent of the checkSite box. Setting an address as well means the check
        // fails if that row showed the address instead of the website.
        View site = (View) pick.findViewById(R.id.checkSite).getParent();
        waitUntil(() -> texts(site).contains("bob.example"));
    }
}
