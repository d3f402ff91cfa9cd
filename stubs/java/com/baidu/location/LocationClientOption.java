/* Stand-in for the Baidu location SDK (com.baidu.location), a device service that is not rebuilt here: the options are kept and not acted on. */
package com.baidu.location;

/**
 * The three-argument setOpenAutoNotifyMode ignores its interval, distance and sensitivity, unlike
 * the real SDK, and only sets the same flag as the no-argument form.
 */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public LocationMode locationMode = LocationMode.Hight_Accuracy;
    public String coorType = "gcj02";
    public int scanSpan;
    public boolean isNeedAddress, openGps, ignoreKillProcess, ignoreCacheException, isNeedLocationDescribe,
            isNeedLocationPoiList, isNeedAltitude, needDeviceDirect, openAutoNotify;

    public void setLocationMode(LocationMode mode) { locationMode = mode; }

    public void setCoorType(String type) { coorType = type; }

    public void setScanSpan(int span) { scanSpan = span; }

    public void setIsNeedAddress(boolean need) { isNeedAddress = need; }

    public void setOpenGps(boolean open) { openGps = open; }

    public void setIgnoreKillProcess(boolean ignore) { ignoreKillProcess = ignore; }

    public void SetIgnoreCacheException(boolean ignore) { ignoreCacheException = ignore; }

    public void setIsNeedLocationDescribe(boolean need) { isNeedLocationDescribe = need; }

    public void setIsNeedLocationPoiList(boolean need) { isNeedLocationPoiList = need; }

    public void setIsNeedAltitude(boolean need) { isNeedAltitude = need; }

    public void setNeedDeviceDirect(boolean need) { needDeviceDirect = need; }

    public void setOpenAutoNotifyMode() { openAutoNotify = true; }

    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int sensitivity) { openAutoNotify = true; }
}
