/*
 * Follows a file from a customer-service chat page into its chat. The chat server is given the
 * app's personal token and a cs chat for the user. The page then sets its organization and asks to
 * send a file, and the picked file must be uploaded and then posted to the chat. The Upload
 * record's owner and urlId link the stored file to the chat message.
 */
package com.talnetro.workapps.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.quickservice.QuickServiceWebActivity;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.chat.ChatServer;
import standin.server.FileArea;
import standin.server.QuickServiceArea;

/** Job 15.4: the customer-service chat page sends a picked file into its chat. */
public class Job15_4SendFileToCsChatTest extends WebTest {

    @Test
    public void pickedFileIsUploadedAndSentToTheChat() throws Exception {
        String eid = org.members.get(user.id).empId;
        // Registers the token the app holds, mapped to this user, organization and employee id.
        ChatServer.get().registerToken(SavePersonalTokenInfo.getInstance().queryToken(), user.id, org.id, eid);
        // A cs chat whose only member is the user, so the user can read its messages.
        int chatId = ChatServer.get().createChat("cs", 0, "", "客服", org.id, eid, Collections.singletonList(eid));
        QuickServiceWebActivity host = Robolectric.buildActivity(QuickServiceWebActivity.class,
                new Intent(BaseApplication.application, QuickServiceWebActivity.class).putExtra("url", "https://h5.example/ms/chat")).setup().get();
        BridgeWebView page = host.findViewById(R.id.web_view);
        // The organization is set before sendFile, in the order a page would send them.
        page.dispatchFromPage("setOrgId", "{\"orgId\":\"" + org.id + "\"}", null);
        page.dispatchFromPage("sendFile", "{\"chatId\":" + chatId + "}", null);
        pick(host, "notes.txt", "meeting notes");
        waitUntil(() -> !ChatServer.get().messages(chatId, eid).isEmpty());
        // Only one upload happens in this test, so the first record is the one.
        QuickServiceArea.Upload up = QuickServiceArea.uploads.values().iterator().next();
        // The owner is "cs:" plus the chat id, so chat 3 gives cs:3.
        assertEquals("cs:" + chatId, up.owner);
        assertEquals("meeting notes", new String(FileArea.blobs.get(up.urlId).bytes, StandardCharsets.UTF_8));
        List<Object> msgs = ChatServer.get().messages(chatId, eid);
        // The last message must contain the upload's urlId, which ties the chat message to the
        // stored file.
        assertTrue(String.valueOf(msgs.get(msgs.size() - 1)).contains(up.urlId));
    }
}
