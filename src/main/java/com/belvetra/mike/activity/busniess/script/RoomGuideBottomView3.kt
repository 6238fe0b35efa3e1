/*
 * A static guide step with a fixed anchor and fit position, no horizontal offset and a negative
 * 4dp vertical offset; getView inflates a fresh layout on each call.
 */
package com.belvetra.mike.activity.busniess.script

import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.belvetra.mike.databinding.LayoutRoomGuideBottom3Binding
import com.belvetra.mike.widgets.guideview.Component

class RoomGuideBottomView3 : Component {

    override fun getAnchor(): Int {
        return 2
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override val yOffset: Int
        get() = -SizeUtils.dp2px(4f)
    override val xOffset: Int
        get() = 0

    override fun getView(inflater: LayoutInflater): View {
        // The binding is local and not kept, so after inflation this step holds no state and
        // offers nothing to update.
        val binding = LayoutRoomGuideBottom3Binding.inflate(inflater)
        return binding.root
    }
}
