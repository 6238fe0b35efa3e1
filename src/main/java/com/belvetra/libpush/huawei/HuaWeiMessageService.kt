package com.belvetra.libpush.huawei

import com.huawei.hms.push.HmsMessageService

/**
 * 华为推送服务：token 刷新时记下
 */
class HuaWeiMessageService : HmsMessageService() {
    override fun onNewToken(token: String) {
        HuaWeiPush.onToken(token)
    }
}
