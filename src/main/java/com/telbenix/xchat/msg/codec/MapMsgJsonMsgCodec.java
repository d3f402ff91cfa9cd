/*
 * Converts MapX messages to and from JSON text, using a numeric type stored under a configurable
 * field. The encoder takes the number from the class, and the decoder uses the number to pick a
 * class to instantiate. The fix hook adjusts the map between toMap and serialization, and between
 * parsing and digestMap. Unknown types, malformed input and failures all produce null rather than
 * an exception.
 */
package com.telbenix.xchat.msg.codec;

import com.github.welveria.json.JSON;
import com.github.welveria.json.JSONObject;
import com.github.welveria.msg.codec.MapX;
import com.github.welveria.msg.codec.Msg;
import com.github.welveria.msg.codec.MsgCodec;

import java.util.Map;

public abstract class MapMsgJsonMsgCodec implements MsgCodec<String> {
    private final JSON json;
    /**
     * msgTypes is used for encoding and typeMsgs for decoding, so a class must appear in both to
     * round-trip.
     */
    private final Map<Class<? extends Msg>, Integer> msgTypes;
    private final Map<Integer, Class<? extends Msg>> typeMsgs;
    private final String MSG_TYPE_FIELD;
    private final MapMsgCodecFix codecFix;

    public MapMsgJsonMsgCodec(
            JSON json,
            Map<Class<? extends Msg>, Integer> msgTypes,
            Map<Integer, Class<? extends Msg>> typeMsgs,
            String msgTypeField, MapMsgCodecFix codecFix) {
        this.json = json;
        this.msgTypes = msgTypes;
        this.typeMsgs = typeMsgs;
        this.MSG_TYPE_FIELD = msgTypeField;
        this.codecFix = codecFix;
    }

    @Override
    public String encode(Msg msg) {
        if (msg != null && msg instanceof MapX) {
            MapX mapX = (MapX) msg;
            // The lookup uses the exact runtime class, so an unregistered subclass of a registered
            // message encodes to null.
            Integer msgType = msgTypes.get(mapX.getClass());
            if (msgType != null) {
                Map<String, Object> m = mapX.toMap();
                // The type number is added after toMap, so it overwrites any same-named key, and
                // the fix hook sees it.
                m.put(MSG_TYPE_FIELD, msgType);
                m = codecFix.encodeFix(msg, m);

                return json.serialize(m);
            }
        }

        return null;
    }

    @Override
    public Msg decode(String s) {
        if (s != null) {
            // Only text that starts with "{" and ends with "}" is parsed; a JSON array or padded
            // whitespace returns null.
            if (s.startsWith("{") && s.endsWith("}")) {
                try {
                    JSONObject jsonObject = json.parseObject(s);
                    Integer msgType = jsonObject.getInteger(MSG_TYPE_FIELD);
                    if (msgType != null) {
                        Class<? extends Msg> msgClass = typeMsgs.get(msgType);
                        if (msgClass != null) {
                            // Needs an accessible no-argument constructor; a failure here is
                            // caught below.
                            Msg msg = msgClass.newInstance();
                            Map<String, Object> m = jsonObject.get();
                            m = codecFix.decodeFix(msg, m);
                            ((MapX) msg).digestMap(m);
                            return msg;
                        }
                    }
                } catch (Throwable err) {
                    err.printStackTrace();
                }
            }
        }

        return null;
    }
}
