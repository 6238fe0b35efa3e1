/*
 * Click listener that asks the room activity to kick the given user out of the room, handing over
 * the dialog as well.
 */
package com.belvetra.mike.activity.busniess.room

import android.view.View
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.mike.dialog.RecordCardDialog

class KickOutClick(
    private val activity: ScriptRoomActivity,
    private val userInfo: ScriptRoomUserModel,
    private val dialog: RecordCardDialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.kickOutRoom(userInfo, dialog)
    }
}
