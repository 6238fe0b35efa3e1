/*
 * Binds each script role row: the avatar image, the name text and the description text.
 */
package com.belvetra.mike.activity.busniess.script

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomRoleModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.load
import com.belvetra.mike.R

class ScriptDetailRoleAdapter :
    BaseQuickAdapter<ScriptRoomRoleModel, BaseViewHolder>(R.layout.item_script_detail_role) {
    override fun convert(helper: BaseViewHolder, item: ScriptRoomRoleModel?) {
        // item must be non-null, or the !! throws; the next lines rely on that smart cast. The
        // second load argument is 4dp converted to pixels.
        helper.getView<ImageView>(R.id.iv_role_avatar).load(item!!.avatar, SizeUtils.dp2px(4f))
        helper.setText(R.id.tv_role_name, item.name)
        helper.setText(R.id.tv_role_desc, item.desc)
    }

}
