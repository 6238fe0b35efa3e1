/*
 * Draws a ring over the image after the image itself is drawn. The ring is sized so its outer edge
 * touches the shorter side of the view. No ring appears until a width above 0 is set.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A round avatar with a ring of settable width and colour drawn inside its bounds.
 */
class BoardWidthImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }

    fun setBorderWidth(px: Int) {
        paint.strokeWidth = px.toFloat()
        invalidate()
    }

    fun setBorderColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (paint.strokeWidth <= 0f) return
        // Example: a 100 × 120 view with a 4 px stroke gives a radius of 48, so the stroke spans
        // 46 to 50 from the centre and stays inside the bounds.
        val radius = (minOf(width, height) - paint.strokeWidth) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}
