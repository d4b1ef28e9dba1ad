/* Plain stand-in for the Baidu location SDK (a device service, not served): it reports what Android's LocationManager last knew. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
