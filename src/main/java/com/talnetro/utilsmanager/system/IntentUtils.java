/*
 * A single static helper that builds, but does not start, a market view intent for the calling
 * app's own package.
 */
package com.talnetro.utilsmanager.system;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtils {

    /**
     * 打开应用市场中本应用的详情页（去评分）；没有应用市场时 startActivity 抛出 ActivityNotFoundException
     */
    public static Intent geScoreToEncourage(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets the caller start the intent from a context that is not an
        // Activity, such as the application context.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
