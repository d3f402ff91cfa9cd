package com.talnetro.workapps.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.ui.BaseWebViewActivity;
import com.talnetro.workapps.ui.JsBridgeWebActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 15.1: an H5 page with the native bridge, and a plain web page. */
public class Job15_1BridgePageTest extends WebTest {

    @Test
    public void bridgePageGetsAuthCodeAndUserThenCloses() throws Exception {
        Intent i = new Intent(BaseApplication.application, JsBridgeWebActivity.class)
                .putExtra("url", "https://h5.example/help").putExtra("title", "帮助中心");
        JsBridgeWebActivity page = Robolectric.buildActivity(JsBridgeWebActivity.class, i).setup().get();
        assertTrue(texts(page.getWindow().getDecorView()).contains("帮助中心"));
        BridgeWebView web = page.getBrideWebView();
        assertTrue(ask(web, "ready", null).startsWith("auth-" + user.id + "-"));
        JSONObject info = new JSONObject(ask(web, "getUserInfo", null));
        assertEquals(org.id, info.getString("oid"));
        assertEquals(user.id, info.getString("uid"));
        assertEquals(org.members.get(user.id).empId, info.getString("eid"));
        web.dispatchFromPage("closeWebView", null, null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void plainPageShowsItsTitle() {
        Intent i = new Intent(BaseApplication.application, BaseWebViewActivity.class)
                .putExtra("url", "https://portal.example/maintenance").putExtra("title", "系统维护");
        BaseWebViewActivity page = Robolectric.buildActivity(BaseWebViewActivity.class, i).setup().get();
        assertTrue(texts(page.getWindow().getDecorView()).contains("系统维护"));
    }
}
