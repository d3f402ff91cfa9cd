/* Stand-in for zxinglib's CaptureActivity (com.jackxu.zxinglib), not served by any registry. There is no camera here:
 * the scan result is the "result" extra of the starting intent, else nextResult (set by whoever plays the scanner,
 * used once). With a result it finishes RESULT_OK with it in the "result" extra, as callers read it; else RESULT_CANCELED. */
package com.jackxu.zxinglib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    public static final String EXTRA_RESULT = "result";
    public static String nextResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = getIntent().getStringExtra(EXTRA_RESULT);
        if (result == null) result = nextResult;
        nextResult = null;
        if (result != null) setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result));
        else setResult(RESULT_CANCELED);
        finish();
    }
}
