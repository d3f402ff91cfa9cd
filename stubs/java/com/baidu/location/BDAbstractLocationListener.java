/* Stand-in for the Baidu location SDK (com.baidu.location), a device service that is not rebuilt here. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
