/*
 * Handles vivo push SDK callbacks and keeps the "ext" parameter of the last clicked notification
 * in a static field for the dispatcher to read when the app opens. A new click overwrites any
 * earlier value; getParams returns the value and clears it, while peekParams leaves it in place.
 */
package com.belvetra.libpush.vivo.receiver;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * @Description: <VIVO推送>
 */
public class VivoReceiver extends OpenClientPushMessageReceiver {

    private static final String TAG = VivoReceiver.class.getSimpleName();

    private static String sExt="";

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        LogUtils.e(TAG, "onNotificationMessageClicked upsNotificationMessage " + msg.toString());
        // The cast assumes the params entry under "ext" is a String; a missing key stores null.
        sExt = (String) msg.getParams().get("ext");
    }

    /** The stored click payload, left in place (getParams reads and clears it). */
    public static String peekParams(){
        return sExt;
    }

    public static String getParams(){
        String ext = sExt;
        sExt="";
        return ext;
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        LogUtils.e("vivo推送", "onReceiveRegId = "+regId);
    }

}
