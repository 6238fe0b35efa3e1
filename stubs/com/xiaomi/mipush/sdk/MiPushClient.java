// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk.MiPushClient). No Xiaomi push service is reachable
// here: registering sends nothing and no register result ever arrives, so there is never a reg id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static String getRegId(Context context) {
        return null;
    }
}
