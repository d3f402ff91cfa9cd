/*
 * Immutable value for one location fix: address parts and coordinates as strings, an accuracy
 * radius, and a timestamp. Only the coordinates and the time have getters; the other fields show
 * only through toString().
 */
package x.common.component.core;

import androidx.annotation.NonNull;

/**
 * One location fix; coordinates are kept as text. time is when the fix was made, in milliseconds.
 */
public final class XLocation {
    private final String province;
    private final String city;
    private final String district;
    private final String address;
    private final String longitude;
    private final String latitude;
    private final float radius;
    /**
     * Read from the clock when the object is constructed; the constructor takes no time argument.
     */
    private final long time = System.currentTimeMillis();

    public XLocation(String province, String city, String district, String address,
                     String longitude, String latitude, float radius) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public long getTime() {
        return time;
    }

    @NonNull
    @Override
    public String toString() {
        // Province, city and district are joined by spaces; a null part prints as "null".
        return "XLocation{" + province + ' ' + city + ' ' + district + ", address='" + address
                + "', lng=" + longitude + ", lat=" + latitude + ", radius=" + radius + ", time=" + time + '}';
    }
}
