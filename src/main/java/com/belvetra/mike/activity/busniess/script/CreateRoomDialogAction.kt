/*
 * Opens the create-room dialog for the given script on the detail screen, using the screen's
 * lifecycle scope and selected model index, and routes the outcome to CreateRoomResultListener.
 */
package com.belvetra.mike.activity.busniess.script

import androidx.lifecycle.lifecycleScope
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.belvetra.mike.dialog.CreateRoomDialog

/**
 * 创建房间弹窗
 *
 * @property activity ScriptDetailActivity
 * @property info ScriptInfo
 */
internal class CreateRoomDialogAction(
    private val activity: ScriptDetailActivity,
    private val info: ScriptInfo
) : () -> Unit {
    override fun invoke() {
        // Both boolean arguments are passed as true, and their meaning is set by
        // CreateRoomDialog's constructor.
        CreateRoomDialog(
            activity,
            activity.lifecycleScope,
            info,
            activity.modelIndex,
            true,
            true,
            CreateRoomResultListener(activity)
        ).showDialog()
    }
}
