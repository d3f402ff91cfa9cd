/* Stand-in for the Baidu location SDK (com.baidu.location), a device service that is not rebuilt here: one location fix. */
package com.baidu.location;

/**
 * One location fix that holds only coordinates, radius and address parts; fields never set stay 0
 * or null, and the copy constructor copies all seven.
 */
public class BDLocation {
    private double mLatitude, mLongitude;
    private float mRadius;
    private String mAddrStr, mProvince, mCity, mDistrict;

    public BDLocation() {
    }

    public BDLocation(BDLocation other) {
        mLatitude = other.mLatitude;
        mLongitude = other.mLongitude;
        mRadius = other.mRadius;
        mAddrStr = other.mAddrStr;
        mProvince = other.mProvince;
        mCity = other.mCity;
        mDistrict = other.mDistrict;
    }

    public double getLatitude() { return mLatitude; }

    public void setLatitude(double latitude) { mLatitude = latitude; }

    public double getLongitude() { return mLongitude; }

    public void setLongitude(double longitude) { mLongitude = longitude; }

    public float getRadius() { return mRadius; }

    public void setRadius(float radius) { mRadius = radius; }

    public String getAddrStr() { return mAddrStr; }

    public void setAddrStr(String addrStr) { mAddrStr = addrStr; }

    public String getProvince() { return mProvince; }

    public void setProvince(String province) { mProvince = province; }

    public String getCity() { return mCity; }

    public void setCity(String city) { mCity = city; }

    public String getDistrict() { return mDistrict; }

    public void setDistrict(String district) { mDistrict = district; }
}
