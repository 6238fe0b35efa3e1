package com.belvetra.libpush.huawei

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.huawei.hms.aaid.HmsInstanceId
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.libpush.PushManager
import kotlin.concurrent.thread

/**
 * 华为推送：取到 token（或 HuaWeiMessageService 收到新 token）后可绑定 IM 离线推送
 */
class HuaWeiPush {
    companion object {
        // 华为推送的 appId（未提供）
        const val APP_ID = ""
        var token: String? = null

        fun onToken(newToken: String?) {
            if (!newToken.isNullOrEmpty()) {
                token = newToken
                PushManager.initSuccess = true
                PushManager.pushType = PushManager.TYPE_HUAWEI
            }
        }
    }

    fun registe(context: Context) {
        // getToken 是阻塞调用
        thread {
            try {
                onToken(HmsInstanceId.getInstance(context.applicationContext).getToken(APP_ID, "HCM"))
            } catch (e: Exception) {
                LogUtils.e("华为推送", "getToken failed", e.message)
            }
        }
    }

    fun bindTim(context: Context) {
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(
            V2TIMOfflinePushConfig(ConfigInfo.imHuaWei, token), object : V2TIMCallback {
                override fun onSuccess() {
                    LogUtils.e("华为推送", "初始化成功")
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtils.e("华为推送", "初始化失败", desc)
                }
            })
    }
}
