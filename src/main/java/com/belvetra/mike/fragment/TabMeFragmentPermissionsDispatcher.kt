/*
 * Runs applyHost and openHostEditInfo behind the same audio and storage permissions. If all the
 * permissions are already held, the action runs at once. Otherwise they are requested under a code
 * for that flow. The fragment has to forward its permission result to onRequestPermissionsResult,
 * which runs the action on a full grant or calls refuseAudioPermission otherwise. JvmName puts
 * these extensions under one class name for Java callers.
 */
@file:JvmName("TabMeFragmentPermissionsDispatcher")

package com.belvetra.mike.fragment

import permissions.dispatcher.PermissionUtils

/**
 * Codes 6 and 7 tell the two flows apart in the result callback, so no other request from this
 * fragment may reuse them.
 */
private const val REQUEST_APPLYHOST = 6

private const val REQUEST_OPENHOSTEDITINFO = 7

private val PERMISSION_APPLYHOST = arrayOf("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")

private val PERMISSION_OPENHOSTEDITINFO = arrayOf("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")

fun TabMeFragment.applyHostWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_APPLYHOST)) {
        applyHost()
    } else {
        requestPermissions(PERMISSION_APPLYHOST, REQUEST_APPLYHOST)
    }
}

fun TabMeFragment.openHostEditInfoWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_OPENHOSTEDITINFO)) {
        openHostEditInfo()
    } else {
        requestPermissions(PERMISSION_OPENHOSTEDITINFO, REQUEST_OPENHOSTEDITINFO)
    }
}

/**
 * Request codes other than the two above are ignored.
 */
fun TabMeFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_APPLYHOST -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                applyHost()
            } else {
                refuseAudioPermission()
            }
        }
        REQUEST_OPENHOSTEDITINFO -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openHostEditInfo()
            } else {
                refuseAudioPermission()
            }
        }
    }
}
