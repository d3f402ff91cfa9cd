/* Stand-in for Xiaomi push (com.xiaomi.mipush.sdk), a push service that is not rebuilt here: it only keeps the alias so
 * the code runs. */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public abstract class MiPushClient {
    private static String sAlias;

    public static void setAlias(Context context, String alias, String category) {
        sAlias = alias;
    }

    public static String getAlias() {
        return sAlias;
    }
}
