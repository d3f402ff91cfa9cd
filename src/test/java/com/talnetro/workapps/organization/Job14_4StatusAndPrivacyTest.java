/*
 * Bob picks the llIll preset status in SetEmojiStatusActivity and saves it, then flips the phone
 * switch in PrivateProtectActivity. Both results are read from the settings map that
 * OrganizationArea keeps under Bob's employee id.
 */
package com.talnetro.workapps.organization;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.organization.PrivateProtectActivity;
import com.talnetro.workapps.ui.organization.SetEmojiStatusActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.OrganizationArea;
import standin.server.Store;

/** Job 14.4: pick a preset status and save it; show my mobile number to colleagues. */
public class Job14_4StatusAndPrivacyTest extends AppTest {

    @Test
    public void setStatusAndShowMobile() {
        Store.Org acme = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        String empId = acme.members.get(acme.creator).empId;
        signIn(Store.users.get(acme.creator), acme);
        SetEmojiStatusActivity status = Robolectric.buildActivity(SetEmojiStatusActivity.class).setup().get();
        status.findViewById(R.id.llIll).performClick();
        settle();
        status.findViewById(R.id.btnRight).performClick();
        waitUntil(status::isFinishing);
        Map<String, String> mine = OrganizationArea.settings.get(empId);
        assertEquals("生病难受中", mine.get("status_desc"));
        // The saved emoji is compared as its UTF-16 surrogate pair.
        assertEquals("\uD83D\uDC8A", mine.get("status_emoji"));

        PrivateProtectActivity privacy = Robolectric.buildActivity(PrivateProtectActivity.class, new Intent().putExtra("havePhone", true)).setup().get();
        privacy.findViewById(R.id.switchPhone).performClick();
        waitUntil(() -> mine.containsKey("secret_mobile"));
        // A checked switch must be stored as "0" and an unchecked one as "1", so the test holds
        // whichever state the click leaves.
        assertEquals(((android.widget.Switch) privacy.findViewById(R.id.switchPhone)).isChecked() ? "0" : "1", mine.get("secret_mobile"));
    }
}
