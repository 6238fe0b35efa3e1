// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): the kit's toast helper (shows on the main thread).
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtil {
    public static void toastLongMessage(String message) { show(message, Toast.LENGTH_LONG); }

    public static void toastShortMessage(String message) { show(message, Toast.LENGTH_SHORT); }

    private static void show(String message, int duration) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(Utils.getApp(), message, duration).show());
    }
}
