package com.telbenix.xchat.msg.location;

import com.github.welveria.msg.codec.MapArrayMsg;
import com.telbenix.xchat.msg.Utils;

import java.util.Map;

/**
 * A shared place: coordinates and a readable address.
 */
public class LocationMsg extends MapArrayMsg {
    public double latitude;
    public double longitude;
    public String address;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> m = super.toMap();
        m.put("latitude", latitude);
        m.put("longitude", longitude);
        m.put("address", address);
        return m;
    }

    @Override
    public void digestMap(Map<String, Object> m) {
        latitude = m.get("latitude") instanceof Number ? ((Number) m.get("latitude")).doubleValue() : 0;
        longitude = m.get("longitude") instanceof Number ? ((Number) m.get("longitude")).doubleValue() : 0;
        address = Utils.safeString(m.get("address"));
    }
}
