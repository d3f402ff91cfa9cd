/*
 * Wraps the Baidu LocationClient as a LocationCore, turning each BDLocation it reports into an
 * XLocation and passing that to update. The constructor builds the client on the application,
 * registers the listener, applies the options, and then seeds the value with the last known
 * location if there is one. start and stop act only when the client's started flag calls for it,
 * and requestLocation starts the client before asking for a fix.
 */
package x.common.component.core;

import androidx.annotation.NonNull;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import x.common.IClient;
import x.common.component.XObservableImpl;

final class BaiDuLocationCoreImpl extends XObservableImpl<XLocation> implements LocationCore {

    private final LocationClient mClient;

    private BaiDuLocationCoreImpl(@NonNull IClient client) {
        mClient = new LocationClient(client.asAppClient().getApplication());
        mClient.registerLocationListener(new XLocationListener());
        mClient.setLocOption(createLocationOption());

        // Seeds a value before the first fix arrives; dispatch skips a null last location.
        dispatch(mClient.getLastKnownLocation());
    }

    @Override
    public void start() {
        if (!mClient.isStarted()) {
            mClient.start();
        }
    }

    @Override
    public void requestLocation() {
        // The client must be running before requestLocation, and start does nothing if it already
        // is.
        start();
        mClient.requestLocation();
    }

    public void stop() {
        if (mClient.isStarted()) {
            mClient.stop();
        }
    }

    /**
     * Longitude and latitude become decimal strings through String.valueOf, while the radius
     * passes through unchanged.
     */
    private XLocation convert(BDLocation bdLocation) {
        return new XLocation(
                bdLocation.getProvince()
                ,bdLocation.getCity()
                ,bdLocation.getDistrict()
                ,bdLocation.getAddrStr()
                ,String.valueOf(bdLocation.getLongitude())
                ,String.valueOf(bdLocation.getLatitude())
                ,bdLocation.getRadius()
        );
    }

    private void dispatch(BDLocation bdLocation) {
        if (bdLocation != null) {
            update(convert(bdLocation));
        }
    }

    private class XLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            dispatch(bdLocation);
        }
    }

    private static LocationClientOption createLocationOption() {
        final LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates come in the bd09ll system, and convert copies them as they are.
        option.setCoorType("bd09ll");
        option.setScanSpan(6000);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setNeedDeviceDirect(false);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        option.setOpenGps(true);
        option.setIsNeedAltitude(false);
        option.setOpenAutoNotifyMode();
        option.setOpenAutoNotifyMode(3000,1,1);
        return option;
    }
}
