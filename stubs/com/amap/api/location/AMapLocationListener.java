// Stand-in for AMap location (com.amap.api.location): the location result listener.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
