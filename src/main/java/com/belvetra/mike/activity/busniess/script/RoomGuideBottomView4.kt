/*
 * A guide step whose ready button starts disabled and, once enabled through setClickEnabled,
 * reports clicks through the callback set with setPlayEndCallback. getView creates and stores the
 * binding, so setClickEnabled and hide do nothing before getView has run.
 */
package com.belvetra.mike.activity.busniess.script

import android.view.LayoutInflater
import android.view.View
import com.belvetra.lib.setOnClickDelay
import com.belvetra.mike.databinding.LayoutRoomGuideBottom4Binding
import com.belvetra.mike.widgets.guideview.Component

class RoomGuideBottomView4 : Component {

    override fun getAnchor(): Int {
        return 7
    }

    override fun getFitPosition(): Int {
        return 0
    }

    override val xOffset: Int
        get() = 0
    override val yOffset: Int
        get() = 0
    private var binding: LayoutRoomGuideBottom4Binding? = null
    override fun getView(inflater: LayoutInflater): View? {
        binding = LayoutRoomGuideBottom4Binding.inflate(inflater)
        binding?.tvReady?.apply {
            isEnabled = false
            // The callback is read at click time, not when getView runs, so setPlayEndCallback may
            // be called before or after inflation.
            setOnClickDelay {
                onPlayEndCallback?.invoke(true)
            }
        }
        return binding!!.root
    }

    fun setClickEnabled() {
        binding?.tvReady?.isEnabled = true
    }

    /**
     * Null until setPlayEndCallback is called; until then a click on the ready button invokes
     * nothing.
     */
    private var onPlayEndCallback: ((Boolean) -> Unit?)? = null

    fun setPlayEndCallback(onPlayEnd: ((Boolean) -> Unit?)? = null) {
        onPlayEndCallback = onPlayEnd
    }

    /**
     * Hides this part of the guide when the guide closes; it plays nothing, so that is all.
     */
    fun hide() {
        binding?.root?.visibility = View.GONE
    }
}
