/*
 * Logs a fast-join click and then asks ScriptRoomActivity to join a room for the current script,
 * passing no specific room id or password.
 */
package com.belvetra.mike.activity.busniess.script

import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity

/**
 * 快速加入房间,埋点
 *
 * @property activity ScriptDetailActivity
 */
internal class FastJoinRoomAction(private val activity: ScriptDetailActivity) : () -> Unit {
    override fun invoke() {
        //快速加入房间,埋点
        BuriedPointUtil.initClickAction(
            activity,
            activity.viewTime,
            activity.javaClass.simpleName,
            "ScriptRoomActivity",
            BuriedPointAction.ACTION_FASTJOIN_ROOM_SCRIPT
        )
        // Throws if the script detail has not been loaded, so this must run only after
        // mScriptDetailModel is set.
        val info = activity.mScriptDetailModel!!
        // Passes room id 0, an empty password and a null scope, with the script id last.
        ScriptRoomActivity.joinRoom(activity, null, 0L, "", false, true, info.id)

    }
}
