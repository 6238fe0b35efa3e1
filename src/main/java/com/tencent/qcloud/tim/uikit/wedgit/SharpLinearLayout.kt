/*
 * Paints a dark rounded rectangle with a small triangle below it behind the layout's children, and
 * places the triangle's tip at a fraction of the width. At construction the triangle's height is
 * added to the bottom padding, so children stay inside the rectangle. onDraw lets the proxy paint
 * before the children draw.
 */
package com.tencent.qcloud.tim.uikit.wedgit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A LinearLayout drawn as a dark rounded bubble with a sharp arrow under its bottom edge, pointing
 * at the message the popup belongs to. renderProxy places the arrow along the width.
 */
class SharpLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val renderProxy = SharpRenderProxy(this)

    init {
        setWillNotDraw(false)
        // The padding is raised once here, and a later setPadding call replaces it.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + renderProxy.arrowHeight.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        renderProxy.draw(canvas)
        // The bubble is drawn first, so dividers and children land on top of it.
        super.onDraw(canvas)
    }

    class SharpRenderProxy(private val view: View) {
        private val density = view.resources.displayMetrics.density
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#212531") }
        private val path = Path()
        private var relativePosition = 0.5f
        val arrowHeight = 6 * density
        private val arrowHalfWidth = 6 * density
        private val corner = 6 * density

        /** 0 = arrow at the left edge, 1 = at the right edge. */
        fun setRelativePosition(position: Float) {
            relativePosition = position
            view.invalidate()
        }

        fun draw(canvas: Canvas) {
            val w = view.width.toFloat()
            val bottom = view.height - arrowHeight
            val min = corner + arrowHalfWidth
            // Keeps the tip at least a corner plus half a base from each edge, so the triangle
            // never sits on a rounded corner. At density 2, min is 24 px: with w 300 and position
            // 0.05, 15 is clamped to 24. A bubble 48 px wide or narrower gets the tip centred.
            val x = if (w > 2 * min) (w * relativePosition).coerceIn(min, w - min) else w / 2
            path.reset()
            // The rectangle and the triangle share one path and are filled together.
            path.addRoundRect(RectF(0f, 0f, w, bottom), corner, corner, Path.Direction.CW)
            path.moveTo(x - arrowHalfWidth, bottom)
            path.lineTo(x, bottom + arrowHeight)
            path.lineTo(x + arrowHalfWidth, bottom)
            path.close()
            canvas.drawPath(path, paint)
        }
    }
}
