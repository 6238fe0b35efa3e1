package com.belvetra.mike.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of [space] px between the cells of a grid and [edge] px around it, filled with a colour.
 * Set up with gridDividerItemDecoration before it is added to the RecyclerView.
 */
class GridDividerItemDecoration : RecyclerView.ItemDecoration() {
    private var space = 0
    private var edge = 0
    private val paint = Paint()

    fun gridDividerItemDecoration(space: Int, edge: Int = 0, color: Int) {
        this.space = space
        this.edge = edge
        paint.color = color
    }

    /**
     * Offsets of the cell at [position] among [itemCount] cells in [spanCount] columns; every
     * cell gets the same width share, so the columns stay equal.
     */
    fun offsetsOf(position: Int, itemCount: Int, spanCount: Int, outRect: Rect) {
        val column = position % spanCount
        val share = (2 * edge + (spanCount - 1) * space) / spanCount
        val left = edge + column * (space - share)
        val lastRow = (itemCount - 1) / spanCount
        outRect.set(
            left,
            if (position < spanCount) edge else space,
            share - left,
            if (position / spanCount == lastRow) edge else 0
        )
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        offsetsOf(position, state.itemCount, spanCount, outRect)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            c.drawRect(bounds.left.toFloat(), bounds.top.toFloat(), child.left.toFloat(), bounds.bottom.toFloat(), paint)
            c.drawRect(child.right.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
            c.drawRect(child.left.toFloat(), bounds.top.toFloat(), child.right.toFloat(), child.top.toFloat(), paint)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), bounds.bottom.toFloat(), paint)
        }
    }
}
