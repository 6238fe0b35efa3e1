package com.belvetra.mike.widgets.dmlib2.callback

import com.belvetra.mike.widgets.dmlib2.entity.BaseDmEntity

/**
 * Told when a danmaku entry starts running, and when every added entry has run off the surface.
 */
interface OnDMAddListener {
    fun added(dmEntity: BaseDmEntity?)
    fun addedAll()
}
