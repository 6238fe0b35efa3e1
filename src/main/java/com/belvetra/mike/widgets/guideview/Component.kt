package com.belvetra.mike.widgets.guideview

import android.view.LayoutInflater
import android.view.View

/**
 * A view shown by a Guide, placed against the highlighted target (anchors 1..5) or the window
 * (7..9), aligned by its fit position, then moved by its offsets in px.
 */
interface Component {

    companion object {
        const val ANCHOR_LEFT = 1
        const val ANCHOR_TOP = 2
        const val ANCHOR_RIGHT = 3
        const val ANCHOR_BOTTOM = 4
        const val ANCHOR_OVER = 5
        const val ANCHOR_WINDOW_TOP = 7
        const val ANCHOR_WINDOW_BOTTOM = 8
        const val ANCHOR_CONTENT_BOTTOM = 9

        const val FIT_NONE = 0
        const val FIT_CENTER = 16
        const val FIT_START = 32
        const val FIT_END = 48
    }

    fun getView(inflater: LayoutInflater): View?

    fun getAnchor(): Int

    fun getFitPosition(): Int

    val xOffset: Int

    val yOffset: Int
}
