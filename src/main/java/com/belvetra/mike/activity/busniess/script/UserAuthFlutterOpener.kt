/*
 * Opens the Flutter user-auth page with no arguments when invoked with true; false does nothing.
 */
package com.belvetra.mike.activity.busniess.script

import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil
import kotlin.collections.emptyMap

/**
 * 打开用户认证界面
 *
 */
internal object UserAuthFlutterOpener : (Boolean) -> Unit {
    override fun invoke(authorize: Boolean) {

        if (authorize) {
            FlutterUtil.openFlutterView("userAuth", emptyMap())
        }


    }
}
