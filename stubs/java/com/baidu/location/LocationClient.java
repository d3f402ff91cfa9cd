/* Stand-in for the Baidu location SDK (com.baidu.location), a device service that is not rebuilt here: start() and requestLocation() each
 * report one fix, the fixed location (setFixedLocation; Beijing by default), to the listeners on the main looper. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation sFixed = new BDLocation();

    static {
        sFixed.setLatitude(39.915119);
        sFixed.setLongitude(116.403963);
        sFixed.setRadius(30f);
        sFixed.setProvince("北京市");
        sFixed.setCity("北京市");
        sFixed.setDistrict("东城区");
        sFixed.setAddrStr("中国北京市东城区东长安街");
    }

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private BDLocation mLast;
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    /** Where this device is; a copy is reported. */
    public static void setFixedLocation(BDLocation location) {
        sFixed = location;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public LocationClientOption getLocOption() {
        return mOption;
    }

    public BDLocation getLastKnownLocation() {
        return mLast;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        mStarted = true;
        report();
    }

    public void stop() {
        mStarted = false;
    }

    public int requestLocation() {
        if (!mStarted) return 1;
        report();
        return 0;
    }

    private void report() {
        mMain.post(() -> {
            if (!mStarted) return;
            mLast = new BDLocation(sFixed);
            for (BDAbstractLocationListener l : new ArrayList<>(mListeners)) l.onReceiveLocation(mLast);
        });
    }
}
