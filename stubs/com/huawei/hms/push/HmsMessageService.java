// Stand-in for Huawei HMS push (com.huawei.hms.push.HmsMessageService): the app's push service base.
// No HMS Core runs here, so no token or message is ever delivered to it.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
