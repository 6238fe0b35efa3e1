/*
 * Registers the device with Xiaomi push and later hands the resulting registration id to the
 * Tencent IM SDK as its offline push token. registe only starts registration, and the result
 * arrives in MiuiPushReceiver, so bindTim belongs after that receiver has reported success.
 */
package com.belvetra.libpush.miui

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.xiaomi.mipush.sdk.MiPushClient
import com.belvetra.lib.tools.ConfigInfo

/**
 * 小米推送：注册结果由 MiuiPushReceiver 收到
 */
class MiuiPush {
    companion object {
        // 小米推送的 appId / appKey（未提供）
        const val APP_ID = ""
        const val APP_KEY = ""
    }

    fun registe(context: Context, debug: Boolean) {
        // Passes the application context so the SDK holds no reference to a caller's activity.
        MiPushClient.registerPush(context.applicationContext, APP_ID, APP_KEY)
    }

    fun bindTim(context: Context) {
        // Pairs ConfigInfo.imXiaoMI with the current Xiaomi regId; both callbacks only log, so a
        // failed bind is not retried here.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(
            V2TIMOfflinePushConfig(ConfigInfo.imXiaoMI, MiPushClient.getRegId(context)), object : V2TIMCallback {
                override fun onSuccess() {
                    LogUtils.e("小米推送", "初始化成功")
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtils.e("小米推送", "初始化失败", desc)
                }
            })
    }
}
