/*
 * Plays a web page inside QuickServiceWebActivity by calling its bridge handlers from the page
 * side, then checks what the app answers, starts or sends: unread notice counts, a refused upload,
 * a renewed token, a camera photo posted to a chat, and the device location. Most tests fill the
 * server-side stores (NoticeArea, QuickServiceArea, ChatServer, Store) before page() builds the
 * activity. Results that arrive asynchronously are awaited with waitUntil. Started activities and
 * their results are read through Robolectric's shadow of host.
 */
package com.talnetro.workapps.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.PersonalTokenBean;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.quickservice.QuickServiceWebActivity;
import com.talnetro.workapps.ui.notice.NoticesActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.chat.ChatServer;
import standin.server.NoticeArea;
import standin.server.QuickServiceArea;
import standin.server.Store;

/** Rules the web and bridge jobs rest on. */
public class WebRulesTest extends WebTest {

    /**
     * The activity that page() built last; it is null until page() runs, so each test calls page()
     * before touching host.
     */
    private QuickServiceWebActivity host;

    private BridgeWebView page() {
        // setup() takes the activity through create, start and resume, so the layout, and with it
        // the BridgeWebView, exists when findViewById runs.
        host = Robolectric.buildActivity(QuickServiceWebActivity.class,
                new Intent(BaseApplication.application, QuickServiceWebActivity.class).putExtra("url", "https://h5.example/ms/")).setup().get();
        return host.findViewById(R.id.web_view);
    }

    @Test
    public void pageCountsUnreadNoticesAndOpeningThemMarksThemRead() throws Exception {
        // Two unread notices for the user are the reason the page must be answered with an
        // unreadCount of 2.
        NoticeArea.send(user.id, 0, "系统", "欢迎", "欢迎使用", null);
        NoticeArea.send(user.id, 0, "系统", "更新", "新版本", null);
        BridgeWebView web = page();
        assertEquals(2, new JSONObject(ask(web, "checkUnreadMsgCount", null)).getInt("unreadCount"));
        // No answer callback is given: the effects checked are the start of NoticesActivity and,
        // later, every notice in NoticeArea being flagged read.
        web.dispatchFromPage("gotoMsg", null, null);
        assertEquals(NoticesActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        waitUntil(() -> NoticeArea.notices.values().stream().allMatch(n -> n.read));
    }

    @Test
    public void uploadToAnOrderThatIsNotTheUsersIsRefused() throws Exception {
        // Station 7 belongs to the user's organization, but order 55 is listed under another key
        // than the user, so the upload must be refused even though the station is valid.
        QuickServiceArea.stations.add(Map.of("id", 7, "title", "法律咨询", "org_id", Integer.parseInt(org.id)));
        QuickServiceArea.orders.put("someone-else", List.of(55L));
        BridgeWebView web = page();
        web.dispatchFromPage("beginUpload", "{\"stationId\":7,\"orderId\":55}", null);
        // pick answers the file picker that beginUpload opened; only after that does the refusal
        // toast appear.
        pick(host, "contract.txt", "terms");
        waitUntil(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // Besides the failure toast, a refusal must leave nothing behind: no call back into the
        // page and no document stored for the order.
        assertTrue(web.getPageCalls().isEmpty());
        assertTrue(QuickServiceArea.orderDocs.isEmpty());
    }

    @Test
    public void expiredTokenIsRenewedBeforeThePageGetsIt() {
        PersonalTokenBean login = SavePersonalTokenInfo.getInstance().queryLoginInfo();
        String old = login.access_token;
        // Backdating the saved login time makes the token count as expired. getToken must then
        // hand the page a new token that the Store still maps to the same user.
        login.time = "2020-01-01 00:00:00";
        SavePersonalTokenInfo.getInstance().saveLoginInfo(login);
        String token = ask(page(), "getToken", null);
        assertNotEquals(old, token);
        assertEquals(user.id, Store.token(token).userId);
    }

    @Test
    public void takenPhotoIsSentToTheServiceChat() throws Exception {
        String eid = org.members.get(user.id).empId;
        // The app's saved token is registered with the chat server for this user, organization and
        // employee id. The chat created next has that employee as its only member, so its messages
        // can be read back under eid.
        ChatServer.get().registerToken(SavePersonalTokenInfo.getInstance().queryToken(), user.id, org.id, eid);
        int chatId = ChatServer.get().createChat("cs", 0, "", "客服", org.id, eid, Collections.singletonList(eid));
        BridgeWebView web = page();
        web.dispatchFromPage("setOrgId", "{\"orgId\":\"" + org.id + "\"}", null);
        web.dispatchFromPage("takePicture", "{\"chatId\":" + chatId + "}", null);
        ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Stands in for the camera by writing three bytes under quickService in the external cache
        // dir, named by the last segment of the EXTRA_OUTPUT uri, before the RESULT_OK is
        // delivered.
        Files.write(new File(host.getExternalCacheDir(), "quickService/" + output.getLastPathSegment()).toPath(), new byte[]{1, 2, 3});
        shadowOf(host).receiveResult(camera.intent, android.app.Activity.RESULT_OK, null);
        waitUntil(() -> !ChatServer.get().messages(chatId, eid).isEmpty());
        // Only one upload is expected, so the first value is the photo. Its file name must end in
        // .jpg and the chat message must carry its urlId.
        QuickServiceArea.Upload up = QuickServiceArea.uploads.values().iterator().next();
        assertTrue(up.fileName.endsWith(".jpg"));
        assertTrue(String.valueOf(ChatServer.get().messages(chatId, eid).get(0)).contains(up.urlId));
    }

    @Test
    public void pageGetsTheDevicesLocation() {
        // Location access needs both the fine-location permission and an enabled GPS provider on
        // the shadowed LocationManager before the page asks.
        shadowOf(BaseApplication.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) BaseApplication.application.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // answers collects every reply the handler gives; the test passes once any of them carries
        // that latitude.
        List<String> answers = new ArrayList<>();
        page().dispatchFromPage("getLocationAndWIFI", null, answers::add);
        waitUntil(() -> answers.stream().anyMatch(a -> a.contains("\"lat\":\"39.915119\"")));
    }
}
