package com.belvetra.mike.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * Notification permission of this app and the system pages that change it.
 */
object SettingUtils {

    fun isNotfiyEnable(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * The app's notification settings (API 26+), else the app's details page.
     */
    fun toSelfSetting(context: Context) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            detailsIntent(context)
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * The app's details page, where ROMs such as MIUI list the per-app permissions.
     */
    fun toSelfPermisson(context: Context) {
        context.startActivity(detailsIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun detailsIntent(context: Context) =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}
