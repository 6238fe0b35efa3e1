/*
 * Reads the CHANNEL_NAME string from the application's manifest meta-data, returning an empty
 * string when the package manager or the meta-data bundle is absent.
 */
package com.belvetra.kill.util

import android.content.Context
import android.content.pm.PackageManager

class ChannelUtil {
    companion object {
        fun getChannelName(context: Context): String {
            var channelName = ""
            val packageManager = context.packageManager
            if (packageManager != null) {
                val applicationInfo =
                    packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                if (applicationInfo.metaData != null) {
                    // The empty default also covers a bundle that lacks the key.
                    channelName = applicationInfo.metaData.getString("CHANNEL_NAME", "")
                }
            }
            return channelName
        }
    }
}
