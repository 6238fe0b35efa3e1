package com.belvetra.lib.view

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 卡片左右滑动切换（配合 GalleryItemDecoration）
 */
class GalleryCallBack : ItemTouchHelper.Callback() {
    private var swipeListener: OnSwipeListener? = null

    interface OnSwipeListener {
        fun onSwipeTo(viewHolder: RecyclerView.ViewHolder, offset: Float)
        fun onSwiped(adapterPosition: Int, direction: Int)
    }

    fun setSwipeListener(listener: OnSwipeListener) {
        swipeListener = listener
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        swipeListener?.onSwiped(viewHolder.adapterPosition, direction)
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            swipeListener?.onSwipeTo(viewHolder, dX)
        }
    }
}
