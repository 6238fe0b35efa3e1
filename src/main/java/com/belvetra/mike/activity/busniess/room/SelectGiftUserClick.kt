/*
 * Click listener that passes the room user's id to selectOneUser on the activity's gift popup and
 * then closes the dialog.
 */
package com.belvetra.mike.activity.busniess.room

import android.view.View
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.mike.dialog.RecordCardDialog

class SelectGiftUserClick(
    private val activity: ScriptRoomActivity,
    private val userInfo: ScriptRoomUserModel,
    private val dialog: RecordCardDialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.popRoomGift.selectOneUser(userInfo.id)
        dialog.dismiss()
    }
}
