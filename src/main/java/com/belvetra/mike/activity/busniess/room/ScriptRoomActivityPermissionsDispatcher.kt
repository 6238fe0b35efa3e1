/*
 * Wraps three ScriptRoomActivity actions in runtime permission checks. If the permissions are
 * already held, the action runs at once. Otherwise the permissions are requested with codes 2, 3
 * or 4, and the activity must forward its result callback to onRequestPermissionsResult here,
 * which routes by code. The pending download requests live in top-level variables shared across
 * the process, one slot per action.
 */
@file:JvmName("ScriptRoomActivityPermissionsDispatcher")

package com.belvetra.mike.activity.busniess.room

import androidx.core.app.ActivityCompat
import com.belvetra.lib.http.download.DownloadModel
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * Must match the literal 2 used in ScriptRoomActivityDownloadScriptPermissionRequest.proceed.
 */
private const val REQUEST_DOWNLOADSCRIPT = 2
internal val PERMISSION_DOWNLOADSCRIPT = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
/**
 * Holds at most one waiting download. A second call before the result arrives replaces the first,
 * so only the latest model is downloaded.
 */
private var PENDING_DOWNLOADSCRIPT: GrantableRequest? = null
private const val REQUEST_JOINAGAINDOWNLOADBUNDLE = 3
internal val PERMISSION_JOINAGAINDOWNLOADBUNDLE = arrayOf("android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
private var PENDING_JOINAGAINDOWNLOADBUNDLE: GrantableRequest? = null
/**
 * The room join carries no arguments, so it keeps no pending request object.
 */
private const val REQUEST_JOINAGORAROOM = 4
private val PERMISSION_JOINAGORAROOM = arrayOf("android.permission.RECORD_AUDIO")
fun ScriptRoomActivity.downloadScriptWithPermissionCheck(model: DownloadModel) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOWNLOADSCRIPT)) {
        downloadScript(model)
    } else {
        PENDING_DOWNLOADSCRIPT = ScriptRoomActivityDownloadScriptPermissionRequest(this, model)
        ActivityCompat.requestPermissions(this, PERMISSION_DOWNLOADSCRIPT, REQUEST_DOWNLOADSCRIPT)
    }
}
fun ScriptRoomActivity.joinAgainDownLoadBundleWithPermissionCheck(model: DownloadModel) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_JOINAGAINDOWNLOADBUNDLE)) {
        joinAgainDownLoadBundle(model)
    } else {
        PENDING_JOINAGAINDOWNLOADBUNDLE = ScriptRoomActivityJoinAgainDownLoadBundlePermissionRequest(this, model)
        ActivityCompat.requestPermissions(this, PERMISSION_JOINAGAINDOWNLOADBUNDLE, REQUEST_JOINAGAINDOWNLOADBUNDLE)
    }
}
fun ScriptRoomActivity.joinAgoraRoomWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_JOINAGORAROOM)) {
        joinAgoraRoom()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_JOINAGORAROOM, REQUEST_JOINAGORAROOM)
    }
}
/**
 * Codes other than 2, 3 and 4 are ignored. verifyPermissions passes only when every entry in
 * grantResults is granted.
 */
fun ScriptRoomActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_DOWNLOADSCRIPT -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_DOWNLOADSCRIPT?.grant()
            }
            // Cleared on both grant and denial, so after a denial the model is dropped and the
            // caller must start over with the WithPermissionCheck function.
            PENDING_DOWNLOADSCRIPT = null
        }
        REQUEST_JOINAGAINDOWNLOADBUNDLE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_JOINAGAINDOWNLOADBUNDLE?.grant()
            }
            PENDING_JOINAGAINDOWNLOADBUNDLE = null
        }
        REQUEST_JOINAGORAROOM -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                joinAgoraRoom()
            } else {
                // Only the room join reacts to a denial; the two download branches just clear
                // their slot.
                refuseAudioPermission()
            }
        }
    }
}
