/*
 * Runs as a foreground Android service that keeps a user inside one script room by holding its
 * Agora voice channel and its Tencent IM group, and passes their events to the single RoomCallback
 * given to registerReceiver. An activity binds, gets a RoomBinder, and then calls joinAgoraRoom
 * and joinImGroup; it can also call muteMic, cancelMuteMic or the leave methods. Group custom data
 * flows from the V2TIMGroupListener through serviceMsgListener into handleMsg, which decodes each
 * command and calls the matching RoomCallback method. Voice volumes and token resets come from
 * AgoraManager through mAgoraEventListener, and a reset starts refreshAgoraToken. The methods
 * share mRoomId, mGroupImId and mActivitySender, and onDestroy leaves both the group and the
 * channel when they are recorded.
 */
package com.belvetra.mike.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.im.TIMMsgAnalysisUtil
import com.tencent.qcloud.tim.uikit.im.TIMScriptRoomUtil
import com.tencent.qcloud.tim.uikit.im.util.RoomMsgCmd
import com.tencent.qcloud.tim.uikit.im.util.bean.room.BaseScriptRoomMsgModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomBindRoleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomHugRoleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomHugSwitchRoleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgBackRoom
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgCancelReadyBean
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgCancelReserveBean
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgGameStartModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgKickOutModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgReadyModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgRequestSwitchModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgReserveModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgRestSwitchModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomSwitchRoleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUnBindRoleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUpdateHostCoin
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserJoinModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserLeaveModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.model.Constants
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.util.platformUtil.unity.UnityUtil

import io.agora.rtc.IRtcEngineEventHandler

import java.lang.ref.WeakReference

import kotlinx.coroutines.GlobalScope

/**
 * Goes foreground in onCreate, so the room notification shows from creation, before any room is
 * joined.
 */
class ScriptRoomService:Service() {
    companion object {
        /**
         * Notification ID for startForeground; every showNotification call reuses it, so the shown
         * notification is replaced rather than a second one added.
         */
        const val ROOM_NOTIFY_ID = 1
    }

    /**
     * Returned to binding clients by onBind; because the service is held weakly,
     * serviceScript.get() can return null once the service has been collected, so callers must
     * check it.
     */
    open class RoomBinder(val serviceScript: WeakReference<ScriptRoomService>) : Binder()

    /**
     * True while a token request is in flight; set before the request and cleared in both its
     * success and fail callbacks.
     */
    private var mIsRefreshing = false
    /**
     * The only receiver of room events; registerReceiver sets it and onDestroy clears it, and
     * every forward uses ?., so events are dropped while it is null.
     */
    var mActivitySender: RoomCallback? = null
    /**
     * Created once with the service, so every bind receives the same binder.
     */
    private val mBinder: IBinder = RoomBinder(WeakReference(this))

    /**
     * Room ID used for the notification intent and for token requests; it stays 0 until
     * joinAgoraRoom passes its checks, so the notification posted from onCreate carries 0.
     */
    var mRoomId: Long = 0L
    /**
     * Lazy, so joinAgoraRoom adds and levelAgoraChannel removes the same instance.
     */
    private val mAgoraEventListener by lazy {
        object : AgoraManager.onEventListener {
            override fun onUsersTalk(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
                // A null speaker array is dropped, not forwarded.
                speakers?.let { mActivitySender?.onUsersTalk(it, totalVolume) }
            }

            /**
             * Called by AgoraManager when the token must be replaced; refreshAgoraToken merges
             * repeated calls into one request.
             */
            override fun onResetToken() {
                refreshAgoraToken()
            }
        }
    }
    /**
     * Assigned in joinImGroup before the group listener that calls it is created, so that listener
     * never reads it uninitialised.
     */
    lateinit var serviceMsgListener:V2TIMValueCallback<ByteArray>
    /**
     * Empty until a join callback stores an ID, null after a successful leave; onDestroy leaves
     * the group only when it is neither null nor empty.
     */
    var mGroupImId: String? = ""


    /**
     * Only logs the value it receives.
     */
    fun receiveMsg(any: Any?) {
        LogUtils.d("activity发来的消息:$any")
    }

    /**
     * Replaces any earlier callback; only one receiver is held at a time.
     */
    fun registerReceiver(callBack: RoomCallback) {
        mActivitySender = callBack
    }


    override fun onCreate() {
        super.onCreate()
        LogUtils.d("服务onCreate")
        // Goes foreground at once, before any room ID is known.
        showNotification()
    }


    private fun showNotification() {
        val channel: Constants.NOTIFICATION_CHANNEL = Constants.NOTIFICATION_CHANNEL.ROOM
        // Channels exist only from API 26; an existing channel ID does not produce a second
        // channel, so the repeat call from joinAgoraRoom reuses this one.
        if (Build.VERSION.SDK_INT >= 26) {
            val notificationManager =Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channel.channelId,
                    channel.name,
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
        val intent = Intent(this, ScriptRoomActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("param_id", mRoomId)
        // Request code 0 and the same target on every call give the same PendingIntent, and
        // FLAG_UPDATE_CURRENT rewrites its extras: after joinAgoraRoom with room 42, a tap opens
        // the activity with param_id 42 instead of 0. Android 12 and later require a mutability
        // flag such as FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = NotificationCompat.Builder(
            this.applicationContext,
            channel.channelId
        )
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId(channel.channelId)
        }
//        priority表示通知的优先级
        builder.priority = NotificationCompat.PRIORITY_LOW
        builder.setContentTitle("已加入房间")
        builder.setContentText("正在房间中.....")
        builder.setContentIntent(pendingIntent)
//        最后通过builder.build()方法得构建出一个Notification对象
        startForeground(ROOM_NOTIFY_ID, builder.build())
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Hands every client the same binder; clients reach the service through
     * RoomBinder.serviceScript.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return mBinder
    }

    /**
     * Service's default result is false, so onRebind is not called when clients bind again.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    fun refreshAgoraToken() {
        // Repeated reset callbacks produce at most one pending request; the flag is cleared when
        // it answers, so a failed request lets the next reset callback try again.
        if (mIsRefreshing) return
        mIsRefreshing = true
        // Sends the current mRoomId with role 2, so the token is for whichever room joinAgoraRoom
        // last recorded.
        val params: MutableMap<String, Any> = hashMapOf()
        params["room_id"] = mRoomId
        params["role"] = 2
        // Runs on GlobalScope, so destroying the service does not cancel the request, and its
        // callback can still renew the engine token afterwards.
        ApiManager.request(GlobalScope, ScriptRoomActivity.roomApi.getAgoraToken(params), fail = { mIsRefreshing = false }) {
            mIsRefreshing = false
            // With a null result the flag is still cleared, but the old token stays in place.
            it?.let {
                // Replaces the token on the running engine without leaving and rejoining the
                // channel.
                AgoraManager.mRtcEngine.renewToken(it.token)
            }
        }
    }


    /**
     * Returns early for a null or empty token, for a room ID of 0, or when
     * AgoraManager.mAgoraRoomId already holds a non-zero room.
     */
    fun joinAgoraRoom(token:String?, roomId: Long?) {
        if (token.isNullOrEmpty() || roomId == 0L) return
        // 已在声网频道中则不重复加入
        if (AgoraManager.mAgoraRoomId != 0L && AgoraManager.mAgoraRoomId != null) return
        mRoomId = roomId!!
        // Posted again so the notification opens this room.
        showNotification()
        // Without user info it stops here, after mRoomId and the notification have changed, so no
        // channel is joined.
        if (UserUtil.mUserInfo == null) return
        // user_id must be a decimal string that fits in an Int, or parseInt throws
        // NumberFormatException; for example "1005" becomes uid 1005.
        val uid = Integer.parseInt(UserUtil.mUserInfo!!.user_id)
        // Writes only mAgoraRoomTempId; mAgoraRoomId, which the join check above reads, is not set
        // here.
        AgoraManager.mAgoraRoomTempId = roomId
        AgoraManager.mRtcEngine.setParameters("{\"che.audio.keep.audiosession\":true}")
        // The channel name is the room ID as text, so room 42 joins channel "42", with empty
        // optional info.
        AgoraManager.mRtcEngine.joinChannel( token,roomId.toString(), "", uid)
        // Registers the lazy listener so talk volumes and token resets from AgoraManager reach
        // this service.
        AgoraManager.addOnAgoraEventListener(mAgoraEventListener)
        // Sets the recording volume to 100 on every join, so a mute left at 0 by an earlier
        // muteMic does not carry over.
        cancelMuteMic()
    }

    /**
     * The group ID is stored only inside the join callbacks, so mGroupImId keeps its old value
     * until the SDK answers.
     */
    fun joinImGroup(groupImId:String){
        TIMScriptRoomUtil.joinScriptRoom(groupImId,object: V2TIMCallback {
            override fun onSuccess() {
                LogUtils.d("加入群聊成功:$groupImId")
                mGroupImId = groupImId
            }

            override fun onError(code: Int, desc: String?) {
                // Error code 10013 also stores the ID, so leaveImGroup and onDestroy treat the
                // group as joined; other errors leave mGroupImId unchanged.
                if (code == 10013) {
                    mGroupImId = groupImId
                }
                LogUtils.d("加入群聊失败--->code:$code desc:$desc")
            }
        })
        // Connects the group listener to handleMsg; errors, including data from other groups, are
        // ignored.
        serviceMsgListener = object: V2TIMValueCallback<ByteArray> {
            override fun onSuccess(t: ByteArray){
                handleMsg(t)
            }

            override fun onError(code: Int, desc: String?) {
            }

        }
        // Overwrites the stored listener object; onDestroy clears this field after removing the
        // group listeners.
        listener = object : V2TIMGroupListener() {
            /**
             * 收到群自定义消息通知回调
             * @param groupID 群 ID
             * @param customData 群自定义消息
             */
            override fun onReceiveRESTCustomData(groupID: String?, customData: ByteArray?) {
                super.onReceiveRESTCustomData(groupID, customData)
//                如果是本群消息
                if(groupID == groupImId) {
                    if (customData != null) {
                        serviceMsgListener.onSuccess(customData)
                    } else {
                        // Null data from this group is passed on as an empty array, not dropped,
                        // so handleMsg still runs.
                        serviceMsgListener.onSuccess(ByteArray(0))
                    }
                }else{
                    // Data for any other group ID goes to onError, which does nothing.
                    serviceMsgListener.onError(-10000,"不是本群")
                }
                // Logs non-empty data for every group, after dispatch.
                if(customData != null && customData.isNotEmpty()) {
                    println("收到群自定义消息:" + String(customData))
                }
            }
        }
        //添加要监听的指定群组
        listener?.let { TIMScriptRoomUtil.addRoomServiceMSgListener(it) }
//        监听群聊天
        TIMScriptRoomUtil.addRoomPlayerChatListener(groupImId) {
            //                是否是unity消息
            UnityUtil.unityMessageFilter(it) {
                // Messages that reach this block go to the activity; with no callback registered
                // they are dropped.
                if (mActivitySender != null) {
                    mActivitySender?.onGroupMsg(it)
                }
            }
        }
    }
    /**
     * Kept in a field so onDestroy can release it after the group listeners are removed.
     */
    var listener: V2TIMGroupListener? = null

    /**
     * analysisRoomNotify turns the bytes into a message with cmd and param. The branch whose
     * RoomMsgCmd.cmd equals cmd deserialises param with that command's clazz, casts it to the
     * matching model and passes it to one RoomCallback method. For example, SCRIPT_ROOM_READY
     * becomes a ScriptRoomMsgReadyModel delivered to onUserReady. A cmd that matches no branch
     * forwards nothing.
     */
    private fun handleMsg(data: ByteArray) {
        var roomMsgCmdEnum :RoomMsgCmd? = null
        val msg = TIMMsgAnalysisUtil.analysisRoomNotify(data)
        if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_USER_JOIN.cmd) {
            val joinModel =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_USER_JOIN.clazz) as ScriptRoomUserJoinModel
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_USER_JOIN
            mActivitySender?.onUserJoinRoom(joinModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_USER_LEAVE.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_USER_LEAVE
            val leaveModel =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_USER_LEAVE.clazz) as ScriptRoomUserLeaveModel
            mActivitySender?.onUserLeaveRoom(leaveModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_BIND_ROLE.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_BIND_ROLE
            val bindModel =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_BIND_ROLE.clazz) as ScriptRoomBindRoleModel
            mActivitySender?.onUserBindRole(bindModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_UNBIND_ROLE.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_UNBIND_ROLE
            val unBindModel =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_UNBIND_ROLE.clazz) as ScriptRoomUnBindRoleModel
            mActivitySender?.onUserUnBindRole(unBindModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_READY.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_READY
            val readyModel =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_READY.clazz) as ScriptRoomMsgReadyModel
            mActivitySender?.onUserReady(readyModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_CANCEL_READY.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_CANCEL_READY
            val cancelReadyBean =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_CANCEL_READY.clazz) as ScriptRoomMsgCancelReadyBean
            mActivitySender?.onUserCancelReady(cancelReadyBean);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_SCRIPT_SWITCH.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_SCRIPT_SWITCH
            // Script switch, owner quit, script update, config change, settle, disband and
            // reserve-to-normal all use BaseScriptRoomMsgModel, so receivers read those commands
            // through the base model.
            val switchModel =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_SCRIPT_SWITCH.clazz) as BaseScriptRoomMsgModel
            mActivitySender?.onSelectScript(switchModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_USER_REQUEST_SWITCH_ROLE.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_USER_REQUEST_SWITCH_ROLE
            val switchModel =
                TIMMsgAnalysisUtil.json2Object(
                    msg.param,
                    RoomMsgCmd.SCRIPT_ROOM_USER_REQUEST_SWITCH_ROLE.clazz
                ) as ScriptRoomMsgRequestSwitchModel
            mActivitySender?.onRequestSwitchRole(switchModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_USER_REPLY_SWITCH_ROLE.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_USER_REPLY_SWITCH_ROLE
            val restModel =
                TIMMsgAnalysisUtil.json2Object(
                    msg.param,
                    RoomMsgCmd.SCRIPT_ROOM_USER_REPLY_SWITCH_ROLE.clazz
                ) as ScriptRoomMsgRestSwitchModel
            mActivitySender?.onRestSwitchRole(restModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_SWITCH_ROLE.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_SWITCH_ROLE
            val switchRoleModel =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_SWITCH_ROLE.clazz) as ScriptRoomSwitchRoleModel
            mActivitySender?.onSwitchRole(switchRoleModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_START.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_START
            val gameStartModel =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_START.clazz) as ScriptRoomMsgGameStartModel
            mActivitySender?.onStartGame(gameStartModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_OWNER_QUIT.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_OWNER_QUIT
            val ownerQuitModel =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_OWNER_QUIT.clazz) as BaseScriptRoomMsgModel
            mActivitySender?.onOwnerQuit(ownerQuitModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_KICK_OUT_USER.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_KICK_OUT_USER
            val kickOutModel =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_KICK_OUT_USER.clazz) as ScriptRoomMsgKickOutModel
            mActivitySender?.onKickOutUser(kickOutModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_UPDATE_SCRIPT.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_UPDATE_SCRIPT
            val updateModel =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_UPDATE_SCRIPT.clazz) as BaseScriptRoomMsgModel
            mActivitySender?.onScriptUpgrade(updateModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_CONFIG_CHANGE.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_CONFIG_CHANGE
            val configModel =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_CONFIG_CHANGE.clazz) as BaseScriptRoomMsgModel
            mActivitySender?.onRoomConfigChange(configModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_SETTLE.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_SETTLE
            val resultModel =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_SETTLE.clazz) as BaseScriptRoomMsgModel
            mActivitySender?.onRoomSettle(resultModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_HUG_ROLE.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_HUG_ROLE
            val hugModel =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_HUG_ROLE.clazz) as ScriptRoomHugRoleModel
            mActivitySender?.onHugRole(hugModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_HUG_SWITCH_ROLE.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_HUG_SWITCH_ROLE
            val hugSwitchModel =
                TIMMsgAnalysisUtil.json2Object(
                    msg.param,
                    RoomMsgCmd.SCRIPT_ROOM_HUG_SWITCH_ROLE.clazz
                ) as ScriptRoomHugSwitchRoleModel
            mActivitySender?.onHugSwitchRole(hugSwitchModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_ROLE_RESERVE.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_ROLE_RESERVE
            val msgReserve =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_ROLE_RESERVE.clazz) as ScriptRoomMsgReserveModel
            mActivitySender?.onUserReserve(msgReserve);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_ROLE_CANCEL_RESERVE.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_ROLE_CANCEL_RESERVE
            val msgCancelReserveBean =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_ROLE_CANCEL_RESERVE.clazz) as ScriptRoomMsgCancelReserveBean
            mActivitySender?.onUserCancelReserve(msgCancelReserveBean);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_DisBand.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_DisBand
            val resultModel =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_DisBand.clazz) as BaseScriptRoomMsgModel
            mActivitySender?.onRoomDisSand(resultModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_RESERVETONORMAL.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_RESERVETONORMAL
            val resultModel =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_RESERVETONORMAL.clazz) as BaseScriptRoomMsgModel
            mActivitySender?.onRoomChangeNorMal(resultModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_BACKROOM.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_BACKROOM
            val resultModel =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_BACKROOM.clazz) as ScriptRoomMsgBackRoom
            mActivitySender?.onRoomReserveBackRoom(resultModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_RETURNHALL.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_RETURNHALL
            // BACKROOM and RETURNHALL share the ScriptRoomMsgBackRoom model but go to different
            // callbacks.
            val resultModel =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_RETURNHALL.clazz) as ScriptRoomMsgBackRoom
            mActivitySender?.onRoomReserveLeaveRoom(resultModel);
        } else if (msg?.cmd == RoomMsgCmd.SCRIPT_ROOM_UPDATE_HOST_COIN.cmd) {
            roomMsgCmdEnum = RoomMsgCmd.SCRIPT_ROOM_UPDATE_HOST_COIN
            val resultModel =
                TIMMsgAnalysisUtil.json2Object(msg.param, RoomMsgCmd.SCRIPT_ROOM_UPDATE_HOST_COIN.clazz) as ScriptRoomUpdateHostCoin
            mActivitySender?.onRoomUpdateHostCoin(resultModel);
        }

        if (msg != null && roomMsgCmdEnum != null) {
            TIMMsgAnalysisUtil.json2Object(msg.param, roomMsgCmdEnum!!.clazz)
        }
    }


    /**
     * Leaves the channel and removes the listener, so no talk or token callbacks arrive
     * afterwards; mRoomId is not reset.
     */
    fun levelAgoraChannel() {
        AgoraManager.mRtcEngine.leaveChannel()
        AgoraManager.removeAgoraEventListener(mAgoraEventListener)
    }


    /**
     * Asynchronous; mGroupImId becomes null only on success, so after a failure it still holds the
     * ID and a later call can try again.
     */
    fun leaveImGroup() {
        TIMScriptRoomUtil.leaveScriptRoom(mGroupImId, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtils.d("退出群聊成功:$mGroupImId")
                mGroupImId = null
            }
            override fun onError(code: Int, desc: String?) {
                LogUtils.d("退出群聊失败--->code:$code desc:$desc")
            }
        })
    }


    /**
     * Setting the recording volume to 0 silences what is sent, but the channel stays joined.
     */
    fun muteMic() {
        AgoraManager.mRtcEngine.adjustRecordingSignalVolume(0)
    }

    /**
     * A value of 100 gives the unadjusted recording level; joinAgoraRoom calls this on each join.
     */
    fun cancelMuteMic() {
        AgoraManager.mRtcEngine.adjustRecordingSignalVolume(100)
    }


    /**
     * mActivitySender is cleared early in teardown, so callbacks that arrive while the group leave
     * is still pending are dropped.
     */
    override fun onDestroy() {
        if (!mGroupImId.isNullOrEmpty()){
            leaveImGroup()
        }
        mActivitySender = null
        val roomID = AgoraManager.mAgoraRoomId
        // Leaves unless mAgoraRoomId is exactly 0; null also leads to leaving, whereas
        // joinAgoraRoom treats null, like 0, as not being in a channel.
        if (roomID == null || roomID != 0L) {
            levelAgoraChannel()
        }
        // Removes the chat listener added in joinImGroup and then the group listeners; the
        // listener field is cleared after both.
        TIMScriptRoomUtil.removeRoomPlayerChatListener()
        TIMScriptRoomUtil.removeGroupChatListener()
        listener = null
        super.onDestroy()
    }



}
