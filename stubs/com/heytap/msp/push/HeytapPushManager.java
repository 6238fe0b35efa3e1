// Stand-in for OPPO/HeyTap push (com.heytap.msp.push.HeytapPushManager). No HeyTap push service is
// reachable here: push is not supported, and registering never calls back (no register id).
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
    }
}
