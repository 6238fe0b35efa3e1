package com.belvetra.lib.tools

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetUtil {
    /** -1 无网络，2 已连接 */
    var NOW_STATE = 2

    /** 当前网络的 NetworkCapabilities.TRANSPORT_*，无网络时为 -1 */
    fun getNetWorkState(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)
        val state = when {
            caps == null -> -1
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkCapabilities.TRANSPORT_WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkCapabilities.TRANSPORT_CELLULAR
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkCapabilities.TRANSPORT_ETHERNET
            else -> -1
        }
        NOW_STATE = if (state == -1) -1 else 2
        return state
    }
}
