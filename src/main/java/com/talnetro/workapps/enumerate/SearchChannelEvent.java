/*
 * Immutable event carrying one channel id; toString yields SearchChannelEvent{channelId=42} for a
 * channel id of 42.
 */
package com.talnetro.workapps.enumerate;

import androidx.annotation.NonNull;

public final class SearchChannelEvent {
    public final long channelId;

    public SearchChannelEvent(long channelId) {
        this.channelId = channelId;
    }

    @NonNull
    @Override
    public String toString() {
        return "SearchChannelEvent{" +
                "channelId=" + channelId +
                '}';
    }
}
