/*
 * Receiver for connectivity broadcasts. Below API 23 it checks whether Wi-Fi or mobile data is
 * connected and stores the result in NetUtil.NOW_STATE. From API 23 up it logs the transport type
 * returned by NetUtil.getNetWorkState, showing a toast only when that value is -1.
 */
package com.belvetra.mike.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log

import com.belvetra.lib.toast
import com.belvetra.lib.tools.NetUtil

class NetWorkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // The per-type getNetworkInfo checks in checkState_23 serve only pre-M devices; this
        // branch neither logs nor shows a toast.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            checkState_23(context)
        } else {
            // Any value other than cellular, Wi-Fi or -1 matches no branch and is ignored.
            when (NetUtil.getNetWorkState(context)) {
                NetworkCapabilities.TRANSPORT_CELLULAR -> {
                    Log.e("VSPN_LOG", "数据")
                }
                NetworkCapabilities.TRANSPORT_WIFI -> {
                    Log.e("VSPN_LOG", "WIFI")

                }
                -1 -> {
                    Log.e("VSPN_LOG", "无")
                    toast("无法连接到网络")
                }
            }
        }
    }

    fun checkState_23(context: Context) {
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        // The Wi-Fi lookup is asserted non-null with !!, while a null mobile result counts as not
        // connected.
        val wifi_is_connected = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)!!
            .isConnected
        val mobile_is_connected =
            connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                ?.isConnected == true
        // -1 means neither network is connected; 2 covers Wi-Fi, mobile or both.
        if (!mobile_is_connected && !wifi_is_connected) {
            NetUtil.NOW_STATE = -1
        } else {
            NetUtil.NOW_STATE = 2
        }
    }
}
