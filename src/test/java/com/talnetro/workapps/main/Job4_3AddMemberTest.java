package com.talnetro.workapps.main;

import static org.junit.Assert.assertTrue;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 4.3: on the address book tab an administrator's "+" offers adding members, which opens the add-member page. */
public class Job4_3AddMemberTest extends AppTest {

    @Test
    public void plusOpensAddMemberPage() {
        MainFixture f = new MainFixture();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFixture.tab(main, "通讯录");
        String url = MainFixture.pick(main, R.id.tv_operate_1);
        assertTrue(url, url.startsWith("https://app.example/addnewmember?oid=" + f.org.id));
    }
}
