/*
 * Renders one row per SelectWeekdayModel, showing its weekday text.
 */
package com.belvetra.mike.adapter

import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.mike.R
import com.belvetra.mike.api.bean.user.SelectWeekdayModel

class HostSelectWeekdayAdapter(dataList: List<SelectWeekdayModel>) :
    BaseQuickAdapter<SelectWeekdayModel, BaseViewHolder>(R.layout.item_host_select_weekday, dataList) {

    override fun convert(helper: BaseViewHolder, item: SelectWeekdayModel) {
        // The select flag drives both the iv_select setGone flag and the stroke background, so a
        // selected day gets the a081ff border and an unselected one the 43495b border.
        helper
            .setGone(R.id.iv_select, item.select)
            .setText(R.id.tv_weekday, item.weekday)
            .setBackgroundRes(
                R.id.rl_weekday,
                if (item.select) R.drawable.bg_stroke_a081ff_2dp_r8 else R.drawable.bg_stroke_43495b_2dp_r8
            )
    }

}
