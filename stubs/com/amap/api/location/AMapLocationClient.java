// Stand-in for AMap location (com.amap.api.location.AMapLocationClient). No AMap location service
// is reachable here: each start reports one failed result (no fix) on the main thread, repeated
// while running unless the options ask for a single location.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final long INTERVAL_MS = 2000;
    private static String apiKey;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            if (option.isOnceLocation()) started = false;
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION,
                        "定位失败，没有可用的定位服务"));
            }
            if (started) handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public AMapLocationClient(Context context) {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }
}
