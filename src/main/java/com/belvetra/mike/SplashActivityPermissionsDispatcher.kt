/*
 * Gates SplashActivity.initFun behind the READ_PHONE_STATE permission. initFunWithPermissionCheck
 * runs initFun at once if the permission is held, and otherwise requests it with code 5. The
 * activity must forward its permission result to onRequestPermissionsResult, which then runs
 * initFun or calls refuseAudioPermission.
 */
@file:JvmName("SplashActivityPermissionsDispatcher")

package com.belvetra.mike

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_INITFUN = 5

private val PERMISSION_INITFUN = arrayOf("android.permission.READ_PHONE_STATE")

fun SplashActivity.initFunWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_INITFUN)) {
        initFun()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_INITFUN,
            REQUEST_INITFUN)
    }
}

/**
 * Results for any other request code are ignored, so the activity may share this hook with other
 * requests.
 */
fun SplashActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_INITFUN -> {
            // Every entry in grantResults must be granted. Any denial takes the refuse path.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                initFun()
            } else {
                refuseAudioPermission()
            }
        }
        else -> {
        }
    }
}
