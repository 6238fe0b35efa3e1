package com.belvetra.mike.widgets

import android.app.Application
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GridDividerItemDecorationTest {

    @Test
    fun everyCellOfARowGetsTheSameWidthShare() {
        val decoration = GridDividerItemDecoration().apply { gridDividerItemDecoration(30, 12, 0) }
        val rects = (0 until 6).map { Rect().also { r -> decoration.offsetsOf(it, 6, 3, r) } }
        // Outer edges 12, gaps between cells 30, and each cell gives up (2*12 + 2*30) / 3 = 28.
        assertEquals(listOf(12, 14, 16), rects.take(3).map { it.left })
        assertEquals(12, rects[2].right)
        rects.forEach { assertEquals(28, it.left + it.right) }
        assertEquals(30, rects[0].right + rects[1].left)
        // First row has the edge on top, later rows the gap; the last row has the edge below.
        assertEquals(listOf(12, 0), listOf(rects[0].top, rects[0].bottom))
        assertEquals(listOf(30, 12), listOf(rects[4].top, rects[4].bottom))
    }
}
