/*
 * Draws dots centred in the view, one per page, coloured by the selected index. Setting it up with
 * a ViewPager reads the page count and current page once. It then registers a listener so later
 * page changes move the lit dot and redraw. With one page or none, nothing is drawn.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils

/**
 * A row of dots, one per page of the ViewPager it is set up with; the current page's dot is lit.
 */
class BannerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var count = 0
    private var selected = 0
    private val radius = SizeUtils.dp2px(3f).toFloat()
    private val gap = SizeUtils.dp2px(6f).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setUpWidthViewPager(viewPager: ViewPager) {
        // A pager with no adapter counts as zero pages, so no dots are drawn.
        count = viewPager.adapter?.count ?: 0
        selected = viewPager.currentItem
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selected = position
                invalidate()
            }
        })
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count <= 1) return
        // The total width is count dot diameters plus count - 1 gaps. Example: with radius 6, gap
        // 12 and 3 dots, the total is 36 + 24 = 60.
        val total = count * radius * 2 + (count - 1) * gap
        // The first centre is half the spare width plus one radius. With a width of 200 and the
        // example above, the dots sit at x = 76, 100 and 124.
        var x = (width - total) / 2 + radius
        for (i in 0 until count) {
            paint.color = if (i == selected) Color.parseColor("#A081FF") else Color.parseColor("#5C6070")
            canvas.drawCircle(x, height / 2f, radius, paint)
            x += radius * 2 + gap
        }
    }
}
