/*
 * Draws a fixed gauge from two arcs on one oval: a grey 240° track, then a purple arc over it
 * whose sweep is progress/max of 240°. Callers set the max and the progress. Each change clamps
 * the progress and redraws. Nothing here reads touch.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils

/**
 * A read-only arc gauge (credit score): a 240° track with the part up to progress/max drawn on
 * top.
 */
class ArcSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    companion object {
        /**
         * Angles run clockwise from 3 o'clock, so 150° to 390° leaves a 120° gap centred at the
         * bottom and puts the middle of the arc at the top.
         */
        private const val START_ANGLE = 150f
        private const val SWEEP_ANGLE = 240f
    }

    private var maxValue = 100
    var progress = 0
        set(value) {
            // Out-of-range values are pinned; with a max of 100, 130 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0, maxValue)
            invalidate()
        }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = SizeUtils.dp2px(8f).toFloat()
        color = Color.parseColor("#43495B")
    }
    private val progressPaint = Paint(trackPaint).apply { color = Color.parseColor("#A081FF") }
    private val oval = RectF()

    fun setMaxValue(max: Int) {
        maxValue = max
        // Re-runs the setter so the present progress is clamped to the new max and the view
        // redraws.
        progress = progress
    }

    /** The sweep of the progress arc in degrees. */
    fun progressSweep(): Float = if (maxValue <= 0) 0f else SWEEP_ANGLE * progress / maxValue

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Pulling the oval in by half the stroke width keeps the thick round-capped stroke inside
        // the view instead of clipped at its edges.
        val inset = trackPaint.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, trackPaint)
        // Example: max 100, progress 50 gives a sweep of 240 × 50 / 100 = 120°, drawn from the
        // same start as the track.
        canvas.drawArc(oval, START_ANGLE, progressSweep(), false, progressPaint)
    }
}
