/*
 * Carries a text message through the map codec: the text plus two optional extensions. toMap
 * writes the text, then has ExtensionUtils store the mentions and scale extensions under their own
 * keys. digestMap reads the same keys back into the matching extension classes.
 */
package com.telbenix.xchat.msg;

import com.github.welveria.msg.codec.MapArrayMsg;
import com.telbenix.xchat.msg.extensions.ExtensionUtils;
import com.telbenix.xchat.msg.extensions.MentionsExtension;
import com.telbenix.xchat.msg.extensions.ScaleExtension;

import java.util.Map;

public class TextMsg extends MapArrayMsg {
    public String text;
    public MentionsExtension mentionsExt;
    public ScaleExtension scaleExt;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> m = super.toMap();
        m.put("text", text);

        // The key strings here must match those in digestMap, or the extension will not be read
        // back after decoding.
        ExtensionUtils.putMapExt(m, "ext.mentions", mentionsExt);
        ExtensionUtils.putMapExt(m, "ext.scale", scaleExt);
        return m;
    }

    @Override
    public void digestMap(Map<String, Object> m) {
        // A missing text becomes "" rather than null.
        text = Utils.safeString(m.get("text"));
        mentionsExt = ExtensionUtils.getMapExt(m, "ext.mentions", MentionsExtension.class);
        scaleExt = ExtensionUtils.getMapExt(m, "ext.scale", ScaleExtension.class);
    }
}
