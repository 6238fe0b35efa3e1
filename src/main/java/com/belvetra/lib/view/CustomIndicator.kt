/*
 * Draws the banner's page indicator as a row of bitmap images, using the dot count, sizes, spacing
 * and current page from the inherited indicator config. onMeasure sizes the view to fit exactly
 * one wider selected image plus the normal ones, and onDraw lays them out left to right in that
 * same geometry. Both bitmaps are decoded from resources on first access and then reused.
 */
package com.belvetra.lib.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import com.belvetra.lib.R
import com.youth.banner.indicator.BaseIndicator

/**
 *
 * 描述：banner 自定义指示器
 */
class CustomIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseIndicator(context, attrs, defStyleAttr) {
    /**
     * Reused as the destination rectangle for every image, so drawing does not allocate a new
     * RectF per dot.
     */
    private var rectF = RectF()
    private val unSelectIndicator by lazy {
        BitmapFactory.decodeResource(resources, R.mipmap.ic_banner_indicator_unselect)
    }
    private val selectIndicator by lazy {
        BitmapFactory.decodeResource(resources, R.mipmap.ic_banner_indicator_select)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //这里测量控件宽高
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val indicatorSize = config.indicatorSize
        // With zero or one page nothing is drawn, and the size measured by the superclass is kept.
        if (indicatorSize <= 1) {
            return
        }

        val indicatorSpace = config.indicatorSpace

        // For example, 3 pages with space 10, normal width 20 and selected width 40 give 10*2 +
        // 20*2 + 40 = 100.
        setMeasuredDimension(
            indicatorSpace * (indicatorSize - 1) + config.normalWidth * (indicatorSize - 1) + config.selectedWidth,
            config.height
        )
    }

    override fun onDraw(canvas: Canvas) {
        //绘制
        super.onDraw(canvas)
        val indicatorSize = config.indicatorSize
        if (indicatorSize <= 1) {
            return
        }
        var left = 0f
        for (i in 0 until indicatorSize) {
            val currentIndicator =
                if (config.currentPosition == i) selectIndicator else unSelectIndicator
            val width =
                if (config.currentPosition == i) config.selectedWidth else config.normalWidth
            // With the same numbers and page 1 selected, the rectangles start at x = 0, 30 and 80
            // and end at 100, matching the measured width.
            rectF.set(left, 0f, left + width, config.height.toFloat())
            left += width + config.indicatorSpace
            canvas.drawBitmap(currentIndicator, null, rectF, null)
        }
    }
}
