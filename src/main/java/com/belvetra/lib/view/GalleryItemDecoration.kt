/*
 * Lays out a RecyclerView's last few items as a stack centered in the view, despite extending
 * LayoutManager rather than ItemDecoration. Items are added in ascending position, so the final
 * item is drawn on top and stays upright, while the ones beneath it are tilted.
 */
package com.belvetra.lib.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GalleryItemDecoration(context: Context) : RecyclerView.LayoutManager() {

    companion object {
        private const val TAG = "swipecard"

        // 每个ItemView之间的Y方向偏移量
        var TRANS_Y_GAP = 0
        // 最多显示的ItemView个数
        var MAX_SHOW_COUNT = 4
        var SCALE_GAP = 0.05f
    }

    init {
        val resources = context.resources
        val dm = resources.displayMetrics
        // Converts 20 dp to pixels: at density 2.0 this gives 40. Since the value lives in the
        // companion object, every instance shares it, and each new instance overwrites it.
        TRANS_Y_GAP = (20 * dm.density).toInt()
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        // 条目布局参数，宽高都为WRAP_CONTENT
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        // Detaching every current view first lets each layout pass rebuild the stack from scratch,
        // reusing the scrapped views.
        detachAndScrapAttachedViews(recycler)
        val itemCount = itemCount
        // 边界情况判断，数据为空的时候没必要滑动和绘制
        if (itemCount < 1) return
        // With 10 items and MAX_SHOW_COUNT 4, positions 6 to 9 are laid out. With 3 items, the
        // loop starts at 0.
        var i = if (itemCount < MAX_SHOW_COUNT) {
            0
        } else {
            itemCount - MAX_SHOW_COUNT
        }
        while (i < itemCount) {
            //从可见的最底层View开始layout，依次层叠上去
            val view = recycler.getViewForPosition(i)
            // 将View加入到RecyclerView中
            addView(view)
            // 调用该方法通知RecyclerView测量View
            measureChildWithMargins(view, 0, 0)
            //将View布局在RecyclerView中间。宽、高需要加上decoration的高度
            val widthSpace = width - getDecoratedMeasuredWidth(view)
            // Half the spare space sets the offset. For example, a width of 1000 and a child width
            // of 600 put the child's left edge at 200.
            val heightSpace = height - getDecoratedMeasuredHeight(view)
            layoutDecoratedWithMargins(
                view, widthSpace / 2, heightSpace / 2,
                widthSpace / 2 + getDecoratedMeasuredWidth(view), heightSpace / 2 + getDecoratedMeasuredHeight(view)
            )
            // Only the last position, where i equals itemCount - 1, is left unrotated. Every item
            // below it is turned by -5 degrees.
            if (itemCount - i - 1 > 0) {
                view.rotation = -5f
            } else {
                view.rotation = 0f
            }
            i++
        }
    }
}
