/*
 * Receives Xiaomi's registration result and, on success, marks Xiaomi as the ready push channel in
 * the shared PushManager flags.
 */
package com.belvetra.libpush.miui

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import com.belvetra.libpush.PushManager

/**
 * 小米推送回调：注册成功后才可绑定 IM 离线推送
 */
class MiuiPushReceiver : PushMessageReceiver() {
    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        LogUtils.e("小米推送", "register result ${message.resultCode}")
        // Only a register command with result code 0 counts; any other command or code leaves
        // PushManager untouched, so a failed registration never sets initSuccess.
        if (MiPushClient.COMMAND_REGISTER == message.command && message.resultCode == 0L) {
            PushManager.initSuccess = true
            PushManager.pushType = PushManager.TYPE_XIAOMI
        }
    }
}
