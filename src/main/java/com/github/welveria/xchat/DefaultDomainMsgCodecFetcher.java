/*
 * Chooses a string codec for a message domain. A lookup drops any prefix up to and including the
 * first '/', then checks the registered codecs. If the domain is null or has no registered codec,
 * the single DefaultMsgCodec is used. The map is concurrent, so lookups and registrations can come
 * from different threads.
 */
package com.github.welveria.xchat;

import com.github.welveria.msg.codec.CombinedMsgCodec;
import com.github.welveria.msg.codec.MsgCodec;
import com.github.welveria.xchat.codec.DefaultMsgCodec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DefaultDomainMsgCodecFetcher implements DomainMsgCodecFetcher {
    private MsgCodec<String> defaultMsgCodec = new DefaultMsgCodec();
    private Map<String, MsgCodec<String>> msgCodecs = new ConcurrentHashMap<>();

    @Override
    public MsgCodec<String> get(String domain) {
        if (domain != null) {
            // Only the first slash counts: "a/b/c" becomes "b/c", and a domain with no slash is
            // looked up unchanged.
            int i = domain.indexOf('/');
            if (i >= 0) {
                domain = domain.substring(i + 1);
            }
        }

        // ConcurrentHashMap rejects null keys, so a null domain skips the map and falls through to
        // the default codec.
        MsgCodec<String> msgCodec = domain == null ? null : this.msgCodecs.get(domain);
        if (msgCodec != null) {
            return msgCodec;
        } else {
            return defaultMsgCodec;
        }
    }

    public void register(String domainName, MsgCodec<String> msgCodec) {
        // Each registration wraps the new codec together with whatever get currently returns, with
        // the new codec passed first. Registering A and then B for "img" stores Combined(B,
        // Combined(A, default)).
        MsgCodec<String> lastMsgCodec = get(domainName);
        // combine codecs
        msgCodecs.put(domainName, new CombinedMsgCodec<>(msgCodec, lastMsgCodec));
    }
}
