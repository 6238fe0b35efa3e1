/*
 * Adds extra space before the first item and after the last item of a RecyclerView, each on a side
 * picked by a Gravity constant.
 */
package com.belvetra.lib.view

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 *  RecyclerView 首项与最后一项的间距
 */
class FirstLastPaddingItemDecoration(private val firstSpace: Int = 0, private val firstGravity: Int = Gravity.START, private val lastSpace: Int = 0, private val lastGravity: Int = Gravity.END) : RecyclerView.ItemDecoration() {

    /**
     * Each outRect.set replaces all four offsets. With a single item, which is both first and
     * last, the last-item offset is added to the first.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // A zero space, or a gravity outside the four sides handled, leaves outRect unchanged, so
        // no offset is added.
        if (firstSpace != 0 && childAdapterPosition == 0) {
            when (firstGravity) {
                Gravity.START, Gravity.LEFT -> outRect.set(firstSpace, 0, 0, 0)
                Gravity.END, Gravity.RIGHT -> outRect.set(0, 0, firstSpace, 0)
                Gravity.TOP -> outRect.set(0, firstSpace, 0, 0)
                Gravity.BOTTOM -> outRect.set(0, 0, 0, firstSpace)
            }
        }
        // With 5 items, lastIndex is 4. A missing adapter counts as 0 items and gives -1.
        val lastIndex = (parent.adapter?.itemCount ?: 0) - 1
        // Only the adapter position equal to lastIndex gets this extra space. Every other position
        // keeps the offset set above, or none.
        if (lastSpace != 0 && childAdapterPosition == lastIndex) {
            when (lastGravity) {
                Gravity.START, Gravity.LEFT -> outRect.left += lastSpace
                Gravity.END, Gravity.RIGHT -> outRect.right += lastSpace
                Gravity.TOP -> outRect.top += lastSpace
                Gravity.BOTTOM -> outRect.bottom += lastSpace
            }
        }
    }
}
