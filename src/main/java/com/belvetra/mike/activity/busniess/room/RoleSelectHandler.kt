/*
 * Selects the held item's scriptRoomRoleModel id on the activity only when the result is true. A
 * false result does nothing.
 */
package com.belvetra.mike.activity.busniess.room

import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleItemModel

/**
 * 在 initAdapter 中处理角色选择回调
 */
class RoleSelectHandler(
    private val activity: ScriptRoomActivity,
    private val model: ScriptRoleItemModel
) : (Boolean) -> Unit {
    override fun invoke(accept: Boolean) {
        if (accept) {
            activity.selectRole(model.scriptRoomRoleModel.id)
        }
    }
}
