/*
 * A guide component whose check box stays disabled until setClickEnabled is called. A click after
 * that passes true to the callback registered through setPlayEndCallback, and hide removes the
 * inflated view from the layout.
 */
package com.belvetra.mike.activity.busniess.script

import android.view.LayoutInflater
import android.view.View
import com.belvetra.lib.setOnClickDelay
import com.belvetra.mike.databinding.LayoutRoomGuideTop1Binding
import com.belvetra.mike.widgets.guideview.Component

class RoomGuideTopView1 : Component {
    /**
     * Null until getView runs, so setClickEnabled and hide do nothing if called before the view is
     * inflated.
     */
    private var binding: LayoutRoomGuideTop1Binding? = null
    private var onPlayEndCallback: ((success: Boolean) -> Unit)? = null

    override fun getAnchor(): Int = 7
    override fun getFitPosition(): Int = 0
    override val xOffset: Int get() = 0
    override val yOffset: Int get() = 0

    override fun getView(inflater: LayoutInflater): View {
        binding = LayoutRoomGuideTop1Binding.inflate(inflater)
        binding!!.ivCheckBox.isEnabled = false
        // The callback is read only when the click happens, so setPlayEndCallback can be called
        // before or after getView. If no callback is set, the click does nothing.
        binding!!.ivCheckBox.setOnClickDelay {
            onPlayEndCallback?.invoke(true)
        }
        return binding!!.root
    }

    fun setClickEnabled() {
        binding?.ivCheckBox?.isEnabled = true
    }

    fun setPlayEndCallback(onPlayEnd: ((success: Boolean) -> Unit)? = null) {
        this.onPlayEndCallback = onPlayEnd
    }

    /**
     * Hides this part of the guide when the guide closes; it plays nothing, so that is all.
     */
    fun hide() {
        binding?.root?.visibility = View.GONE
    }
}
