/* Stand-in for Xiaomi push (com.xiaomi.mipush.sdk), a push service that is not rebuilt here: a received message as the
 * SDK hands it to the app's PushMessageReceiver (content, title, extras, whether it was shown as a notification). */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private String content, title;
    private boolean notified;
    private final HashMap<String, String> extra = new HashMap<>();

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isNotified() { return notified; }
    public void setNotified(boolean notified) { this.notified = notified; }
    public Map<String, String> getExtra() { return extra; }
}
