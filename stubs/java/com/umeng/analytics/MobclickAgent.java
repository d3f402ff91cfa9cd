/* Stand-in for Umeng analytics (com.umeng.analytics), a service that is not rebuilt here: events are only kept in
 * memory so the code runs. */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** Each event as {id, attributes}. */
    public static final List<Object[]> EVENTS = new ArrayList<>();

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        EVENTS.add(new Object[]{eventId, map == null ? null : new HashMap<>(map)});
    }
}
