/*
 * Defines one callback per room event, each taking the message model for that event. The events
 * cover members joining, leaving or being kicked, ready and reserve toggles, game start and
 * settlement, role binding, hugging and switching, reserved seats, script changes and host coin
 * updates. Events with no specific model take BaseScriptRoomMsgModel. Speaker volume arrives as
 * Agora AudioVolumeInfo. Content that fits no model goes to receive as Any, and raw group messages
 * go to onGroupMsg.
 */
package com.belvetra.mike.service

import com.tencent.imsdk.v2.V2TIMMessage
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
import io.agora.rtc.IRtcEngineEventHandler

/**
 * No method has a default body, so every implementer must override all of them, even for events it
 * ignores. Adding a method here breaks every existing implementer. onUsersTalk takes a non-null
 * array, unlike the nullable one in AgoraManager.onEventListener, so any bridge between the two
 * must handle null first.
 */
interface RoomCallback {

    //用户连接群组
    fun onUserJoinRoom(model: ScriptRoomUserJoinModel)
    //用户离开群组
    fun onUserLeaveRoom(model: ScriptRoomUserLeaveModel)
    //剧本编号切换
    fun onScriptUpgrade(model:BaseScriptRoomMsgModel)
    //房间参数变更
    fun onRoomConfigChange(model: BaseScriptRoomMsgModel)

    //房间重新更换为普通状态
    fun onRoomChangeNorMal(model: BaseScriptRoomMsgModel)
    //用户准备
    fun onUserReady(model: ScriptRoomMsgReadyModel)
    //用户取消准备
    fun onUserCancelReady(model: ScriptRoomMsgCancelReadyBean)
    //游戏开始
    fun onStartGame(model: ScriptRoomMsgGameStartModel)
    //踢出成员
    fun onKickOutUser(model: ScriptRoomMsgKickOutModel)
    //解散房间
    fun onRoomDisSand(model: BaseScriptRoomMsgModel)
    //房主离开
    fun onOwnerQuit(model: BaseScriptRoomMsgModel)
    //用户预定下轮游戏
    fun onUserReserve(model: ScriptRoomMsgReserveModel)
    //用户取消预定下轮游戏
    fun onUserCancelReserve(model: ScriptRoomMsgCancelReserveBean)
    //声音监听
    fun onUsersTalk(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>, totalVolume:Int)
    //申请切换角色
    fun onRequestSwitchRole(model:ScriptRoomMsgRequestSwitchModel)
    //交换角色
    fun onSwitchRole(model:ScriptRoomSwitchRoleModel)
    //拥抱切换角色
    fun onHugSwitchRole(model: ScriptRoomHugSwitchRoleModel)
    //重置切换角色
    fun onRestSwitchRole(model: ScriptRoomMsgRestSwitchModel)
    //角色绑定用户
    fun onUserBindRole(model: ScriptRoomBindRoleModel)
    //角色解绑用户
    fun onUserUnBindRole(model:ScriptRoomUnBindRoleModel)
    //抱人角色
    fun onHugRole(model: ScriptRoomHugRoleModel)
    //保留位置
    fun onRoomReserveLeaveRoom(model: ScriptRoomMsgBackRoom)
    //切换剧本
    fun onSelectScript(model: BaseScriptRoomMsgModel)

    //结算
    fun onRoomSettle(model: BaseScriptRoomMsgModel)
    //保留位置进房
    fun onRoomReserveBackRoom(model: ScriptRoomMsgBackRoom)

    //房主金币更新
    fun onRoomUpdateHostCoin(model: ScriptRoomUpdateHostCoin)
    //接收非标准内容
    fun receive(any:Any)
    /**
     * This receives the IM SDK's message object itself rather than a parsed room model, so
     * implementations must read its content themselves.
     */
    fun onGroupMsg(msg: V2TIMMessage)
}
