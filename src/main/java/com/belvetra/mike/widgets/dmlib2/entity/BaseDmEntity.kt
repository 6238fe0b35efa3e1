package com.belvetra.mike.widgets.dmlib2.entity

import android.graphics.Bitmap

/**
 * One danmaku entry: the picture of its view and where it is on the surface.
 */
open class BaseDmEntity(val bitmap: Bitmap, var x: Float, val y: Float) {
    /** Whether the entry has moved fully past the left edge. */
    fun isOut(): Boolean = x + bitmap.width < 0
}
