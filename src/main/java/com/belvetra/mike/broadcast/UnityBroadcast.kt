/*
 * Relays broadcasts that carry an apiName extra toward the running game. Three names act on
 * UnityUtil.gameContext directly and do nothing when no game context is set. Every other name is
 * forwarded, with its resultValue extra, to the nativeBridge object in Unity through
 * UnitySendMessage.
 */
package com.belvetra.mike.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.unity3d.player.UnityPlayer
import com.belvetra.mike.util.platformUtil.openfunc.OpenApi
import com.belvetra.mike.util.platformUtil.unity.UnityUtil

class UnityBroadcast : BroadcastReceiver() {

    val openApi = OpenApi()//app提供APIz接口

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            val apiName = intent.getStringExtra("apiName")
            if (apiName == openApi.apiOtherDeviceLogined) {//APP调unity关闭游戏广播
                if (UnityUtil.gameContext != null) {
                    UnityUtil.gameContext!!.finishGame(1002)
                }
            } else if (apiName == openApi.apiCloseGame) {
                if (UnityUtil.gameContext != null) {
                    val resultValue = intent.getStringExtra("resultValue")
                    // resultValue must be present and hold an integer string; toInt throws
                    // NumberFormatException otherwise.
                    UnityUtil.gameContext!!.finishGame(resultValue!!.toInt())
                }
            } else if (apiName == openApi.apiCloseGameLoad) {
                if (UnityUtil.gameContext != null) {
                    UnityUtil.gameContext!!.playGameAnimation()
                }
            } else UnityPlayer.UnitySendMessage(
                "nativeBridge",
                apiName,
                intent.getStringExtra("resultValue")
            )
        }
    }
}
