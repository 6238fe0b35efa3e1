/*
 * Decides whether ChatRoomActivity may show its floating window. If the overlay permission is
 * already granted, it calls showFloatingWindow directly. Otherwise it opens the system overlay
 * settings page for this package with request code 0. When the activity receives that result, it
 * checks the grant again and calls showFloatingWindow or refusePermission.
 */
@file:JvmName("ChatRoomActivityPermissionsDispatcher")

package com.belvetra.mike.activity.busniess.entertainment

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import permissions.dispatcher.PermissionUtils

private val PERMISSION_SHOWFLOATINGWINDOW = arrayOf("android.permission.SYSTEM_ALERT_WINDOW")

private const val REQUEST_SHOWFLOATINGWINDOW = 0

/**
 * Calls to [showFloatingWindow] will be dispatched depending on the current permission grant state.
 */
fun ChatRoomActivity.showFloatingWindowWithPermissionCheck() {
    // Either check passing is enough; Settings.canDrawOverlays reflects the grant made on the
    // overlay settings screen.
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWFLOATINGWINDOW) || Settings.canDrawOverlays(this)) {
        showFloatingWindow()
    } else {
        // The package: URI opens the overlay settings page for this app; the result later reaches
        // onActivityResult with REQUEST_SHOWFLOATINGWINDOW.
        startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${this.packageName}")), REQUEST_SHOWFLOATINGWINDOW)
    }
}

fun ChatRoomActivity.onActivityResult(requestCode: Int) {
    // Any request code other than REQUEST_SHOWFLOATINGWINDOW is ignored.
    when (requestCode) {
        REQUEST_SHOWFLOATINGWINDOW -> {
            if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWFLOATINGWINDOW) || Settings.canDrawOverlays(this)) {
                showFloatingWindow()
            } else {
                refusePermission()
            }
        }
    }
}
