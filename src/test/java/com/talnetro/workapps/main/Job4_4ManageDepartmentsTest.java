/*
 * Covers two paths into department administration. The administrator's "+" popup item tv_operate_2
 * must open JsBridgeWebActivity on the departments page for the fixture's organization.
 * Separately, the add-group dialog in AdsBKManagerActivity must create a department named by its
 * input. The new department has to land under root, the department the manager shows on opening.
 */
package com.talnetro.workapps.main;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.addressbook.AdsBKManagerActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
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
    public void departmentNamedInTheDialogIsCreatedUnderTheShownDepartment() {
        MainFixture f = new MainFixture();
        AdsBKManagerActivity manager = Robolectric.buildActivity(AdsBKManagerActivity.class).setup().get();
        settle();
        manager.findViewById(R.id.add_group).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("Design");
        ArrayList<View> ok = new ArrayList<>();
        // The confirm button is found by its 确定 text rather than an id; ok.get(0) throws if no
        // such view exists.
        dialog.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        // The 创建成功 toast marks the creation request as answered.
        waitUntil(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(f.org.departments.stream().anyMatch(d -> "Design".equals(d.name) && d.parentId == f.root.id));
    }
}
