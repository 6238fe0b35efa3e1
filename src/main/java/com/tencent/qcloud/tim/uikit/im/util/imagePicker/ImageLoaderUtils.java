/*
 * Tells image-loading callers whether a Context can still be used, by finding the Activity behind
 * it and checking whether that Activity is finishing or destroyed.
 */
package com.tencent.qcloud.tim.uikit.im.util.imagePicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {
    /**
     * Returns false when the context belongs to a finishing or destroyed activity.
     */
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            // Only one wrapper level is unwrapped; a context wrapped twice, or one whose base is
            // not an Activity, falls through to true.
            if (contextWrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity) contextWrapper.getBaseContext();
                return !isDestroy(activity);
            }
        }
        return true;
    }

    private static boolean isDestroy(Activity activity) {
        if (activity == null) {
            return true;
        } else {
            return activity.isFinishing() || activity.isDestroyed();
        }
    }
}
