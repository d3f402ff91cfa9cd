/*
 * Opens SettingActivity for Bob in Acme and checks two entries. Recommending to a friend must
 * start a chooser wrapping a share intent with the text 分享给朋友. On the new-message page,
 * switchVoice must write its state to BaseApplication.sharedPreferences.
 */
package com.talnetro.workapps.organization;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.setting.NewMsgNotificationActivity;
import com.talnetro.workapps.ui.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.Store;

/** Job 14.2: app settings: recommend to a friend, and the new-message sound preference. */
public class Job14_2AppSettingsTest extends AppTest {

    @Test
    public void recommendAndMessageSound() {
        Store.Org acme = orgWithUser("Acme", "bob", "13800000002", "pass1234");
        signIn(Store.users.get(acme.creator), acme);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.relativeRecommendToFriend).performClick();
        Intent share = shadowOf(BaseApplication.application).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share text is read from the intent nested in the chooser's EXTRA_INTENT.
        assertEquals("分享给朋友", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        setting.findViewById(R.id.relativeNewMsgNotification).performClick();
        NewMsgNotificationActivity msg = next(NewMsgNotificationActivity.class);
        Switch voice = msg.findViewById(R.id.switchVoice);
        // Two clicks test both directions of the toggle, whatever state the switch starts in,
        // comparing the stored preference with isChecked after each.
        voice.performClick();
        assertEquals(voice.isChecked(), BaseApplication.sharedPreferences.getIsOpenNotificationVoice());
        voice.performClick();
        assertEquals(voice.isChecked(), BaseApplication.sharedPreferences.getIsOpenNotificationVoice());
    }
}
