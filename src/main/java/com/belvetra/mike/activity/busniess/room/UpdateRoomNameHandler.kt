/*
 * Sends a non-empty new name with the room id to roomApi.updateRoom and ignores the response.
 */
package com.belvetra.mike.activity.busniess.room

import com.belvetra.lib.http.retrofit.ApiManager

/**
 * 修改房间名称对话框回调：更新房间名称
 */
class UpdateRoomNameHandler(
    private val activity: ScriptRoomActivity
) : (String) -> Unit {
    override fun invoke(name: String) {
        val map = mutableMapOf<String, Any>()
        // mRoomModel must be non-null even for an empty name, because the map is built before the
        // check.
        map["room_id"] = activity.mRoomModel!!.roomId.toInt()
        map["name"] = name
        if (name != ""){
            ApiManager.request(null, ScriptRoomActivity.roomApi.updateRoom(map)) {
            }
        }
    }
}
