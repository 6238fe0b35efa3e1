/*
 * Holds process-wide state that links a Unity game activity to a native activity through in-app
 * broadcasts. The game side calls sendUnityEvent, which broadcasts UNITY_CALL_NATIVE from
 * gameContext. The native side receives these through the AppBroadcast receiver that addUnityEvent
 * registers on its activity. Going the other way, unityMessageFilter turns IM game-chat messages
 * into NATIVE_CALL_UNITY broadcasts that carry a JSON result. Call order matters: initGameContext
 * must run before any event can be sent, and addUnityEvent must run before removeUnityEvent.
 */
package com.belvetra.mike.util.platformUtil.unity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.im.TIMMsgAnalysisUtil
import com.belvetra.mike.activity.busniess.game.UnityGameActivity
import com.belvetra.mike.broadcast.AppBroadcast
import com.belvetra.mike.util.platformUtil.openfunc.OpenFunction
import org.json.JSONObject

object UnityUtil {

    const val UNITY_OBJECT_NAME = "nativeBridge" // unity的Java代码对象名称
    const val UNITY_CALL_NATIVE = "com.belvetra.mike.unity.call.native" // unity调用原生的广播标识
    const val NATIVE_CALL_UNITY = "com.belvetra.mike.native.call.unity" // 原生调用unity的广播标识

    /**
     * Set only by addUnityEvent. Reading it earlier, for example in removeUnityEvent, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBroadcastReceiver: AppBroadcast

    var context: Activity? = null // 接收unity调用原生的activity
    var gameContext: UnityGameActivity? = null // 发出unity调用原生广播的activity
    var roomId: Long = 0 // 房间id
    var assetPath: String = ""
    /**
     * unityMessageFilter sends the literal "apiGroupMsgListener" rather than this field, so
     * changing this value does not change what it sends.
     */
    var chatApiName: String = "apiGroupMsgListener" // 聊天消息回调名

    /**
     * Until this runs, sendUnityEvent does nothing, because gameContext is null.
     */
    fun initGameContext(context: UnityGameActivity) {
        this.gameContext = context
    }

    fun initGameInfo(rid: Long, assetPath: String) {
        this.roomId = rid
        this.assetPath = assetPath
    }

    /**
     * 增加游戏 unity 事件
     */
    fun addUnityEvent(context: Activity) {
        // Unregisters any receiver left on a previous activity so that only one stays registered.
        // runCatching swallows a failure there, so the new registration still goes ahead.
        if (this.context != null) runCatching { removeUnityEvent() }
        this.context = context
        mBroadcastReceiver = AppBroadcast()
        val filter = IntentFilter()
        filter.addAction(UNITY_CALL_NATIVE)
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // cannot reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(mBroadcastReceiver, filter)
        }
    }

    /**
     * 移除游戏 unity 事件
     */
    fun removeUnityEvent() {
        // Requires an earlier addUnityEvent call. With context null the !! throws
        // NullPointerException.
        context!!.unregisterReceiver(mBroadcastReceiver)
        context = null
    }

    /**
     * 发送游戏 unity 事件
     */
    fun sendUnityEvent(array: Array<String>) {
        // The string array travels under the extra "unityParam", and the receiver must read it
        // under that key.
        val intent = Intent()
        intent.action = UNITY_CALL_NATIVE
        intent.putExtra("unityParam", array)
        gameContext?.sendBroadcast(intent)
    }

    /**
     * unity接收房间消息回调
     */
    fun unityMessageFilter(message: V2TIMMessage, filterFail: () -> Unit) {
        // Non-custom messages, custom data that cannot be parsed, and any cmd other than
        // "custom_msg_game_chat" all end in filterFail.
        if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            val customMsgBean = TIMMsgAnalysisUtil.analysisCustomChat(message.customElem.data)
            if (customMsgBean == null) {
                filterFail()
                return
            } else {
                when (customMsgBean.cmd) {
                    "custom_msg_game_chat" -> {
                        val map: MutableMap<String, Any> = mutableMapOf()
                        map["sender_id"] = message.sender
                        map["sender_face_url"] = message.faceUrl
                        map["sender_name"] = message.nickName
                        map["timestamp"] = message.timestamp
                        map["text"] = customMsgBean.param.getString("content")
                        val resultValue = JSONObject()
                        resultValue.put("code", OpenFunction.CallBackStatus.SUCCESS)
                        resultValue.put("msg", "收到消息")
                        // The data field holds the map as a JSON string inside the JSON object, so
                        // the receiver has to parse it twice.
                        resultValue.put("data", Gson().toJson(map))

                        val mIntent = Intent()
                        mIntent.action = NATIVE_CALL_UNITY
                        // setPackage keeps delivery inside this app. If context is null, the safe
                        // calls skip the broadcast entirely.
                        mIntent.setPackage(context?.packageName)
                        mIntent.putExtra("resultValue", resultValue.toString())
                        mIntent.putExtra("apiName", "apiGroupMsgListener")
                        context?.sendBroadcast(mIntent)
                        return
                    }
                }
            }
        }
        filterFail()
    }
}
