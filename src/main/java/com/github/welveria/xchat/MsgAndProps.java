/*
 * Pairs a message string with optional bridge properties and chooses the value form sent to
 * JavaScript.
 */
package com.github.welveria.xchat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;

public class MsgAndProps {
    public final String msg;
    public final ReadableMap props;


    public MsgAndProps(String msg) {
        this(msg, null);
    }

    public MsgAndProps(String msg, ReadableMap props) {
        this.msg = msg;
        this.props = props;
    }

    /**
     * Without props the result is the plain string. With props it becomes a bridge array [msg,
     * props], so the receiver must handle both shapes.
     */
    public Object toValue() {
        if (props == null) {
            return msg;
        }
        return Arguments.fromJavaArgs(new Object[]{msg, props});
    }
}
