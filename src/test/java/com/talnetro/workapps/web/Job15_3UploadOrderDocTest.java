/*
 * Checks the upload path from an H5 order page. A beginUpload call carrying a station and order
 * id, followed by a picked file, must end with the bytes in FileArea and a document on the order
 * in QuickServiceArea. It must also end with a setUploadFile call back to the page that carries
 * the file name.
 */
package com.talnetro.workapps.web;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.quickservice.QuickServiceWebActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.FileArea;
import standin.server.QuickServiceArea;

/** Job 15.3: an H5 order page uploads a picked document to the service order. */
public class Job15_3UploadOrderDocTest extends WebTest {

    @Test
    public void pickedDocumentIsAttachedToTheOrder() throws Exception {
        // org_id is stored as an int, so the string org.id is parsed here; the upload's orgId is
        // later compared with org.id as a string.
        QuickServiceArea.stations.add(Map.of("id", 7, "title", "法律咨询", "org_id", Integer.parseInt(org.id)));
        QuickServiceArea.orders.put(user.id, List.of(55L));
        QuickServiceWebActivity host = Robolectric.buildActivity(QuickServiceWebActivity.class,
                new Intent(BaseApplication.application, QuickServiceWebActivity.class).putExtra("url", "https://h5.example/ms/order")).setup().get();
        BridgeWebView page = host.findViewById(R.id.web_view);
        // Station 7 and order 55 match the seeded data, and the order's documents are later looked
        // up under 55L.
        page.dispatchFromPage("beginUpload", "{\"stationId\":7,\"orderId\":55}", null);
        pick(host, "contract.txt", "terms of service");
        // The first call back into the page is taken as the sign that the upload has finished.
        waitUntil(() -> !page.getPageCalls().isEmpty());
        assertEquals("setUploadFile", page.getPageCalls().get(0).handlerName);
        assertEquals("contract.txt", page.getPageCalls().get(0).data);
        Map<String, Object> doc = QuickServiceArea.orderDocs.get(55L).get(0);
        assertEquals("contract.txt", doc.get("title"));
        // The document's file_path is the key of its Upload record, and that record's urlId leads
        // to the stored bytes.
        QuickServiceArea.Upload up = QuickServiceArea.uploads.get(doc.get("file_path"));
        assertEquals("terms of service", new String(FileArea.blobs.get(up.urlId).bytes, StandardCharsets.UTF_8));
        assertEquals(org.id, up.orgId);
    }
}
