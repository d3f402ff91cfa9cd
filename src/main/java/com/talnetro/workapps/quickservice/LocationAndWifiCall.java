/*
 * Answers a web-page bridge call with a JSON snapshot of the Wi-Fi SSID and BSSID, the device id
 * and the GPS coordinates, plus a flag saying whether fine-location permission and GPS are both
 * on. handle stores the callback with a timestamp, asks the location core for a fresh fix, and
 * replies at once with whatever is cached. If that reply lacks usable coordinates, the callback
 * stays pending. The observer then replies again on each location update until one carries nonzero
 * coordinates within 10 seconds of the request time. The location core is fetched, and the
 * observer registered, on the first handle call.
 */
package com.talnetro.workapps.quickservice;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import x.common.component.ContextProvider;
import x.common.component.Hummingbird;
import x.common.component.Lazy;
import x.common.component.XObserver;
import x.common.component.core.LocationCore;
import x.common.component.core.XLocation;
import x.common.component.log.Logger;
import x.common.util.AndroidUtils;
import x.common.util.JsonUtils;
import x.common.util.Utils;

public class LocationAndWifiCall implements H5Handler {

    private static final String TAG = "LocationAndWifiCall";

    /**
     * Latest location pushed by the observer; null until the first update arrives.
     */
    private XLocation mLast;

    private final XObserver<XLocation> mObserver = new XObserver<XLocation>() {
        @Override
        public void onChanged(@NonNull XLocation xLocation) {
            Logger.getLogger(TAG).d("location changed " + xLocation);
            mLast = xLocation;
            // The pending callback is cleared only after a reply with valid coordinates, so one
            // callback may get several replies, one per update, before it is dropped.
            if (null != function) {
                if (dispatch(function)) {
                    function = null;
                }
            }
        }
    };

    private final Lazy<LocationCore> mLocationCore = Lazy.by(() -> {
        LocationCore core = Hummingbird.visit(LocationCore.class);
        // Registering inside the lazy initializer attaches the observer once, on the first get().
        core.register(mObserver);
        return core;
    });

    @Override
    public void handle(@NonNull String action, @NonNull BridgeWebView view,
                       @Nullable JSONObject data, @NonNull CallBackFunction function) {
        // The timestamp must be set before dispatch, because getValidLocation measures the cached
        // fix's age against it.
        updateFunction(function);

        // The immediate dispatch below does not wait for this request; it uses the fix cached from
        // earlier updates.
        mLocationCore.get().requestLocation();

        if (dispatch(function)) {
            this.function = null;
        }
    }

    /**
     * Callback still waiting for a reply with real coordinates. A new handle call replaces it, and
     * the older one gets no further replies.
     */
    private CallBackFunction function;
    private long functionTime = 0;

    private void updateFunction(CallBackFunction func) {
        function = func;
        functionTime = System.currentTimeMillis();
    }

    /**
     * Always invokes func exactly once. It returns true only when permission and GPS are on and
     * both coordinates differ from "0". For example, with permission granted but no recent fix,
     * lng and lat stay "0", so it returns false and the callback is kept.
     */
    private boolean dispatch(CallBackFunction func) {
        Context context = Hummingbird.visit(ContextProvider.class).requireContext();

        WifiInfo wifiInfo = AndroidUtils.getWifiInfo(context);
        String wifiName = "";
        String wifiMac = "";
        if (null != wifiInfo) {
            wifiName = wifiInfo.getSSID();
            wifiMac = Utils.nullElse(wifiInfo.getBSSID(), "");
        }

        String lng = "0";
        String lat = "0";
        String openLocationPermission = "0";
        // Without permission or with GPS off, the reply carries lng "0", lat "0" and
        // isOpenLocationPermission "0".
        if (isGPSAvailable(context)) {
            XLocation location = getValidLocation();
            openLocationPermission = "1";
            if (null != location) {
                lng = Utils.nullElse(location.getLongitude(), "0");
                lat = Utils.nullElse(location.getLatitude(), "0");
            }
        }

        String deviceId = AndroidUtils.getDeviceId(context);

        Map<String, String> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("wifi_name", wifiName);
        map.put("wifi_mac", wifiMac);
        map.put("device_id", deviceId);
        map.put("isOpenLocationPermission", openLocationPermission);

        String json = JsonUtils.toJson(map);
        Logger.getLogger(TAG).d("dispatch: " + json);
        func.onCallBack(json);

        return "1".equals(openLocationPermission) && !"0".equals(lng) && !"0".equals(lat);
    }

    /**
     * Returns the cached fix only if its time lies within 10,000 of functionTime in either
     * direction (functionTime is in milliseconds). For example, with a request at 50,000, a fix at
     * 58,000 passes and a fix at 39,000 is discarded.
     */
    XLocation getValidLocation() {
        if (null == mLast) {
            return null;
        }

        if (Math.abs(functionTime - mLast.getTime()) > 10000) {
            // location too old, discard it
            return null;
        }

        return mLast;
    }

    /**
     * True only when ACCESS_FINE_LOCATION is granted and GPS is enabled.
     */
    static boolean isGPSAvailable(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && AndroidUtils.isGpsEnabled(context);
    }
}
