// Stand-in for AMap location (com.amap.api.location.AMapLocation): a location result; here always
// a failed one (no fix), with AMap's error code and text.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** AMap error: no GPS, Wi-Fi or cell information, so no fix. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;
    private final int errorCode;
    private final String errorInfo;

    public AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
