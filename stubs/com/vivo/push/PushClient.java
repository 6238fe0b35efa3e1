// Stand-in for vivo push (com.vivo.push.PushClient). No vivo push service is reachable here:
// turning push on reports that the device doesn't support it, and there is never a reg id.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushClient {
    /** State reported by turnOnPush: push is not supported on this device. */
    public static final int STATE_NOT_SUPPORTED = 101;
    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient();
        return instance;
    }

    public void initialize() {
    }

    public void turnOnPush(final IPushActionListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(STATE_NOT_SUPPORTED));
    }

    public String getRegId() {
        return null;
    }
}
