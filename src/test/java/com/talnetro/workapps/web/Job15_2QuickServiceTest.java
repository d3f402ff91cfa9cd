/*
 * Covers the quick-service flow end to end. QuickServiceFragment, hosted in a bare
 * FragmentActivity, shows stations, counts and the web config from QuickServiceArea. Its button
 * then opens QuickServiceActivity, whose BridgeWebView answers token and user-info calls and whose
 * last tab hands off to MainActivity. The data is put in QuickServiceArea before the fragment is
 * added, so its first load sees it.
 */
package com.talnetro.workapps.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.tabs.TabLayout;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.quickservice.QuickServiceConfig;
import com.talnetro.workapps.ui.QuickServiceActivity;
import com.talnetro.workapps.ui.QuickServiceFragment;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.QuickServiceArea;

/** Job 15.2: the quick-service tab shows the user's counts and hot stations, then opens the portal whose pages get the user's token and organization. */
public class Job15_2QuickServiceTest extends WebTest {

    @Test
    public void tabShowsCountsThenPortalPageGetsTokenAndOrg() throws Exception {
        // Only station 7 is marked hot; station 8 is the negative case and must not be shown.
        QuickServiceArea.stations.add(Map.of("id", 7, "title", "法律咨询", "description", "合同审查", "is_hot_service", true));
        QuickServiceArea.stations.add(Map.of("id", 8, "title", "冷门服务", "is_hot_service", false));
        // Two orders and one favorite for the user give the counts 2 and 1 checked below.
        QuickServiceArea.orders.put(user.id, List.of(55L, 56L));
        QuickServiceArea.favorites.put(user.id, List.of(7L));
        QuickServiceArea.webConfig.put("home_url", "https://h5.example/ms/v2/");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the wait for
        // text.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new QuickServiceFragment()).commitNow();
        View root = host.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("法律咨询"));
        String shown = texts(root);
        // Shown strings are newline separated, so "2\n1\n" means the order count is followed
        // directly by the favorite count.
        assertTrue(shown.contains("2\n1\n"));
        assertFalse(shown.contains("冷门服务"));
        // The web config loads apart from the list, so its home url is awaited before the portal
        // is opened.
        waitUntil(() -> "https://h5.example/ms/v2/".equals(QuickServiceConfig.getWebConfig().getHomeUrl()));

        root.findViewById(R.id.btn_to_quick_service).performClick();
        QuickServiceActivity portal = next(QuickServiceActivity.class);
        // The portal shows four tabs in this order, so index 3, used below, is the last.
        assertTrue(texts(portal.getWindow().getDecorView()).contains("首页\n订单\n消息\n云协作"));
        BridgeWebView page = portal.findViewById(R.id.web_view);
        // getToken must return exactly the stored personal token.
        assertEquals(SavePersonalTokenInfo.getInstance().queryToken(), ask(page, "getToken", null));
        assertEquals(org.id, new JSONObject(ask(page, "getUserInfo", null)).getString("oid"));

        // the last tab leaves the portal for the team app
        ((TabLayout) portal.findViewById(R.id.tl_navigation)).getTabAt(3).select();
        settle();
        // MainActivity must be started and the portal must finish, so the portal is not left
        // behind it.
        assertEquals(MainActivity.class.getName(), shadowOf(BaseApplication.application).getNextStartedActivity().getComponent().getClassName());
        assertTrue(portal.isFinishing());
    }
}
