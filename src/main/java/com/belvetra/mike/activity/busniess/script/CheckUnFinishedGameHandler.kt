/*
 * When told an unfinished game exists, asks the server to exit the script room and leaves the IM
 * group; when told there is none, it does nothing. The room and group ids are read from the shared
 * Ref holders only at invoke time, so the caller can fill them after building the handler. The
 * supplied action is handed to ExitScriptRoomCallback and runs when the exit request's response
 * arrives.
 */
package com.belvetra.mike.activity.busniess.script

import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.api.service.ScriptRoomApi
import com.tencent.qcloud.tim.uikit.im.TIMGroupUtil
import kotlin.jvm.internal.Ref

/**
 * 有未完成游戏时退出剧本房间及群组
 *
 * @property roomId Ref.ObjectRef<String>
 * @property groupId Ref.ObjectRef<String>
 * @property action Function0<Unit>
 */
internal class CheckUnFinishedGameHandler(
    private val roomId: Ref.ObjectRef<String>,
    private val groupId: Ref.ObjectRef<String>,
    private val action: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(hadUnFinishedGame: Boolean) {
        if (hadUnFinishedGame) {
            //有正在进行中的游戏，强制退出剧本房间
            val map: MutableMap<String, Any> = HashMap()
            // toLong throws NumberFormatException if the stored room id is not numeric.
            map["room_id"] = roomId.element.toLong()
            val scriptService =
                ApiManager.initService(ScriptRoomApi::class.java)
            // No scope is passed here, and the group leave below starts without waiting for this
            // request.
            ApiManager.request(
                null,
                scriptService.exitScriptRoom(map)
            ) { ExitScriptRoomCallback(action)(it) }
            // The outcome of leaving the group is ignored by LeaveGroupCallback.
            TIMGroupUtil.leaveGroup(groupId.element, LeaveGroupCallback())
        }
    }
}
