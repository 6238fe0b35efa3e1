/*
 * Turns on vivo push and, once vivo reports success, marks vivo as the active channel in
 * PushManager. bindTim then reads the regId from the same PushClient singleton and hands it to the
 * Tencent IM SDK as the offline push token. turnOnPush reports asynchronously, so bindTim belongs
 * after the state-0 callback has fired.
 */
package com.belvetra.libpush.vivo

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.vivo.push.PushClient
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.libpush.PushManager

/**
 * vivo 推送：打开推送成功后可把 regId 绑定到 IM 离线推送
 */
class VivoPush {

    fun registe(context: Context, debug: Boolean) {
        val client = PushClient.getInstance(context.applicationContext)
        // initialize must precede turnOnPush on the same client instance.
        client.initialize()
        // Any nonzero state is only logged and PushManager stays as it was, so a failed attempt
        // leaves initSuccess unchanged.
        client.turnOnPush { state ->
            LogUtils.e("vivo推送", "turnOnPush state = $state")
            // 0 是成功
            if (state == 0) {
                PushManager.initSuccess = true
                PushManager.pushType = PushManager.TYPE_VIVO
            }
        }
    }

    fun bindTim(context: Context) {
        val regId = PushClient.getInstance(context.applicationContext).regId
        // Both callbacks only log, so a rejected config is not retried here.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(
            V2TIMOfflinePushConfig(ConfigInfo.imVivo, regId), object : V2TIMCallback {
                override fun onSuccess() {
                    LogUtils.e("vivo推送", "初始化成功")
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtils.e("vivo推送", "初始化失败", desc)
                }
            })
    }
}
