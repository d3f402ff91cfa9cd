/*
 * Chrome client for the quick-service web pages. On every progress update it compares the
 * WebView's current URL with the URL the page was opened with, and tells the WebHost to show the
 * navigation bar only when they match. File-chooser requests arrive through either the single-Uri
 * or the Uri-array callback and follow one path: request storage and camera permissions, open the
 * image picker with capture enabled, turn the chosen paths into file Uris, and hand them to
 * whichever callback is non-null. A denied permission or an empty pick delivers null.
 */
package com.talnetro.workapps.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnetro.workapps.ui.xchat.MyGlideEngine;
import com.talnetro.workapps.utils.L;
import com.talnetro.workapps.utils.stream.FakeStream;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.util.List;

import x.common.component.runtime.PermissionsHandler;
import x.common.component.runtime.ResultHandler;
import x.common.component.runtime.RuntimeFor;

public class QuickServiceChromeClient extends WebChromeClient {
    private final String[] mPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    private final WebFragment.WebHost mHost;
    private final String mOriginalUrl;

    public QuickServiceChromeClient(@NonNull WebFragment.WebHost host, String originalUrl) {
        this.mHost = host;
        mOriginalUrl = originalUrl;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        String url = view.getUrl();
        // A current URL that differs from the original only by a trailing slash still counts as
        // equal. Navigating anywhere else hides the bar until the page returns to its start
        // address.
        boolean visible = urlEquals(url, mOriginalUrl);
        L.w("QSChromeClient", "onProgressChanged, url: " + url + ", originalUrl: " + mOriginalUrl + ", visible: " + visible);
        mHost.setNavigationBarVisibility(visible);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
        // Single-value entry point. The accept and capture types are ignored, and only images are
        // offered.
        requestPermissions(mHost.getContext(), uploadFile, null);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        requestPermissions(mHost.getContext(), null, filePathCallback);
        // Returning true tells the WebView that filePathCallback will be answered. Every branch
        // below ends in dispatchResult, so the page is not left waiting.
        return true;
    }

    private void requestPermissions(final Activity act, final ValueCallback<Uri> singleCallback, final ValueCallback<Uri[]> multiCallback) {
        // pickImage runs only when all permissions in mPermissions are granted. Any denial answers
        // the callbacks with null.
        RuntimeFor.once(act).permissions(mPermissions).request(new PermissionsHandler() {
            @Override
            public void onAllGranted(@NonNull String[] permissions) {
                pickImage(act, singleCallback, multiCallback);
            }

            @Override
            public void onDeniedOccur(@NonNull String[] granted, @NonNull String[] denied) {
                dispatchResult(singleCallback, multiCallback, null);
            }
        });
    }

    private void pickImage(final Activity activity, final ValueCallback<Uri> singleCallback, final ValueCallback<Uri[]> multiCallback) {
        // Configures the picker for images only, with camera capture enabled. Captured files are
        // shared under the authority packageName + ".fileprovider", so a FileProvider with that
        // authority must be declared.
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, activity.getPackageName() + ".fileprovider"))
                .imageEngine(new MyGlideEngine());

        Intent intent = new Intent(activity, MatisseActivity.class);
        RuntimeFor.once(activity).intent(intent).forResult(new ResultHandler() {
            @Override
            public void onResult(int requestCode, @Nullable Intent data) {
                // A null Intent or a null path list both fall through to the null result below.
                if (data != null) {
                    List<String> paths = Matisse.obtainPathResult(data);
                    if (paths != null) {
                        // Null paths are dropped. For example, paths [a, null, b] give two file
                        // Uris. An empty selection gives an empty array: the array callback
                        // receives it as is, and the single callback receives null.
                        Uri[] uris = FakeStream.from(paths).skipNull()
                                .map(path -> Uri.fromFile(new File(path)))
                                .takeAll()
                                .toArray(new Uri[0]);
                        dispatchResult(singleCallback, multiCallback, uris);
                        return;
                    }
                }
                dispatchResult(singleCallback, multiCallback, null);
            }
        });
    }

    /**
     * The single callback gets the first Uri, or null when the result is null or empty. The array
     * callback gets the result unchanged, which may be null.
     */
    private static void dispatchResult(ValueCallback<Uri> singleCallback, ValueCallback<Uri[]> multiCallback, Uri[] result) {
        if (singleCallback != null) {
            singleCallback.onReceiveValue(result != null && result.length > 0 ? result[0] : null);
        }
        if (multiCallback != null) {
            multiCallback.onReceiveValue(result);
        }
    }

    /**
     * Two null URLs are equal through TextUtils.equals, while one null URL makes the pair unequal.
     * Otherwise only one trailing slash is stripped from each, so "a/" matches "a" but "a//" does
     * not.
     */
    private static boolean urlEquals(String urlA, String urlB) {
        if (TextUtils.equals(urlA, urlB)) return true;
        if (urlA == null || urlB == null) return false;

        String a = urlA.endsWith("/") ? urlA.substring(0, urlA.length() - 1) : urlA;
        String b = urlB.endsWith("/") ? urlB.substring(0, urlB.length() - 1) : urlB;
        return TextUtils.equals(a, b);
    }
}
