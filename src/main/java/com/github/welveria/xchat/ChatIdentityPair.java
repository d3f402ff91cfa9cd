/*
 * Holds a chat type, a tag and an initial-load flag, and can turn them into a React Native bridge
 * array for the JavaScript side.
 */
package com.github.welveria.xchat;

import com.facebook.react.bridge.Arguments;
import com.github.welveria.xchat.model.ChatType;

public class ChatIdentityPair {
    public final Integer id = null;
    public final ChatType type;
    public final String tag;
    public final boolean withInitial;
    public final String identity;

    public ChatIdentityPair(ChatType type, String tag, boolean withInitial) {
        this.type = type;
        this.tag = tag;
        this.withInitial = withInitial;
        this.identity = "";
    }

    /**
     * Builds a five-element array in a fixed order: id, type name, tag, withInitial, identity. The
     * id slot is always null because the field is final and set to null, and a null type puts null
     * in the name slot.
     */
    public Object toValue() {
        return Arguments.fromJavaArgs(new Object[]{
                id,
                type != null ? type.name : null,
                tag,
                withInitial,
                identity
        });
    }
}
