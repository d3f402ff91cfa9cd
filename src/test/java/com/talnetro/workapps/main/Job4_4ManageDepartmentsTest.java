package com.talnetro.workapps.main;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.addressbook.AdsBKManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 4.4: an administrator's "+" on the address book tab opens the address-book administration page. */
public class Job4_4ManageDepartmentsTest extends AppTest {

    @Test
    public void plusOpensDepartmentAdministration() {
        MainFixture f = new MainFixture();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFixture.tab(main, "通讯录");
        String url = MainFixture.pick(main, R.id.tv_operate_2);
        assertTrue(url, url.startsWith("https://app.example/departments?oid=" + f.org.id));
    }

    @Test
    public void createDepartmentRightAfterLoadTakesTheShownDepartment() {
        new MainFixture();
        AdsBKManagerActivity manager = Robolectric.buildActivity(AdsBKManagerActivity.class).setup().get();
        settle();
        manager.findViewById(R.id.add_group).performClick();
        settle();
        assertNotEquals("请选择正确的部门~", ShadowToast.getTextOfLatestToast());
    }
}
