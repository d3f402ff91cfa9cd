/*
 * Converts PlainMapMsg to and from JSON text as a raw map, with no type number or fix hook.
 * Decoding wraps any JSON object in a new PlainMapMsg.
 */
package com.telbenix.xchat.msg.codec;

import com.github.welveria.json.JSON;
import com.github.welveria.json.JSONObject;
import com.github.welveria.msg.codec.Msg;
import com.github.welveria.msg.codec.MsgCodec;

public class PlainMapMsgJsonMsgCodec implements MsgCodec<String> {
    private final JSON json;

    public PlainMapMsgJsonMsgCodec(JSON json) {
        this.json = json;
    }

    @Override
    public String encode(Msg msg) {
        // This is an exact class check, so subclasses of PlainMapMsg are not encoded.
        if (msg != null && msg.getClass() == PlainMapMsg.class) {
            PlainMapMsg plainMapMsg = (PlainMapMsg) msg;

            return json.serialize(plainMapMsg.map);
        }
        return null;
    }

    @Override
    public Msg decode(String s) {
        if (s != null) {
            // Uses the same brace check as the typed codec; anything else returns null.
            if (s.startsWith("{") && s.endsWith("}")) {
                try {
                    JSONObject jsonObject = json.parseObject(s);
                    // Needs no type field, so every well-formed JSON object decodes, whatever its
                    // keys.
                    return new PlainMapMsg(jsonObject.get());
                } catch (Throwable err) {
                    err.printStackTrace();
                }
            }
        }

        return null;
    }
}
