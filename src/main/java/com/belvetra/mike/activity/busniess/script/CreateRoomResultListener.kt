/*
 * Reacts to the create-room dialog. On success it logs a create-room click aimed at
 * ScriptRoomActivity and then joins the new room by its id and password. On failure nothing
 * happens.
 */
package com.belvetra.mike.activity.busniess.script

import androidx.lifecycle.lifecycleScope
import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.dialog.CreateRoomDialog

//创建房间结果监听
class CreateRoomResultListener(private val activity: ScriptDetailActivity)
    : CreateRoomDialog.OnCreateResultListener {
    override fun onCreate(suc: Boolean, roomId: Long, pwd: String) {
        if (suc) {
            // Uses this listener's class name as the source and ScriptRoomActivity as the target
            // page.
            BuriedPointUtil.initClickAction(
                activity,
                activity.viewTime,
                this.javaClass.simpleName,
                "ScriptRoomActivity",
                BuriedPointAction.ACTION_CREATE_ROOM_SCRIPT
            )
            // The join runs in the detail activity's lifecycle scope with the room id and password
            // returned by the dialog.
            ScriptRoomActivity.joinRoom(
                activity,
                activity.lifecycleScope,
                roomId,
                pwd
            )
        }
    }
}
