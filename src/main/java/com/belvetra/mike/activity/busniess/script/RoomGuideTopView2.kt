/*
 * A guide component that only inflates its layout and returns fixed anchor, fit-position and
 * offset values. It keeps no state and handles no clicks.
 */
package com.belvetra.mike.activity.busniess.script

import android.view.LayoutInflater
import android.view.View
import com.belvetra.mike.databinding.LayoutRoomGuideTop2Binding
import com.belvetra.mike.widgets.guideview.Component

class RoomGuideTopView2 : Component {

    override fun getAnchor(): Int = 4
    override fun getFitPosition(): Int = 32
    override val xOffset: Int get() = 0
    override val yOffset: Int get() = 10

    override fun getView(inflater: LayoutInflater): View {
        // Each call inflates a new binding, and nothing keeps a reference to it.
        val binding = LayoutRoomGuideTop2Binding.inflate(inflater)
        return binding.root
    }
}
