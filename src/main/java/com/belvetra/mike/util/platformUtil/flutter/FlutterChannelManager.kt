/*
 * Registers one MethodChannel per declared field of OpenApi, named after that field, on the given
 * messenger. Each handler builds a fresh FlutterApiService for every call.
 */
package com.belvetra.mike.util.platformUtil.flutter

import android.app.Activity
import com.belvetra.mike.util.platformUtil.openfunc.OpenApi
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

class FlutterChannelManager() {

    companion object {
        var result: MethodChannel.Result? = null


        var context: Activity? = null
        fun initChannels(executor: BinaryMessenger, context: Activity) {
            this.context = context
            // 每个 OpenApi 字段名对应一个 MethodChannel
            for (field in OpenApi::class.java.declaredFields) {
                val channel = MethodChannel(executor, field.name)
                // Registering again on the same messenger and channel name replaces the earlier
                // handler, so the latest activity's handler wins.
                channel.setMethodCallHandler { call, result ->
                    FlutterApiService(context).callAction(call, result)
                }
            }
        }
    }

}
