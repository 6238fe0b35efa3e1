/*
 * Initializes the Heytap push SDK and registers with it, routing results to one OPPOPushImpl held
 * by this object. bindTim goes through that same instance, so registe and bindTim share one
 * callback object.
 */
package com.belvetra.libpush.oppo

import android.content.Context
import com.heytap.msp.push.HeytapPushManager
import com.belvetra.libpush.oppo.callback.OPPOPushImpl

/**
 * OPPO 推送：注册结果由 OPPOPushImpl 收到
 */
class OppoPush {
    companion object {
        // OPPO 推送的 appKey / appSecret（未提供）
        const val APP_KEY = ""
        const val APP_SECRET = ""
    }

    private val pushImpl = OPPOPushImpl()

    fun registe(context: Context, debug: Boolean) {
        // Init comes first and register last, so the registration result can only arrive after the
        // notification channel is set up.
        HeytapPushManager.init(context.applicationContext, debug)
        pushImpl.createNotificationChannel(context)
        HeytapPushManager.register(context.applicationContext, APP_KEY, APP_SECRET, pushImpl)
    }

    fun bindTim(context: Context) {
        pushImpl.bindTim(context)
    }
}
