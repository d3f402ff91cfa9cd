/*
 * Builds a user profile from an XReadableMap by copying eight keys into public fields of the same
 * names. fromReadableMap turns a null map into a null result. digestReadableMap instead returns
 * the same object, untouched when the map is null, so the two can be chained.
 */
package com.github.welveria.xchat.model;

import com.github.welveria.rn.utils.XReadableMap;

public class UserProFile {
    public Long id;
    public String headPortrait01;
    public String headPortrait02;
    public String personalName;
    public Long userMemberId;
    public Long updated;
    public String loginName;
    public String mobile;

    /**
     * Overwrites every field from the map, even when the object was filled before, and returns
     * this.
     */
    public UserProFile digestReadableMap(XReadableMap m) {
        if (m == null) {
            return this;
        }

        id = m.getDefaultLong("id");
        headPortrait01 = m.getDefaultString("headPortrait01");
        headPortrait02 = m.getDefaultString("headPortrait02");
        personalName = m.getDefaultString("personalName");
        userMemberId = m.getDefaultLong("userMemberId");
        updated = m.getDefaultLong("updated");
        loginName = m.getDefaultString("loginName");
        mobile = m.getDefaultString("mobile");

        return this;
    }

    public static UserProFile fromReadableMap(XReadableMap m) {
        if (m == null) {
            return null;
        }

        return new UserProFile().digestReadableMap(m);
    }
}
