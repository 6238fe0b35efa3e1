/*
 * Runs HostCenterActivity.editHostInfo only once RECORD_AUDIO is granted. The check function calls
 * it at once if the permission is already held, and otherwise asks the system. The result handler
 * acts only when the activity passes its permission result here: it calls editHostInfo on a grant
 * or refuseAudioPermission on a denial.
 */
@file:JvmName("HostCenterActivityPermissionsDispatcher")

package com.belvetra.mike.activity.busniess.user.host

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_EDITHOSTINFO = 1

// ktlint-disable max-line-length
private val PERMISSION_EDITHOSTINFO = arrayOf(Manifest.permission.RECORD_AUDIO)

fun HostCenterActivity.editHostInfoWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_EDITHOSTINFO)) {
        editHostInfo()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_EDITHOSTINFO, REQUEST_EDITHOSTINFO)
    }
}

fun HostCenterActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_EDITHOSTINFO -> {
            // Every entry in grantResults must be granted, so a partial grant is handled as a
            // refusal.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                editHostInfo()
            } else {
                refuseAudioPermission()
            }
        }
    }
}
