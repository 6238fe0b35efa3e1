/*
 * Holds a single RtcEngine for audio-only channels. initAgra must run first, because joinRoom,
 * leaveRoom and switchRoom use the lateinit engine and throw if it was never set. checkPermission
 * asks for the microphone permission.
 */
package com.belvetra.libagora

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine

object AgoraUtil {
    private lateinit var mRtcEngine: RtcEngine
    /**
     * Request code passed to requestPermissions; the grant arrives in the activity's
     * onRequestPermissionsResult with this code.
     */
    private const val PERMISSION_REQ_ID_RECORD_AUDIO = 22

    //初始化agora
    fun initAgra(application: Application, appId: String, handler: IRtcEngineEventHandler) {
        try {
            mRtcEngine = RtcEngine.create(application, appId, handler)
            // 频道模式
            mRtcEngine.setChannelProfile(0)
            // 关闭视频
            mRtcEngine.disableVideo()
            // 开启音频模式
            mRtcEngine.enableAudio()
        } catch (e: Exception) {
            // The exception is rethrown unchanged, so a failure in create leaves the engine unset
            // for later calls.
            throw e
        }
    }

    //检查麦克风权限
    fun checkPermission(context: Activity): Boolean {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
            ActivityCompat.requestPermissions(
                context,
                permissions, PERMISSION_REQ_ID_RECORD_AUDIO
            )
            // False means the request is pending, so the caller must wait for the result before
            // using audio.
            return false
        }
        return true
    }


    /**
     * 加入房间
     */
    fun joinRoom(token: String, channelName: String, extaParam: String, userId: Int) {
        mRtcEngine.joinChannel(token, channelName, extaParam, userId)
    }

    /**
     * 离开房间
     */
    fun leaveRoom() {
        mRtcEngine.leaveChannel()
    }

    /**
     * 切换房间
     */
    fun switchRoom(token: String, channelName: String) {
        mRtcEngine.switchChannel(token, channelName)
    }


}
