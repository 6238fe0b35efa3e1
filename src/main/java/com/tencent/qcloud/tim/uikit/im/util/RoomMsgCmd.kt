/*
 * Pairs each script-room command string with a readable label and a Class reference for its
 * payload model. A handler can find an entry by comparing an incoming string with cmd, then use
 * clazz as the type for that payload. Several commands share BaseScriptRoomMsgModel, and two share
 * ScriptRoomMsgBackRoom, so clazz alone does not identify a command. The desc strings are labels
 * and do not enter into matching.
 */
package com.tencent.qcloud.tim.uikit.im.util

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

/**
 * cmd is the string carried on the wire, and in places it differs from the constant name. For
 * example, SCRIPT_ROOM_USER_LEAVE carries ScriptRoomUserExit, so a lookup must compare cmd, not
 * name or valueOf. clazz is Class<*>, so whatever is built from it comes back untyped and must be
 * cast. All cmd values here are distinct, and a repeated one would make a lookup by cmd ambiguous.
 */
enum class RoomMsgCmd(val cmd: String, val desc: String, val clazz: Class<*>) {

    SCRIPT_ROOM_USER_JOIN("ScriptRoomUserJoin", "用户加入", ScriptRoomUserJoinModel::class.java),
    SCRIPT_ROOM_USER_LEAVE("ScriptRoomUserExit", "用户退出", ScriptRoomUserLeaveModel::class.java),
    SCRIPT_ROOM_BIND_ROLE("ScriptRoomBindRole", "绑定角色", ScriptRoomBindRoleModel::class.java),
    SCRIPT_ROOM_UNBIND_ROLE("ScriptRoomUnbindRole", "解绑角色", ScriptRoomUnBindRoleModel::class.java),
    SCRIPT_ROOM_READY("ScriptRoomRoleReady", "角色准备", ScriptRoomMsgReadyModel::class.java),
    SCRIPT_ROOM_CANCEL_READY("ScriptRoomCancelRoleReady", "角色取消准备", ScriptRoomMsgCancelReadyBean::class.java),
    /**
     * The request carries ChangeRoleReady and the reply below carries ChangeRoleProcess, so
     * neither matches the SWITCH_ROLE wording of the constant names.
     */
    SCRIPT_ROOM_USER_REQUEST_SWITCH_ROLE("ScriptRoomChangeRoleReady", "发起切换角色", ScriptRoomMsgRequestSwitchModel::class.java),
    SCRIPT_ROOM_USER_REPLY_SWITCH_ROLE("ScriptRoomChangeRoleProcess", "处理切换角色", ScriptRoomMsgRestSwitchModel::class.java),
    /**
     * Seven entries map to BaseScriptRoomMsgModel: this one plus owner quit, config change, update
     * script, settle, disband and reserve-to-normal. None of them has a command-specific model
     * class.
     */
    SCRIPT_ROOM_SCRIPT_SWITCH("ScriptRoomInfo", "剧本信息变更", BaseScriptRoomMsgModel::class.java),
    SCRIPT_ROOM_SWITCH_ROLE("ScriptRoomSwitchRole", "切换角色", ScriptRoomSwitchRoleModel::class.java),
    SCRIPT_ROOM_START("ScriptRoomStart", "开始游戏", ScriptRoomMsgGameStartModel::class.java),
    SCRIPT_ROOM_OWNER_QUIT("ScriptRoomOwner", "房主退出", BaseScriptRoomMsgModel::class.java),
    SCRIPT_ROOM_CONFIG_CHANGE("ScriptRoomUpdateConfig", "剧本房配置改变", BaseScriptRoomMsgModel::class.java),
    SCRIPT_ROOM_KICK_OUT_USER("ScriptRoomKickUser", "踢出用户", ScriptRoomMsgKickOutModel::class.java),
    SCRIPT_ROOM_UPDATE_SCRIPT("ScriptRoomAdvanceScript", "房主升级剧本", BaseScriptRoomMsgModel::class.java),
    SCRIPT_ROOM_SETTLE("ScriptRoomSettle", "剧本房结算成功", BaseScriptRoomMsgModel::class.java),
    SCRIPT_ROOM_HUG_ROLE("ScriptRoomHugRole", "抱人上角色位", ScriptRoomHugRoleModel::class.java),
    SCRIPT_ROOM_HUG_SWITCH_ROLE("ScriptRoomHugSwitchRole", "抱人切换角色", ScriptRoomHugSwitchRoleModel::class.java),
    SCRIPT_ROOM_ROLE_RESERVE("ScriptRoomRoleReserve", "预约角色", ScriptRoomMsgReserveModel::class.java),
    SCRIPT_ROOM_ROLE_CANCEL_RESERVE("ScriptRoomRoleCancelReserve", "取消预约角色", ScriptRoomMsgCancelReserveBean::class.java),
    SCRIPT_ROOM_DisBand("ScriptRoomDisband", "解散房间", BaseScriptRoomMsgModel::class.java),
    SCRIPT_ROOM_RESERVETONORMAL("ScriptRoomReserveToNormal", "预约房转变成普通房", BaseScriptRoomMsgModel::class.java),
    /**
     * Back-room and return-hall share one model class, so only cmd tells them apart.
     */
    SCRIPT_ROOM_BACKROOM("ScriptRoomBackRoom", "回到预约房", ScriptRoomMsgBackRoom::class.java),
    SCRIPT_ROOM_RETURNHALL("ScriptRoomReturnHall", "返回大厅", ScriptRoomMsgBackRoom::class.java),
    SCRIPT_ROOM_UPDATE_HOST_COIN("ScriptRoomUpdateHostCoin", "剧本房更新主持券", ScriptRoomUpdateHostCoin::class.java);

}
