// Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk.OneKeyLoginManager). No carrier
// gateway is reachable here, so init, phone pre-fetch and login all report (on the main thread)
// that one-key login isn't available, and the app goes on to its other login.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;

public class OneKeyLoginManager {
    /** Result code: one-key login is not available (no SIM/carrier gateway). */
    public static final int CODE_UNAVAILABLE = 1023;
    private static final String UNAVAILABLE = "{\"innerCode\":" + CODE_UNAVAILABLE + ",\"innerDesc\":\"one-key login not available\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setTimeOutForPreLogin(int seconds) {
    }

    public void init(Context context, String appId, InitListener listener) {
        main.post(() -> listener.getInitStatus(CODE_UNAVAILABLE, UNAVAILABLE));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        main.post(() -> listener.getPhoneInfoStatus(CODE_UNAVAILABLE, UNAVAILABLE));
    }

    public void loginAuth(OneKeyLoginListener listener) {
        main.post(() -> listener.getOneKeyLoginStatus(CODE_UNAVAILABLE, UNAVAILABLE));
    }
}
