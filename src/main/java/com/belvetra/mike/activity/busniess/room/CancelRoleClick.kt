/*
 * Click listener that asks the room activity to cancel a user's selected role, passing the user
 * id, the id of the role's room-role model and the dialog.
 */
package com.belvetra.mike.activity.busniess.room

import android.view.View
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleItemModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.mike.dialog.RecordCardDialog

class CancelRoleClick constructor(
    private val activity: ScriptRoomActivity,
    private val userInfo: ScriptRoomUserModel,
    private val roleItem: ScriptRoleItemModel,
    private val dialog: RecordCardDialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The dialog is passed along and is not dismissed here.
        activity.cancelSelectRole(userInfo.id, roleItem.scriptRoomRoleModel.id, dialog)
    }
}
