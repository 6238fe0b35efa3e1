/*
 * A process-wide singleton owns one Agora RtcEngine, created lazily and set up as an audio-only
 * broadcaster. The engine's event handler is passed at creation, so the first access to mRtcEngine
 * also wires up every callback below. The handler keeps mAgoraRoomId in step with the channel: it
 * is set on join, cleared to null on leave, and restored from mAgoraRoomTempId on error 17.
 * Speaker-volume and token-expiry events are forwarded to every listener registered through
 * addOnAgoraEventListener.
 */
package com.belvetra.mike.service

import com.blankj.utilcode.util.LogUtils
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.tools.ConfigInfo
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import java.util.concurrent.CopyOnWriteArrayList

object AgoraManager {
    /**
     * It starts at 0 rather than null, so 0 means no join has happened yet and null means the user
     * has left.
     */
    var mAgoraRoomId:Long?=0 //已加入的房间号id,退出成功后是null
    /**
     * Copy-on-write, so listeners may be added or removed from any thread, even while the
     * forEach loops below are running.
     */
    private var mAgoraListeners: MutableList<onEventListener> = CopyOnWriteArrayList()
    /**
     * In the code here this is read only in onError. It must hold the room id before an error 17
     * arrives for the restore to be useful.
     */
    var mAgoraRoomTempId:Long?=0 //当前加入房间id 专用于报错的时候暂记

    /**
     * The lazy delegate creates the engine once, on first access, and every later call reuses it.
     */
    val mRtcEngine: RtcEngine by lazy {
        RtcEngine.create(BaseApplication.application, ConfigInfo.agoraAppId, mRtcEngineHandler).apply {
            // 直播模式
            setChannelProfile(1)
            // 主播角色
            setClientRole(1)
            // 禁用视频
            disableVideo()
            // 启用音频
            enableAudio()
            // 启动说话者音量提示:相当于每隔 200 ms 触发一次 onAudioVolumeIndication 回调
            enableAudioVolumeIndication(200, 3, false)
            // 设置播放设备的音量：播放音量默认为100，范围为0~400
            //包括：0~100表示最低至最高的原始音量范围。100~400 表示原始音量的1~4倍(自带溢出保护)，大音量有音位现象
            adjustPlaybackSignalVolume(100)
            // 设置音频编码配置
            setAudioProfile(2, 1)
        }
    }

    val mRtcEngineHandler: IRtcEngineEventHandler by lazy {
        object : IRtcEngineEventHandler() {

            //加入房间回调
            override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                // The channel name must be a decimal number, or toLong throws. A null channel sets
                // the id to null.
                mAgoraRoomId = channel?.toLong()
                LogUtils.d("Agora:加入房间成功:channel:${channel}-uid:${uid}")
            }

            //远端用户加入房间回调
            override fun onUserJoined(uid: Int, elapsed: Int) {
                LogUtils.d("Agora:用户加入房间:${uid}")
            }

            //远端用户离线回调
            override fun onUserOffline(uid: Int, reason: Int) {
                LogUtils.d("Agora:用户掉线房间:${uid}")
            }

            //本地用户离开房间回调
            override fun onLeaveChannel(stats: RtcStats?) {
                LogUtils.d("Agora:onLeaveChannel:${stats?.users}")
                mAgoraRoomId=null
            }

            //用户说话监听-ps:这个回调需要实时优先处理，不能做太耗时的操作，尽快通知
            override fun onAudioVolumeIndication(
                speakers: Array<out AudioVolumeInfo>?,
                totalVolume: Int
            ) {
                speakers?.forEach {
                    println("Agora:用户说话${it.uid}")
                }

                // When speakers is null, no listener is called. totalVolume is passed on
                // unchanged.
                speakers?.let { infos ->
                    mAgoraListeners.forEach { 
                        it.onUsersTalk(infos,totalVolume)
                    } 
                }
            }

            override fun onTokenPrivilegeWillExpire(token: String?) {
                mAgoraListeners.forEach {
                    // The expiring token is not forwarded, so listeners must get a new one
                    // themselves.
                    it.onResetToken()
                }
            }

            override fun onConnectionStateChanged(state: Int, reason: Int) { }

            override fun onError(err: Int) {
                //错误码17时恢复暂记的房间id
                if(err== 17){
                    // Every error is logged. Only error 17 also changes the room id.
                    mAgoraRoomId= mAgoraRoomTempId
                }
                LogUtils.d("Agora:异常:$err")
            }
        }
    }


    /**
     * The list allows duplicates, so a listener added twice is called twice. remove drops only one
     * occurrence.
     */
    fun addOnAgoraEventListener(listener: onEventListener) {
        mAgoraListeners.add(listener)
    }
    fun removeAgoraEventListener(listener: onEventListener) {
        mAgoraListeners.remove(listener)
    }

    interface onEventListener {
        fun onResetToken()
        /**
         * The speakers parameter is nullable here, but this manager only ever calls it with a
         * non-null array.
         */
        fun onUsersTalk(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?,totalVolume:Int)
    }

}
