/*
 * Resolves the server address before any networking and runs call afterwards. If ConfigInfo.ip is
 * empty, it reads the last stored address from DataStore. When nothing is stored, it picks an
 * address by build channel, then sets up account config and the request base address. An address
 * that is already set skips all of this and runs call at once.
 */
package com.belvetra.mike.util

import android.content.Context

import com.belvetra.kill.util.ChannelUtil
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.tools.ConfigInfo

import kotlinx.coroutines.CoroutineScope

class HttpInitUtil {
    fun initIp(
        lifecycleScope: CoroutineScope?,
        context: Context,
        call: () -> Unit,
    ) {
        if (ConfigInfo.ip == "") {
            // The read is asynchronous, so call runs only inside this callback, after ApiFactory
            // has the address.
            DataStoreUtil.get(lifecycleScope, DataStoreKey.IP, "") {
                if (it.isNotEmpty()) {
                    ConfigInfo.ip = it
                } else {
                    //判断当前渠道动态配置当前网络ip——如果上次存储的ip地址为空
                    when (ChannelUtil.getChannelName(context)) {
                        "VSPN" -> {
                            ConfigInfo.ip = ConfigInfo.IPENUM.IP_DEV.value
                        }
                        "STAGING" -> {
                            ConfigInfo.ip = ConfigInfo.IPENUM.IP_STAG.value
                        }
                        "" -> {
                            ConfigInfo.ip = ConfigInfo.IPENUM.IP_DEV.value
                        }
                        else -> {
                            ConfigInfo.ip = ConfigInfo.IPENUM.IP_DIS.value
                        }
                    }
                }
                // Runs for both a stored and a channel-chosen address.
                ConfigInfo.initAccountConfig()
                ApiFactory.initRequestIp(ConfigInfo.ip)
                call.invoke()
            }
        } else {
            call.invoke()
        }
    }
}
